/*
 * Makes a circular bitmap for Picasso: it crops the centred square, then paints it through a
 * shader onto a transparent bitmap of the same size. Picasso expects the input to be recycled when
 * a new bitmap is returned, and the two recycle calls see to that.
 */
package com.lanletia.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops an image to the centred square and draws it as a circle, for
 * profile pictures.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // A 300×200 image gives size 200, x 50 and y 0, which cuts 50 px from each side.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers all of it; in that case
        // the source is recycled only after drawing, through squared.
        if (squared != source) {
            source.recycle();
        }

        // ARGB_8888 keeps the corners outside the circle transparent.
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);

        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso caches by this key, so any change to the drawing must also change the key.
        return "circle";
    }
}
