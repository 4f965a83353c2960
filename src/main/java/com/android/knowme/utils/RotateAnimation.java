/*
 * Flips a view around its vertical axis through half a turn, as a View animation driven by an
 * android.graphics.Camera. Callers build it with a rotate type, directly or through
 * getRotateAnimation, may attach an InterpolatedTimeListener, and start it with a
 * startRotateAnimation overload. That overload sets the sizes, defaults the pivot to the view's
 * center, defaults the duration and creates the Camera. On each frame applyTransformation reports
 * the time to the listener, then rotates the view and pushes it back along z, deepest at the
 * midpoint.
 */
package com.android.knowme.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 旋转动画
 */
public class RotateAnimation extends Animation {

    /**
     * Pivot in the target view's own coordinates. A value of 0 means unset and is replaced by the
     * view's center at start, so a pivot of exactly 0 cannot be kept.
     */
    private float centerX;
    private float centerY;
    private final int type;
    /**
     * Created only in startRotateAnimation and used on every frame, so the animation must be
     * started through one of those methods.
     */
    private Camera camera;
    private InterpolatedTimeListener listener;
    public static final long DURATION = 800L;//动画执行时间
    public static final boolean DEBUG = false;//是否是调试环境
    public static final float DEPTH_Z = 310.0f;//旋转的深度
    public static final int ROTATE_DECREASE = 1;//顺时针
    public static final int ROTATE_INCREASE = 2;//逆时针

    /**
     * 旋转类型 ROTATE_INCREASE / ROTATE_DECREASE
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RotateType {
    }

    /**
     * 构造器
     *
     * @param rotateType 旋转类型
     */
    public RotateAnimation(@RotateType int rotateType) {
        this(0, 0, rotateType);
    }

    /**
     * 构造器
     *
     * @param centerX    翻转中心x点
     * @param centerY    翻转中心y点
     * @param rotateType 旋转类型
     */
    public RotateAnimation(float centerX, float centerY, @RotateType int rotateType) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.type = rotateType;
    }

    /**
     * 旋转
     */
    public RotateAnimation startRotateAnimation(final View targetView) {
        // Uses the size of the direct parent, so the target must have a parent that is a View.
        return startRotateAnimation(targetView, ((View) targetView.getParent()).getWidth(), ((View) targetView.getParent()).getHeight());
    }

    /**
     * 旋转
     */
    public RotateAnimation startRotateAnimation(final View targetView, final View boundingView) {
        return startRotateAnimation(targetView, boundingView.getWidth(), boundingView.getHeight());
    }

    /**
     * 旋转
     *
     * @param targetView  目标View
     * @param parentWidth 父类宽
     * @param parentHight 父类高
     */
    public RotateAnimation startRotateAnimation(final View targetView, int parentWidth, int parentHight) {
        // Sizes are read at this moment, so the view should already be laid out; a width of 0
        // leaves the pivot at 0.
        super.initialize(targetView.getWidth(), targetView.getHeight(), parentWidth, parentHight);
        if (centerX == 0.0f) {
            centerX = targetView.getWidth() * 0.5f;
        }
        if (centerY == 0.0f) {
            centerY = targetView.getHeight() * 0.5f;
        }
        // A duration already set, for example by getRotateAnimation, is kept; only 0 falls back to
        // DURATION, 800 ms.
        if (getDuration() == 0) {
            setDuration(DURATION);
        }
        camera = new Camera();
        targetView.startAnimation(this);
        return this;
    }

    /**
     * 添加回调监听
     */
    public RotateAnimation setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (this.listener != null) {
            // 回调插值时间
            this.listener.interpolatedTime(interpolatedTime);
        }

        float start = 0f;
        float end = 0f;
        // Types other than 1 and 2 leave both angles at 0, so the view only moves in depth.
        switch (this.type) {
            case 1: { // 顺时针旋转
                start = 0f;
                end = 180f;
                break;
            }
            case 2: { // 逆时针旋转
                start = 360f;
                end = 180f;
                break;
            }
        }

        // 计算中间旋转角度值
        float degrees = start + (end - start) * interpolatedTime;
        // Example for type 1 at time 0.75: degrees is 135, which is past half, so the camera
        // rotates by -45, and type 2 at the same time gives 225 and then 45. Subtracting 180 keeps
        // the visible face turned toward the viewer. The depth is 0 at both ends, 155 at 0.5 and
        // 77.5 at 0.75.
        float centerZ;
        // 过半后角度减去180度
        centerZ = interpolatedTime > 0.5f ? degrees - 180f : degrees;
        // 深度Z轴
        float depthZ = DEPTH_Z * (0.5f - Math.abs(interpolatedTime - 0.5f));
        final Matrix matrix = t.getMatrix();
        // save and restore bracket the translate and rotate so the Camera starts each frame fresh;
        // getMatrix copies the result into the transformation.
        camera.save();
        // 移动一定的距离
        camera.translate(0.0f, 0.0f, depthZ);
        // 开始旋转
        camera.rotateY(centerZ);
        camera.getMatrix(matrix);
        camera.restore();
        // 设置旋转的中心点
        matrix.preTranslate(-this.centerX, -this.centerY);
        // The pre-translation moves the pivot to the origin before the camera transform and the
        // post-translation moves it back, so the turn happens about centerX, centerY.
        matrix.postTranslate(this.centerX, this.centerY);
    }

    // 构建动画
    public static RotateAnimation getRotateAnimation(@RotateType int rotateType, int time) {
        return getRotateAnimation(rotateType, time, null);
    }

    // 构建动画
    public static RotateAnimation getRotateAnimation(@RotateType int rotateType, int time, AnimationListener animationListener) {
        // setFillAfter keeps the flipped end state once the animation ends. time is in
        // milliseconds, and a value of 0 lets startRotateAnimation apply DURATION.
        RotateAnimation rotateAnimation = new RotateAnimation(rotateType);
        rotateAnimation.setFillAfter(true);
        if (animationListener != null) {
            rotateAnimation.setAnimationListener(animationListener);
        }
        rotateAnimation.setDuration(time);
        return rotateAnimation;
    }

    /**
     * 旋转动画回调
     */
    public interface InterpolatedTimeListener {
        void interpolatedTime(float interpolatedTime);
    }

}
