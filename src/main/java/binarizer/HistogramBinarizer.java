/*
 * Turns a grayscale image into black and white, one row at a time through c or as a whole matrix
 * through b. Both paths can use estimateBlackPoint, which picks a threshold from a 32-bucket
 * histogram of luminance values shifted right by 3. For images at least 40 pixels wide and high, b
 * instead derives a threshold per 8x8 block and smooths it over a 5x5 neighbourhood of blocks;
 * smaller images get one global threshold sampled from four rows. The result of b is cached in
 * matrix, and the buckets and luminances buffers are reused across calls on the same instance.
 */
package binarizer;

import c5.g;
import c5.i_2;
import binarizer.a_2;
import binarizer.b_2;

public final class HistogramBinarizer extends c5.b_2 {
    /**
     * Empty starting buffer, so the first call to c or to the small-image branch of b allocates
     * one of the needed width.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Cache for b: once set, later calls return the same object without recomputing.
     */
    public b_2 matrix;
    /**
     * One counter per group of 8 luminance values (0-7, 8-15, ... 248-255), cleared at the start
     * of each use.
     */
    public final int[] buckets = new int[32];
    public byte[] luminances = EMPTY_BYTES;

    public HistogramBinarizer(g luminanceSource) {
        super(luminanceSource);
    }

    /**
     * Returns a threshold in luminance units, the chosen valley bucket index times 8, and throws
     * i_2.c when the two peaks are no more than numBuckets/16 buckets apart, i.e. 2 buckets for
     * 32.
     */
    public static int estimateBlackPoint(int[] buckets) throws i_2 {
        int firstPeak = 0;
        int firstPeakSize = 0;
        int x = 0;
        int numBuckets = buckets.length;
        int maxBucketCount = 0;
        // Finds the tallest bucket; on ties the lowest index wins because the comparison is
        // strict.
        while (x < numBuckets) {
            if (buckets[x] > firstPeakSize) {
                firstPeak = x;
                firstPeakSize = buckets[x];
            }
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
            }
            x++;
        }

        int secondPeak = 0;
        int secondPeakScore = 0;
        x = 0;

        // encontra o segundo pico, ponderado pelo quadrado da distância ao primeiro
        for (; x < numBuckets; x++) {
            int distanceToBiggest = x - firstPeak;
            // Squaring the distance favours a peak far from the first: count 50 at distance 10
            // scores 5000 and beats count 200 at distance 4, which scores 3200.
            int score = buckets[x] * distanceToBiggest * distanceToBiggest;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }

        // ordena os picos para que firstPeak fique à esquerda de secondPeak
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }

        // os picos não podem estar muito próximos
        if (secondPeak - firstPeak <= numBuckets / 16) {
            // e.g. peaks at buckets 10 and 12 differ by 2, which is not more than 32/16 = 2, so no
            // threshold is returned.
            throw i_2.c;
        }

        x = secondPeak - 1;
        int bestValley = secondPeak - 1;
        // Starting at -1 lets the first bucket checked win even with a zero score, and since the
        // peaks are at least 3 apart there are always buckets strictly between them to check.
        int bestValleyScore = -1;

        // vou passar pelo vale de bucket[secondPeak] até bucket[firstPeak]
        for (; x > firstPeak; x--) {
            int fromFirst = x - firstPeak;
            int fromSecond = (secondPeak - x);
            // Emptier buckets and ones far from the first peak score higher: with peaks at 4 and
            // 26 and max count 100, an empty bucket 15 scores 100*11*121 = 133100; if nothing
            // beats it, 15<<3 = 120 is returned.
            int score = (maxBucketCount - buckets[x]) * (fromSecond * (fromFirst * fromFirst));
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }

        return bestValley << 3;
    }

    /**
     * Returns a new instance over source with fresh buffers and no cached matrix.
     */
    @Override
    public final HistogramBinarizer a(g source) {
        return new HistogramBinarizer(source);
    }

    // converte uma linha em preto e branco a partir do histograma da linha e do ponto preto
    @Override
    public final a_2 c(int y, a_2 row) throws i_2 {
        g source = this.a;
        int width = source.a;
        // A new a_2 of the given width is built when row is null or row.b is below width;
        // otherwise each element of row.a is zeroed so nothing from a previous row carries over.
        if (row == null || row.b < width) {
            row = new a_2(width);
        } else {
            int length = row.a.length;
            for (int i = 0; i < length; i++) {
                row.a[i] = 0;
            }
        }

        // The luminance buffer only grows; a narrower later row reuses the larger array.
        if (luminances.length < width) {
            luminances = new byte[width];
        }

        for (int x = 0; x < 32; x++) {
            buckets[x] = 0;
        }

        // luminância de cada pixel no intervalo 0..255
        byte[] localLuminances = source.b(y, luminances);
        // Local aliases of the instance buffers; if estimateBlackPoint below throws i_2.c, c
        // propagates it and returns no row.
        int[] localBuckets = buckets;

        // constrói o histograma
        for (int x = 0; x < width; x++) {
            // & 0xff reads the signed byte as 0-255, and >> 3 maps it to one of the 32 buckets,
            // e.g. 200 goes to bucket 25.
            int pixel = localLuminances[x] & 0xff;
            int bucket = pixel >> 3;
            localBuckets[bucket]++;
        }

        // encontrar o limiar preto
        int blackPoint = estimateBlackPoint(localBuckets);

        // se há menos de 3 colunas, cada uma será preta ou branca
        if (width < 3) {
            // With fewer than 3 pixels there are no two neighbours for the filter, so each raw
            // pixel is compared with the black point directly.
            for (int x = 0; x < width; x++) {
                int pixel = localLuminances[x] & 0xff;
                if (pixel < blackPoint) {
                    row.i(x);
                }
            }
        } else {
            // The filter needs a left and a right neighbour, so x runs from 1 to width-2 and x = 0
            // and x = width-1 never reach row.i.
            int left = localLuminances[0] & 0xff;
            int center = localLuminances[1] & 0xff;
            for (int x = 1; x < width - 1; x++) {
                // The test below takes four times the centre minus both neighbours, halved: a flat
                // 100,100,100 stays 100, while 120,80,120 gives (320-240)/2 = 40, deepening a dark
                // pixel between lighter ones.
                int right = localLuminances[x + 1] & 0xff;
                // filtro de nitidez simples antes de comparar com o limiar
                if (((center << 2) - left - right) / 2 < blackPoint) {
                    row.i(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    // calcula um ponto preto para cada bloco de 8x8 e limiariza cada bloco com a média dos 5x5 blocos vizinhos
    @Override
    public final b_2 b() throws i_2 {
        b_2 matrix;
        // Returns the cached matrix if b already ran on this instance.
        b_2 local = this.matrix;
        if (local != null) {
            matrix = local;
        } else {
            g source = this.a;
            int width = source.a;
            int height = source.b;
            // se a imagem é muito pequena, usa um único limiar global
            if (width >= 40 && height >= 40) {
                // Requiring 40 pixels in each direction guarantees at least 5 blocks per axis
                // (40>>3 = 5), which the 5x5 window in the second pass needs.
                byte[] luminances = source.a();
                int subWidth = width >> 3;
                // Round up so a partial last block still gets an entry: width 45 gives 5 + 1 = 6
                // blocks.
                if ((width & 7) != 0) {
                    subWidth++;
                }
                int subHeight = height >> 3;
                if ((height & 7) != 0) {
                    subHeight++;
                }
                int widthNew = width - 8;
                int heightNew = height - 8;
                int[][] blackPoints = new int[subHeight][subWidth];
                for (int i = 0; i < subHeight; i++) {
                    int yoffset = i << 3;
                    // The last block is pulled back to overlap the one before it: with height 45,
                    // block 5 would start at 40 but starts at 37, covering rows 37-44.
                    if (yoffset > heightNew) {
                        yoffset = heightNew;
                    }
                    for (int j = 0; j < subWidth; j++) {
                        int xoffset = j << 3;
                        if (xoffset > widthNew) {
                            xoffset = widthNew;
                        }
                        int sum = 0;
                        int min = 255;
                        int max = 0;
                        // Each pass of this loop adds one 8-pixel row to sum and updates min and
                        // max.
                        for (int l = 0, offset = yoffset * width + xoffset; l < 8; l++, offset += width) {
                            // loop desenrolado
                            int pixel = luminances[offset] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                            pixel = luminances[offset + 1] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                            pixel = luminances[offset + 2] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                            pixel = luminances[offset + 3] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                            pixel = luminances[offset + 4] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                            pixel = luminances[offset + 5] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                            pixel = luminances[offset + 6] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                            pixel = luminances[offset + 7] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                            // Once the block's range exceeds 24, min and max no longer matter, so
                            // the remaining rows are only summed; this inner loop leaves l at 8,
                            // which ends the outer loop too.
                            if (max - min > 24) {
                                for (++l, offset += width; l < 8; l++, offset += width) {
                                    // apenas somando agora, porque há muito contraste dentro do bloco
                                    sum += luminances[offset] & 0xff;
                                    sum += luminances[offset + 1] & 0xff;
                                    sum += luminances[offset + 2] & 0xff;
                                    sum += luminances[offset + 3] & 0xff;
                                    sum += luminances[offset + 4] & 0xff;
                                    sum += luminances[offset + 5] & 0xff;
                                    sum += luminances[offset + 6] & 0xff;
                                    sum += luminances[offset + 7] & 0xff;
                                }
                            }
                        }
                        // Every path sums all 64 pixels, so shifting by 6 divides by 64.
                        int average = sum >> 6;
                        // A low-contrast block gets min/2. If it has blocks above and to the left
                        // and min is below their estimate (above + 2*left + upper-left)/4, it
                        // takes that estimate instead: min 100 with neighbours 120, 130, 110 gives
                        // (120+260+110)/4 = 122. Blocks in the first row or column keep min/2.
                        if (max - min <= 24) {
                            average = min / 2;
                            if (i > 0 && j > 0) {
                                int averageNeighborBlackPoint = (blackPoints[i - 1][j] + (2 * blackPoints[i][j - 1]) + blackPoints[i - 1][j - 1]) / 4;
                                if (min < averageNeighborBlackPoint) {
                                    average = averageNeighborBlackPoint;
                                }
                            }
                        }
                        // Blocks are filled row by row, left to right, so the three neighbours
                        // read above are always already computed.
                        blackPoints[i][j] = average;
                    }
                }
                matrix = new b_2(width, height);
                for (int i = 0; i < subHeight; i++) {
                    int yoffset = i << 3;
                    if (yoffset > heightNew) {
                        yoffset = heightNew;
                    }
                    // The window's centre row is clamped to 2..subHeight-3 so all five rows stay
                    // in range: with 6 block rows, rows 0 and 1 use centre 2 and rows 4 and 5 use
                    // centre 3.
                    int top = i;
                    if (i < 2) {
                        top = 2;
                    } else if (i > subHeight - 3) {
                        top = subHeight - 3;
                    }
                    for (int j = 0; j < subWidth; j++) {
                        int xoffset = j << 3;
                        if (xoffset > widthNew) {
                            xoffset = widthNew;
                        }
                        int left = j;
                        if (j < 2) {
                            left = 2;
                        } else if (j > subWidth - 3) {
                            left = subWidth - 3;
                        }
                        int sum = 0;
                        for (int z = -2; z <= 2; z++) {
                            int[] blackRow = blackPoints[top + z];
                            sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                        }
                        // Mean of the 25 block thresholds; pixels at or below it are passed to
                        // matrix.i, unlike the strict < used in the other paths.
                        int average = sum / 25;
                        for (int l = 0, offset = yoffset * width + xoffset; l < 8; l++, offset += width) {
                            // loop desenrolado
                            if ((luminances[offset] & 0xff) <= average) {
                                matrix.i(xoffset, yoffset + l);
                            }
                            if ((luminances[offset + 1] & 0xff) <= average) {
                                matrix.i(xoffset + 1, yoffset + l);
                            }
                            if ((luminances[offset + 2] & 0xff) <= average) {
                                matrix.i(xoffset + 2, yoffset + l);
                            }
                            if ((luminances[offset + 3] & 0xff) <= average) {
                                matrix.i(xoffset + 3, yoffset + l);
                            }
                            if ((luminances[offset + 4] & 0xff) <= average) {
                                matrix.i(xoffset + 4, yoffset + l);
                            }
                            if ((luminances[offset + 5] & 0xff) <= average) {
                                matrix.i(xoffset + 5, yoffset + l);
                            }
                            if ((luminances[offset + 6] & 0xff) <= average) {
                                matrix.i(xoffset + 6, yoffset + l);
                            }
                            if ((luminances[offset + 7] & 0xff) <= average) {
                                matrix.i(xoffset + 7, yoffset + l);
                            }
                        }
                    }
                }
                this.matrix = matrix;
            } else {
                // se a largura ou altura da imagem for menor que 40, usa o histograma global de algumas linhas
                matrix = new b_2(width, height);

                if (luminances.length < width) {
                    luminances = new byte[width];
                }

                for (int x = 0; x < 32; x++) {
                    buckets[x] = 0;
                }
                int[] localBuckets = buckets;
                // Samples four rows at 1/5 to 4/5 of the height and, in each, the columns from
                // width/5 up to but not including 4*width/5: for 30x30 that is rows 6, 12, 18, 24
                // and columns 6-23.
                for (int y = 1; y < 5; y++) {
                    int row = height * y / 5;
                    byte[] localLuminances = source.b(row, luminances);
                    int right = (width << 2) / 5;
                    for (int x = width / 5; x < right; x++) {
                        int pixel = localLuminances[x] & 0xff;
                        localBuckets[(pixel >> 3)]++;
                    }
                }
                // A histogram without two well-separated peaks throws i_2.c here, before matrix is
                // cached.
                int blackPoint = estimateBlackPoint(localBuckets);

                // Every pixel strictly below the single global threshold is passed to matrix.i.
                byte[] localLuminances = source.a();
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        int pixel = localLuminances[offset + x] & 0xff;
                        if (pixel < blackPoint) {
                            matrix.i(x, y);
                        }
                    }
                }
                this.matrix = matrix;
            }
        }

        return matrix;
    }
}
