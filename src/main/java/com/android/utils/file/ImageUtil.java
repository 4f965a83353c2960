/*
 * Reads an image file into a Base64 string and sizes ImageViews so that each fills an equal share
 * of the screen width while keeping the source aspect ratio. The shorter setImage overloads fill
 * in defaults and pass everything to the six-argument version, which does the layout math.
 * setImageMaxH caps the view's maximum width and height, then delegates to setImage.
 * getAdaptiveSize repeats the same width and height math but only returns the numbers.
 */
package com.android.utils.file;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.utils.system.SystemFacade;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    private String mCameraName;
    private String photoPath;

    /**
     * 图片转换为Base64流
     */
    public static String imageToBase64(String imgPath) {
        // A null or empty path returns null without opening a stream.
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(imgPath);
            // The buffer is sized from available() and filled by a single read.
            data = new byte[is.available()];
            is.read(data);
            result = Base64.encodeToString(data, Base64.NO_CLOSE);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;


    }

    /**
     * 获取屏幕宽高（像素）
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        float screenDensity = display.density;
        return new int[]{display.widthPixels, display.heightPixels};
    }


    public static void setImage(ImageView view, int width, int height) {
        setImage(view, width, height, 1, 0, 0);
    }

    /**
     * 按屏幕宽度和列数自适应图片宽高
     */
    public static void setImage(ImageView view, int width, int height, int col) {
        setImage(view, width, height, col, 0, 0);
    }

    /**
     * 按屏幕宽度、列数和间距自适应图片宽高
     */
    public static void setImage(ImageView view, int width, int height, int col, int space, int col3) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The total spacing is subtracted before splitting. With a 1080-pixel screen, space 10 and
        // col3 4, this leaves 1040.
        int screenW = ImageUtil.getScreenSize(view.getContext())[0] - space * col3;
        // A column count of 0 is treated as 1, which avoids division by zero.
        if (col == 0) {
            col = 1;
        }
        // This is integer division before the float conversion, so 1040 / 3 gives 346.
        float w = screenW / col;
        params.width = (int) w;
        // Height is scaled by the same ratio as width. A 300x200 source at width 346 gives 200 *
        // 346/300 = 230.
        params.height = (int) (height * ((w + 0.0f) / width));
        view.setLayoutParams(params);
    }


    public static void setImageMaxH(ImageView view, int width, int height, int col, int space, int col4, float maxH) {
        int maxWidth = SystemFacade.getScreenWidth(view.getContext().getApplicationContext());
        view.setMaxWidth(maxWidth);
        // The height cap is the screen width times maxH. A 1080-pixel width and maxH 0.5 allow
        // 540.
        view.setMaxHeight((int) ((maxWidth) * maxH));

        setImage(view, width, height, col, space, col4);

    }


    public static int[] getAdaptiveSize(Context context, int width, int height, int col, int space, int col3) {
        int screenW = ImageUtil.getScreenSize(context)[0] - space * col3;
        // col is not remapped here, so a col of 0 makes this integer division throw
        // ArithmeticException.
        float currentW = screenW / col;

        int adaptiveWidth = (int) currentW;
        int adaptiveHeight = (int) (height * ((currentW + 0.0f) / width));
        int[] dimensions = new int[]{adaptiveWidth, adaptiveHeight};
        return dimensions;
    }
}
