/*
 * Decodes an image from a content Uri in two passes. The first pass reads only the dimensions, and
 * returns null when they cannot be read. The second pass decodes the pixels with a power-of-two
 * sample size derived from the longer side.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {
    public static final Bitmap decodeSampled(Context context, Uri uri) throws IOException {
        InputStream boundsStream = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        boundsOptions.inDither = true;
        boundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
        boundsStream.close();
        // An outWidth or outHeight of -1 means the data could not be decoded as an image.
        if (boundsOptions.outWidth == -1 || boundsOptions.outHeight == -1) {
            return null;
        }
        double ratio = 1.0d;
        int largestSide = boundsOptions.outHeight > boundsOptions.outWidth ? boundsOptions.outHeight : boundsOptions.outWidth;
        if (largestSide > 400) {
            // This is integer division. A longer side of 1200 gives 3, and highestOneBit turns
            // that into a sample size of 2. A longer side of 400 or less keeps ratio 1 and the
            // full size.
            ratio = (double) (largestSide / 350);
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        int sampleSize = Integer.highestOneBit((int) Math.floor(ratio));
        if (sampleSize == 0) {
            sampleSize = 1;
        }
        decodeOptions.inSampleSize = sampleSize;
        decodeOptions.inDither = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The bounds pass consumed and closed the first stream, so a fresh stream is opened for
        // the real decode.
        InputStream decodeStream = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
        decodeStream.close();
        return bitmap;
    }
}
