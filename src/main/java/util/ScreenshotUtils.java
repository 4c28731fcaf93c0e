package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.garvolin.ppiwallet.network.models.response.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The logged-in user of this run, and the receipt and profile images that screens save and share.
 */
public final class ScreenshotUtils {
    /**
     * Set from the last profile reply; screens read it for the name, UPI id and balance.
     */
    public static User currentUser;

    /**
     * Draws the view as it is laid out, so FLAG_SECURE on the window does not blank it.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the image as a PNG to the app's pictures folder; null when it cannot be written.
     */
    public static Uri saveScreenshot(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PPI_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Saves the image and offers it to the apps that take a shared picture.
     */
    public static void shareScreenshot(Context context, Bitmap bitmap) {
        Uri uri = saveScreenshot(context, bitmap);
        if (uri != null) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(send, null));
        }
    }
}
