/*
 * Base fragment that inflates getLayoutId into a root view, binds ButterKnife to it and caches the
 * context and the host BaseActivity. onViewCreated then runs initPresenter, initView,
 * initListeners and loadData, in that order. Its DisplayConfig defaults (full screen, swipe
 * enabled, slide animation ids) are what BaseActivity.obtainFragment reads when it adds the
 * fragment. Toast and navigation helpers mirror the activity's, with a shorter 800 ms debounce.
 * onDestroyView drops the cached references and unbinds the views.
 */
package com.android.mymvp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mymvp.R;
import com.android.mymvp.base.api.ActivityNavigator;
import com.android.mymvp.base.api.DisplayConfig;
import com.android.mymvp.base.api.LayoutIdProvider;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment基类
 * 集butterknife于一身
 */
public abstract class BaseFragment extends RxFragment implements DisplayConfig, LayoutIdProvider, ActivityNavigator {

    /**
     * Shorter than the activity's 1000 ms. The two timers are separate, so a fragment and its host
     * each debounce their own starts.
     */
    private static final long CLICK_INTERVAL_MS = 800;

    /**
     * 上下文
     */
    protected Context context;
    /**
     * 根视图
     */
    protected View rootView;
    /**
     * Activity
     */
    protected BaseActivity activity;
    /**
     * ButterKnife
     */
    protected Unbinder unbinder;

    /**
     * Created in onAttach with the host activity. The toast helpers rebuild it only if it is null.
     */
    private Toast toast;
    private long lastStartTime;

    /**
     * 创建根视图
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reassigned here because onDestroyView clears context and activity, and a recreated view
        // goes through onCreateView again.
        context = getContext();
        // activity is set only when the host is a BaseActivity. Otherwise it keeps whatever value
        // it had, which is null after onDestroyView.
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getActivity() instanceof BaseActivity) {
            this.activity = (BaseActivity) getActivity();
        }
        // Needs the host activity, so this must come after super.onAttach.
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is set up first so that initView, initListeners and loadData can all use
        // it.
        initPresenter();
        initView();
        initListeners();
        loadData();
    }

    /**
     * 初始化Presenter
     */
    protected void initPresenter() {
    }

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 初始化监听器
     */
    protected void initListeners() {
    }

    /**
     * 加载数据
     */
    protected void loadData() {
    }

    /**
     * 设置一个可伸缩的背景图像在容器上
     *
     * @param activity
     * @param view
     * @param redId
     */
    public static void setScaledBackground(final Activity activity, final View view, int redId) {
        // Same scaling and cropping as BaseActivity.setScaledBackground: the image is fitted to
        // the screen width, then trimmed equally at top and bottom to the view's measured height
        // on the first pre-draw.
        Point pointSize = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(pointSize);
        Bitmap background;
        if (redId != 0) {
            background = BitmapFactory.decodeResource(activity.getResources(), redId);
        } else {
            background = ((BitmapDrawable) view.getBackground()).getBitmap();
        }
        if (background == null) {
            return;
        }
        float scaleRatio = 1.0f;
        int scaledBgHeight = Math.round(pointSize.x * background.getHeight() * scaleRatio / background.getWidth());
        final Bitmap scaledBackground = Bitmap.createScaledBitmap(background, pointSize.x, scaledBgHeight, false);
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (scaledBackground.isRecycled()) {
                            return true;
                        }
                        int viewHeight = view.getMeasuredHeight();
                        int offset = (scaledBackground.getHeight() - viewHeight) / 2;
                        Bitmap newBackground = Bitmap.createBitmap(scaledBackground, 0, offset, scaledBackground.getWidth(), scaledBackground.getHeight() - 2 * offset);
                        if (!newBackground.equals(scaledBackground)) {
                            scaledBackground.recycle();
                            System.gc();
                        }
                        view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), newBackground));
                        return true;
                    }
                }
        );
    }

    @Override
    public boolean isFullScreen() {
        // With this default, obtainFragment puts the fragment on the back stack unless it is the
        // first one in the manager.
        return true;
    }

    @Override
    public boolean isSwipeEnabled() {
        // With this default, obtainFragment applies the four slide animations below.
        return true;
    }

    protected void showToast(CharSequence msg) {
        if (null == toast) {
            @SuppressLint("ShowToast")
            View _view = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).getView();
            // Fallback when onAttach has not run yet. The borrowed makeText view keeps setText
            // working.
            toast = new Toast(getActivity());
            toast.setView(_view);
        }
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    protected void showToastRes(@StringRes int msgRes) {
        if (null == toast) {
            @SuppressLint("ShowToast")
            View _view = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).getView();
            toast = new Toast(getActivity());
            toast.setView(_view);
        }
        toast.setText(msgRes);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /***
     * 居中显示
     * @param msg
     */
    public void showCenterToast(CharSequence msg) {
        if (null == toast) {
            @SuppressLint("ShowToast")
            View _view = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).getView();
            toast = new Toast(getActivity());
            toast.setView(_view);
        }
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The gravity persists on the shared toast, so later showToast calls from this fragment
        // also appear centred.
        toast.setGravity(Gravity.CENTER, 0, -30);
        toast.show();
    }

    /**
     * 自定义View
     *
     * @param layoutView
     * @param msg
     */
    public void showViewToast(View layoutView, String msg) {
        // A separate Toast, so the shared toast keeps its standard view. The text is set only when
        // the layout contains an android.R.id.message TextView.
        Toast viewToast = new Toast(getActivity());
        viewToast.setView(layoutView);
        if (layoutView.findViewById(android.R.id.message) instanceof TextView) {
            viewToast.setText(msg);
        }
        viewToast.setDuration(Toast.LENGTH_SHORT);
        viewToast.setGravity(Gravity.CENTER, 0, -30);
        viewToast.show();
    }

    /**
     * 居中显示
     *
     * @param msgRes
     */
    public void showCenterToastRes(@StringRes int msgRes) {
        if (null == toast) {
            @SuppressLint("ShowToast")
            View _view = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).getView();
            toast = new Toast(getActivity());
            toast.setView(_view);
        }
        toast.setText(msgRes);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -30);
        toast.show();
    }


    /**
     * 关闭当前Activity
     */
    public void finishActivity() {
        // getActivity() is null when the fragment is detached, so this must only be called while
        // it is attached.
        getActivity().finish();
    }

    /**
     * 显示Fragment
     * <p>包含了{@link BaseActivity#obtainFragment(FragmentManager, Class, int, Bundle)}</p>
     *
     * @param fragmentManager
     * @param cls
     * @param containerViewId
     * @param bundle
     */
    public BaseFragment showFragment(FragmentManager fragmentManager, Class<? extends BaseFragment> cls, @IdRes int containerViewId, Bundle bundle) {
        if (activity == null) {
            // The cast requires the host to be a BaseActivity, because the fragment lookup and
            // show logic live in obtainFragment.
            activity = ((BaseActivity) getActivity());
        }
        return activity.obtainFragment(fragmentManager, cls, containerViewId, bundle);
    }

    /**
     * 回退FragmentManager中的Fragment实例
     */
    protected void popBackStack2() {
        // Pops the back stack of the manager that holds this fragment, which undoes the
        // addToBackStack done by obtainFragment.
        getFragmentManager().popBackStack();
    }

    @Override
    public final void startActivity(Class<?> cls, Intent bIntent) {
        long currentTime = System.currentTimeMillis();
        // For example, a start accepted at t=2000 blocks a call at 2800, and a call at 2801 is
        // accepted.
        if (currentTime - lastStartTime > CLICK_INTERVAL_MS) {
            lastStartTime = currentTime;
            startActivity(buildIntent(cls, bIntent));
        }
    }

    @Override
    public final void startActivityForResult(Class<?> cls, int requestCode, Intent bIntent) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastStartTime > CLICK_INTERVAL_MS) {
            lastStartTime = currentTime;
            startActivityForResult(buildIntent(cls, bIntent), requestCode);
        }
    }

    private Intent buildIntent(Class<?> cls, Intent bIntent) {
        if (null != bIntent) {
            // Uses the fragment's context, so the fragment must be attached for the Intent to be
            // built.
            bIntent.setClass(getContext(), cls);
        } else {
            bIntent = new Intent(getContext(), cls);
        }
        return bIntent;
    }

    /**
     * 刷新界面，供子类重写
     */
    public void onRefresh() {
    }

    @Override
    public int getAnimationIn() {
        // Each getter returns 0, meaning no animation, when swipe is disabled. Enter slides in
        // from the right, exit slides out to the left, and the pop pair reverses them.
        if (!isSwipeEnabled()) {
            return 0;
        }
        return R.anim.common_page_right_in;
    }

    @Override
    public int getAnimationOut() {
        if (!isSwipeEnabled()) {
            return 0;
        }
        return R.anim.common_page_left_out;
    }

    @Override
    public int getPopAnimationIn() {
        if (!isSwipeEnabled()) {
            return 0;
        }
        return R.anim.common_page_left_in;
    }

    @Override
    public int getPopAnimationOut() {
        if (!isSwipeEnabled()) {
            return 0;
        }
        return R.anim.common_page_right_out;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onAttach and onCreateView set these again when the view is recreated.
        context = null;
        // Clearing these refs stops the fragment holding the old view tree once its view is
        // destroyed.
        activity = null;
        rootView = null;
        // The unbinder set in onCreateView must be released here, because a new bind happens when
        // the view is recreated.
        unbinder.unbind();
    }
}
