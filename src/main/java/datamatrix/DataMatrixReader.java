/*
 * Reads a Data Matrix symbol from the b_2 that image.c() returns and wraps the decoded data in an
 * n_2. With the PURE_BARCODE hint, a() takes the module size from the first run where bits.c
 * holds, copies each module centre into a new b_2 and reports no points. Without the hint, an
 * l5.a_2 detector supplies four corner points, and transition counts along their sides identify
 * the corners and the grid size before the image is resampled through those corners. Both paths
 * feed the same decoder, then copy its text, bytes and any segments or level into the result.
 */
package datamatrix;

import c5.d_2;
import c5.e_2;
import c5.i_2;
import c5.l_2;
import c5.n_2;
import c5.o_2;
import c5.p_2;

import binarizer.b_2;
import binarizer.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k5.c_2;

import w.k_2;

public final class DataMatrixReader implements l_2 {

  /**
   * Shared empty array used as the points of every pure-barcode result, so that path allocates no
   * array.
   */
  public static final p_2[] NO_POINTS = new p_2[0];

  /**
   * One decoder instance serves both paths; its b() takes the sampled b_2 grid and returns the
   * g5.e_2 whose fields fill the result.
   */
  public final c_2 decoder = new c_2(0);

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @throws i_2 if a Data Matrix code cannot be found
   */
  @Override
  public final n_2 a(t1.a_2 image, Map<d_2,?> hints)
      throws c5.c_2, e_2, i_2 {
    g5.e_2 decoderResult;
    p_2[] points;
    if (hints != null && hints.containsKey(d_2.PURE_BARCODE)) {
      b_2 bits = image.c();
      int[] topLeftBlack = bits.h();
      int[] bottomRightBlack = bits.e();
      // h() and e() give x,y pairs; if either is null there is nothing to measure, so the read
      // fails.
      if (topLeftBlack == null || bottomRightBlack == null) {
        throw i_2.c;
      }
      int width = bits.a;
      // Walk right along the first black row to measure the width of one module
      int x = topLeftBlack[0];
      int y = topLeftBlack[1];
      while (x < width && bits.c(x, y)) {
        x++;
      }
      // Reaching the right edge with bits.c still true leaves the run without an end, so the read
      // fails. A zero run means the start pixel itself did not pass bits.c.
      if (x == width) {
        throw i_2.c;
      }
      int left = topLeftBlack[0];
      int moduleSize = x - left;
      if (moduleSize == 0) {
        throw i_2.c;
      }
      int top = topLeftBlack[1];
      int bottom = bottomRightBlack[1];
      // Dimensions count whole modules across the inclusive span: left 10, right 129 and module 10
      // give (129-10+1)/10 = 12 columns, and a remainder is dropped by integer division.
      int matrixWidth = (bottomRightBlack[0] - left + 1) / moduleSize;
      int matrixHeight = (bottom - top + 1) / moduleSize;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw i_2.c;
      }
      // Sample each module at its centre
      int halfModule = moduleSize / 2;
      // With module 10 and left 10, xStart is 15, so column 3 is read at x = 3*10+15 = 45; rows
      // are placed the same way from top.
      int yStart = top + halfModule;
      int xStart = left + halfModule;
      b_2 bits2 = new b_2(matrixWidth, matrixHeight);
      for (int i = 0; i < matrixHeight; i++) {
        int iOffset = i * moduleSize + yStart;
        for (int j = 0; j < matrixWidth; j++) {
          if (bits.c(j * moduleSize + xStart, iOffset)) {
            bits2.i(j, i);
          }
        }
      }
      decoderResult = decoder.b(bits2);
      points = NO_POINTS;
    } else {
      l5.a_2 detector = new l5.a_2(image.c());
      // Indices 0 to 3 are read, so the array needs at least four entries.
      p_2[] cornerPoints = detector.b.b();
      p_2 pointA = cornerPoints[0];
      p_2 pointB = cornerPoints[1];
      p_2 pointC = cornerPoints[2];
      p_2 pointD = cornerPoints[3];
      List<l5.a_2.a_3> transitions = new ArrayList<>(4);
      // Only the outer sides A-B, A-C, B-D and C-D are measured, so A and D are treated as
      // opposite corners, as are B and C.
      transitions.add(detector.c(pointA, pointB));
      transitions.add(detector.c(pointA, pointC));
      transitions.add(detector.c(pointB, pointD));
      transitions.add(detector.c(pointC, pointD));
      Collections.sort(transitions, new l5.a_2.b_2());

      // The two sides sorted first form the solid L of the symbol
      l5.a_2.a_3 lSideOne = transitions.get(0);
      l5.a_2.a_3 lSideTwo = transitions.get(1);

      Map<p_2,Integer> pointCount = new HashMap<>();
      l5.a_2.a(pointCount, lSideOne.a);
      l5.a_2.a(pointCount, lSideOne.b);
      l5.a_2.a(pointCount, lSideTwo.a);
      l5.a_2.a(pointCount, lSideTwo.b);

      // The corner shared by both L sides is counted twice
      p_2 firstEnd = null;
      p_2 sharedCorner = null;
      p_2 secondEnd = null;
      // A count of 2 marks sharedCorner, and the other keys fill firstEnd then secondEnd in map
      // iteration order. A later count-2 key replaces an earlier one, and a fourth key overwrites
      // secondEnd; only a missing role is rejected below.
      for (Map.Entry<p_2,Integer> entry : pointCount.entrySet()) {
        p_2 point = entry.getKey();
        if (entry.getValue() == 2) {
          sharedCorner = point;
        } else if (firstEnd == null) {
          firstEnd = point;
        } else {
          secondEnd = point;
        }
      }

      if (firstEnd == null || sharedCorner == null || secondEnd == null) {
        throw i_2.c;
      }

      p_2[] corners = { firstEnd, sharedCorner, secondEnd };
      // After p_2.b is called on the array, its slots are read as bottomRight, bottomLeft,
      // topLeft, so these names hold only for the order p_2.b leaves.
      p_2.b(corners);
      p_2 bottomRight = corners[0];
      p_2 bottomLeft = corners[1];
      p_2 topLeft = corners[2];

      // The remaining corner is the first one not touched by the L sides
      p_2 topRight = pointA;
      if (pointCount.containsKey(pointA)) {
        if (!pointCount.containsKey(pointB)) {
          topRight = pointB;
        } else if (!pointCount.containsKey(pointC)) {
          topRight = pointC;
        } else {
          topRight = pointD;
        }
      }

      int transitionsTop = detector.c(topLeft, topRight).c;
      int transitionsRight = detector.c(bottomRight, topRight).c;
      // Counts are rounded up to even and increased by 2: 15 transitions give 16+2 = 18, and 14
      // give 16.
      int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
      int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;

      int gridWidth;
      int gridHeight;
      b_2 bits;

      // The symbol counts as square when neither side reaches 7/4 of the other: 18 and 18 pass,
      // while 12 and 28 fail because 28*4 = 112 is not below 12*7 = 84.
      if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
        // The matrix is square
        int dimension = Math.min(dimensionRight, dimensionTop);
        // Each candidate moves topRight one module further out, along the top edge for
        // candidateOne and along the right edge for candidateTwo.
        float moduleSizeTop = k_2.n(p_2.a(bottomLeft, bottomRight)) / (float) dimension;
        int topLength = k_2.n(p_2.a(topLeft, topRight));
        p_2 candidateOne = new p_2(
            (topRight.a - topLeft.a) / topLength * moduleSizeTop + topRight.a,
            moduleSizeTop * ((topRight.b - topLeft.b) / topLength) + topRight.b);
        float moduleSizeRight = k_2.n(p_2.a(bottomLeft, topLeft)) / (float) dimension;
        int rightLength = k_2.n(p_2.a(bottomRight, topRight));
        p_2 candidateTwo = new p_2(
            (topRight.a - bottomRight.a) / rightLength * moduleSizeRight + topRight.a,
            moduleSizeRight * ((topRight.b - bottomRight.b) / rightLength) + topRight.b);

        p_2 correctedTopRight;
        // Candidates failing detector.b are dropped, and if both fail topRight is kept. If both
        // pass, the one whose transition counts from topLeft and bottomRight differ least wins,
        // with ties going to candidateOne.
        if (!detector.b(candidateOne)) {
          correctedTopRight = detector.b(candidateTwo) ? candidateTwo : null;
        } else if (!detector.b(candidateTwo)
            || Math.abs(detector.c(topLeft, candidateOne).c - detector.c(bottomRight, candidateOne).c)
                <= Math.abs(detector.c(topLeft, candidateTwo).c - detector.c(bottomRight, candidateTwo).c)) {
          correctedTopRight = candidateOne;
        } else {
          correctedTopRight = candidateTwo;
        }
        if (correctedTopRight != null) {
          topRight = correctedTopRight;
        }

        // The side is the larger count plus one, rounded up to even: a maximum of 17 gives 18, and
        // 18 gives 19 and then 20.
        gridWidth = Math.max(
            detector.c(topLeft, topRight).c,
            detector.c(bottomRight, topRight).c) + 1;
        if ((gridWidth & 1) == 1) {
          gridWidth++;
        }
        bits = detector.a;
        gridHeight = gridWidth;
      } else {
        // The matrix is rectangular
        float moduleSizeTop = k_2.n(p_2.a(bottomLeft, bottomRight)) / (float) dimensionTop;
        int topLength = k_2.n(p_2.a(topLeft, topRight));
        p_2 candidateOne = new p_2(
            (topRight.a - topLeft.a) / topLength * moduleSizeTop + topRight.a,
            moduleSizeTop * ((topRight.b - topLeft.b) / topLength) + topRight.b);
        float moduleSizeRight = k_2.n(p_2.a(bottomLeft, topLeft)) / (float) dimensionRight;
        int rightLength = k_2.n(p_2.a(bottomRight, topRight));
        p_2 candidateTwo = new p_2(
            (topRight.a - bottomRight.a) / rightLength * moduleSizeRight + topRight.a,
            moduleSizeRight * ((topRight.b - bottomRight.b) / rightLength) + topRight.b);

        p_2 correctedTopRight;
        // Each candidate is scored by how far its counts from topLeft and bottomRight miss
        // dimensionTop and dimensionRight, and the smaller sum wins, with ties going to
        // candidateOne. If candidateTwo fails detector.b, candidateOne is used.
        if (!detector.b(candidateOne)) {
          correctedTopRight = detector.b(candidateTwo) ? candidateTwo : null;
        } else if (detector.b(candidateTwo)) {
          int errorOne = Math.abs(dimensionTop - detector.c(topLeft, candidateOne).c)
              + Math.abs(dimensionRight - detector.c(bottomRight, candidateOne).c);
          int errorTwo = Math.abs(dimensionTop - detector.c(topLeft, candidateTwo).c)
              + Math.abs(dimensionRight - detector.c(bottomRight, candidateTwo).c);
          correctedTopRight = errorOne <= errorTwo ? candidateOne : candidateTwo;
        } else {
          correctedTopRight = candidateOne;
        }
        if (correctedTopRight != null) {
          topRight = correctedTopRight;
        }

        int columns = detector.c(topLeft, topRight).c;
        int rows = detector.c(bottomRight, topRight).c;
        // Counts are rounded up to even without the +1 used for squares: 17 columns give 18, and
        // 18 stays 18.
        gridWidth = (columns & 1) == 1 ? columns + 1 : columns;
        gridHeight = (rows & 1) == 1 ? rows + 1 : rows;
        bits = detector.a;
      }

      // The outer module centres, 0.5 to size-0.5 in grid units, are paired with the image corners
      // in the order topLeft, topRight, bottomRight, bottomLeft.
      float maxX = gridWidth - 0.5f;
      float maxY = gridHeight - 0.5f;
      b_2 sampled = a0.a_2.A0(
          bits,
          gridWidth,
          gridHeight,
          g.a(
              0.5f,
              0.5f,
              maxX,
              0.5f,
              maxX,
              maxY,
              0.5f,
              maxY,
              topLeft.a,
              topLeft.b,
              topRight.a,
              topRight.b,
              bottomRight.a,
              bottomRight.b,
              bottomLeft.a,
              bottomLeft.b));
      // The reported order differs from the order passed to g.a above.
      points =
          new p_2[] { topLeft, bottomLeft, bottomRight, topRight };
      decoderResult = decoder.b(sampled);
    }
    n_2 result = new n_2(
        (String) decoderResult.e,
        (byte[]) decoderResult.d,
        points,
        c5.a_2.DATA_MATRIX);
    // Segments and level are added only when the decoder set them, so callers must allow either
    // entry to be absent.
    List<byte[]> byteSegments = (List<byte[]>) decoderResult.g_3;
    if (byteSegments != null) {
      result.b(o_2.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = (String) decoderResult.f;
    if (ecLevel != null) {
      result.b(o_2.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * There is nothing to clear: a() keeps its working data in locals.
   */
  @Override
  public final void reset() {
    // do nothing
  }

}
