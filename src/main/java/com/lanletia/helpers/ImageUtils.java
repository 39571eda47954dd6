/*
 * Resizes a photo on disk before upload. It first reads only the image bounds, picks a
 * power-of-two sample size from them, then decodes the shrunk bitmap and writes it as a JPEG
 * beside the source. Every failure, an undecodable file or a failed write, falls back to returning
 * the original path.
 */
package com.lanletia.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers for the photos the user uploads (avatar, profile picture).
 */
public class ImageUtils {
    /**
     * Pictures are shrunk by halving while both sides stay at least this many pixels, so a
     * camera photo ends up between 1280 and 2560 pixels on its shorter side.
     */
    private static final int MIN_SIDE = 1280;
    private static final int JPEG_QUALITY = 90;

    /**
     * Writes a smaller JPEG copy of the image beside it ("reduced_" + its name) and returns the
     * copy's path. The image is only halved while it stays large, and saved at high quality, so it
     * still looks the same on screen. If the copy can't be written, the original path is returned.
     */
    public static String decreaseImageSizeWithoutLosingQuality(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the first decode reads only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int sampleSize = 1;
        // Example: a 4000x3000 photo gives 2000x1500 at sample 2, both at least 1280, so the
        // sample becomes 2. At sample 4 it would be 1000x750, so the loop stops. An image whose
        // size could not be read has outWidth -1 and keeps sample 1.
        while (options.outWidth / (sampleSize * 2) >= MIN_SIDE && options.outHeight / (sampleSize * 2) >= MIN_SIDE) {
            sampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The decoder divides each side by inSampleSize, here always a power of two.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return imagePath;
        }

        File source = new File(imagePath);
        // The copy keeps the source's name and extension even though it is always JPEG. An
        // existing copy of the same name is overwritten.
        File reduced = new File(source.getParentFile(), "reduced_" + source.getName());
        try (FileOutputStream out = new FileOutputStream(reduced)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return imagePath;
        }
        // Frees the bitmap's pixel memory once the copy is on disk.
        bitmap.recycle();

        return reduced.getAbsolutePath();
    }
}
