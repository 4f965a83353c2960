/*
 * Static helpers that turn a uri's path into a File, decode a file on disk into a Bitmap, and
 * render a drawable resource into a new ARGB_8888 bitmap sized to the drawable.
 */
package com.android.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.io.File;

public class FileUtil {

    /**
     * The file behind a file:// uri.
     */
    public static File uriToFile(Uri uri) {
        return new File(uri.getPath());
    }

    public static Bitmap fileToBitmap(Context context, File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap drawableToBitmap(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Each side is clamped to at least 1 pixel, because drawables without an intrinsic size
        // report -1 and createBitmap rejects sizes below 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
