/*
 * Central toast helper in which every method reuses one shared Toast, so a new message replaces
 * the one on screen instead of queueing behind it. Overloads accept text or a string resource id,
 * with short, long or caller-given duration. The Center variants also set centred gravity, and the
 * public isShow flag silences every method when false.
 */
package com.android.knowme.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
public class ToastUtil {

    /**
     * Static-only class; even a reflective instantiation fails here.
     */
    private ToastUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Global switch: while false, every show method returns without touching the toast.
     */
    public static boolean isShow = true;
    /**
     * Created lazily by whichever method runs first, using that call's context; later calls reuse
     * it whatever context they pass.
     */
    private static Toast sToast;

    /**
     * 短时间显示Toast
     */
    public static void showShort(Context context, CharSequence message) {
        if (isShow) {
            if (sToast == null) {
                // makeText is used only to get the standard toast view; a bare new Toast has none,
                // and setText needs a view built by makeText.
                View mView = Toast.makeText(context, "", Toast.LENGTH_SHORT).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            // Text, duration and show are applied on every call, including the first one, so
            // creating the toast and reusing it behave the same way.
            sToast.setText(message);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.show();
        }
    }

    public static void showShort(Context context, int message) {
        if (isShow) {
            if (sToast == null) {
                // Here message is a string resource id, which both makeText and setText resolve to
                // text.
                View mView = Toast.makeText(context, message, Toast.LENGTH_SHORT).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.show();
        }
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(Context context, CharSequence message) {
        if (isShow) {
            if (sToast == null) {
                View mView = Toast.makeText(context, message, Toast.LENGTH_LONG).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(Toast.LENGTH_LONG);
            sToast.show();
        }
    }

    public static void showLong(Context context, int message) {
        if (isShow) {
            if (sToast == null) {
                View mView = Toast.makeText(context, message, Toast.LENGTH_LONG).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(Toast.LENGTH_LONG);
            sToast.show();
        }
    }

    /**
     * 自定义显示Toast时间
     */
    public static void show(Context context, CharSequence message, int duration) {
        if (isShow) {
            if (sToast == null) {
                // duration is passed straight through, so it should be Toast.LENGTH_SHORT or
                // Toast.LENGTH_LONG.
                View mView = Toast.makeText(context, message, duration).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(duration);
            sToast.show();
        }
    }

    public static void show(Context context, int message, int duration) {
        if (isShow) {
            if (sToast == null) {
                View mView = Toast.makeText(context, message, duration).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(duration);
            sToast.show();
        }
    }

    /**
     * 短时间居中显示Toast
     *
     * @param context 上下文
     * @param message 提示内容
     */
    public static void showShortCenter(Context context,int message) {
        if (isShow) {
            if (sToast == null) {
                View mView = Toast.makeText(context, message, Toast.LENGTH_SHORT).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(Toast.LENGTH_SHORT);
            // Centres the toast and shifts it 30 px up; the gravity stays on the shared toast, and
            // non-centre methods do not reset it.
            sToast.setGravity(Gravity.CENTER, 0, -30);
            sToast.show();
        }
    }
    /**
     * 长时间居中显示Toast
     *
     * @param context 上下文
     * @param message 提示内容
     */
    public static void showLongCenter(Context context,int message) {
        if (isShow) {
            if (sToast == null) {
                View mView = Toast.makeText(context, message, Toast.LENGTH_LONG).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(Toast.LENGTH_LONG);
            // Same centring as showShortCenter, but with the long duration.
            sToast.setGravity(Gravity.CENTER, 0, -30);
            sToast.show();
        }
    }

    /**
     * 短时间居中显示Toast
     *
     * @param context 上下文
     * @param message 提示内容
     */
    public static void showShortCenter(Context context, CharSequence message) {
        if (isShow) {
            if (sToast == null) {
                View mView = Toast.makeText(context, message, Toast.LENGTH_SHORT).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setGravity(Gravity.CENTER, 0, -30);
            sToast.show();
        }
    }

    /**
     * 长时间居中显示Toast
     *
     * @param context 上下文
     * @param message 提示内容
     */
    public static void showLongCenter(Context context,CharSequence message) {
        if (isShow) {
            if (sToast == null) {
                View mView = Toast.makeText(context, message, Toast.LENGTH_LONG).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            sToast.setDuration(Toast.LENGTH_LONG);
            sToast.setGravity(Gravity.CENTER, 0, -30);
            sToast.show();
        }
    }

    /**
     * 自定义时间居中显示Toast
     *
     * @param context  上下文
     * @param message  提示内容
     * @param duration 显示时长
     */
    public static void showCenter(Context context, int message, int duration) {
        if (isShow) {
            if (sToast == null) {
                View mView = Toast.makeText(context, message, duration).getView();
                sToast = new Toast(context);
                sToast.setView(mView);
            }
            sToast.setText(message);
            // Gravity is set before duration here; the order makes no difference because show
            // applies both.
            sToast.setGravity(Gravity.CENTER, 0, -30);
            sToast.setDuration(duration);
            sToast.show();
        }
    }
}
