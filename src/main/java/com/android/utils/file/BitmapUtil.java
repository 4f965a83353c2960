package com.android.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps from views, rounded corners, compression and saving. The save methods return 0 on
 * success and -1 on failure.
 */
public class BitmapUtil {

    public static int saveBitmap(Context context, Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. compress returns false when
            // the bitmap could not be written.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Saves into the public pictures folder under dirName (e.g. "/zhiwozhixiang") and lets the
     * gallery know about the new file.
     */
    public static int saveBitmap2Album(Context context, Bitmap bitmap, String dirName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            return -1;
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        int result = saveBitmap(context, bitmap, file);
        if (result == 0) {
            // Only a file that was saved is scanned, so the gallery lists it. The scan runs
            // asynchronously and has no callback.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return result;
    }

    /**
     * The view as it is laid out now.
     */
    public static Bitmap createBitmapByView(View view) {
        // A view that is not laid out has width or height 0, and createBitmap throws on 0. Each
        // side is therefore at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The whole view at its full measured height, also when it is taller than the screen or not
     * laid out yet.
     */
    public static Bitmap createBitmapByViewAll(View view) {
        // getWidth is 0 before layout, so the screen width is used then, e.g. 1080 px on a
        // 1080-wide display.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        // EXACTLY fixes the width. UNSPECIFIED lets the height grow to the whole content, past the
        // screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Keeps the view's left and top and lays it out at the measured size, so draw covers all
        // of the content.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
        return createBitmapByView(view);
    }

    /**
     * All of a scroll view's content, not only the visible part.
     */
    public static Bitmap createBitmapByScrollView(ViewGroup scrollView) {
        int height = 0;
        // The heights of the children are summed. A scroll view has one child, whose height is the
        // full scrollable content.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first, so areas the content leaves transparent come out white.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the bitmap only where
        // the mask has alpha, which leaves the corners transparent.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Rounds the corners of the bitmap by radius px.
     *
     * @param corners 0: all four corners (the only form in use)
     */
    public static Bitmap fillet(Bitmap bitmap, int corners, int radius) {
        // corners is never read; every value rounds all four corners.
        return getRoundedCornerBitmap(bitmap, radius);
    }

    /**
     * Writes the bitmap to file as JPEG, lowering the quality until it fits in maxKb (down to a
     * quality of 10).
     */
    public static void mixCompress(Bitmap bitmap, File file, int maxKb) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // The division rounds down, so a 200.9 KB result passes a maxKb of 200. Quality steps 100,
        // 90, ... 10, which is at most nine re-encodes. At 10 the result is written even if it is
        // still too large.
        while (bytes.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            // A write failure is only printed; the method returns normally either way.
            e.printStackTrace();
        }
    }

    /**
     * {width, height} of the image in the file, read without decoding it.
     */
    public static int[] getImageWidthHeight(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read and no pixels are allocated. A file that cannot be read leaves
        // outWidth and outHeight at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * A WeChat mini program thumbnail: the bitmap centred on a white 5:4 canvas.
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {
        // The offsets below use width and height as passed in, not the bitmap's own size. Worked:
        // width 400 and height 400 give w = max(400, 500) = 500 and h = 400, with the bitmap 50 px
        // from the left and right.
        int w = Math.max(width, height * 5 / 4);
        int h = w * 4 / 5;
        // Integer rounding can leave h one pixel short of height, e.g. height 5 gives w = 6 and h
        // = 4. The larger of the two is therefore used.
        Bitmap output = Bitmap.createBitmap(w, Math.max(h, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (output.getWidth() - width) / 2f, (output.getHeight() - height) / 2f, null);
        return output;
    }
}
