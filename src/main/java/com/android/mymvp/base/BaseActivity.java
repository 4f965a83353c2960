/*
 * Base activity for the app's screens. onCreate applies auto-size settings, window features and a
 * locked orientation, sets the layout from getLayoutId and binds ButterKnife. It then calls the
 * subclass hooks initInjector, initViews, loadData and initListeners, in that order. The static
 * autoSizeEnabled and orientationMode fields are shared by every subclass and are read on each
 * later onCreate. Toast helpers reuse one Toast per activity, and the navigation helpers drop any
 * start that comes within a second of the last accepted one. obtainFragment keeps one fragment per
 * class and hides the other visible fragments, and back handling can optionally ask for a second
 * press to exit.
 */
package com.android.mymvp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mymvp.base.api.ActivityNavigator;
import com.android.mymvp.base.api.ContextProvider;
import com.android.mymvp.base.api.FragmentNavigator;
import com.android.mymvp.base.api.LayoutIdProvider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Activity基类
 * 集butterknife于一身
 */
public abstract class BaseActivity extends RxAppCompatActivity implements ContextProvider, FragmentNavigator, LayoutIdProvider, ActivityNavigator {
    /**
     * Are we allowed to auto-size
     */
    private static boolean autoSizeEnabled = true;

    /**
     * Minimum gap between two accepted start calls. A second call within 1000 ms of the last
     * accepted one is dropped, not queued.
     */
    protected static final long CLICK_INTERVAL_MS = 1000L;

    /**
     * Static, so setOrientationMode affects every BaseActivity created afterwards. -1 matches
     * neither constant, so until it is set onCreate requests no orientation even when locking is
     * on.
     */
    private static int orientationMode = -1;                         // 未设置方向
    public static final int ORIENTATION_PORTRAIT = 1;                // 竖向模式
    public static final int ORIENTATION_LANDSCAPE = 2;               // 横向模式

    /**
     * Set by the ButterKnife bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Time of the last accepted start. It begins at 0, so the first call always passes because the
     * current time minus 0 is far above 1000.
     */
    protected long lastStartTime;

    /**
     * Shared by the showToast, showToastRes, showCenterToast and showCenterToastRes helpers, so
     * each message reuses this instance instead of creating a new Toast per call.
     */
    private Toast toast;

    /**
     * Runs after window features and orientation are applied but before setContentView. Window
     * changes that must come before the content is set belong in an override of this method.
     */
    protected void beforeSetContentView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        //autoSize
        if (autoSizeEnabled) {
            // Runs before super.onCreate and ahead of every other step in this method, and only
            // while the shared static flag is true.
            configureAutoSize();
        }
        super.onCreate(savedInstanceState);

        //设置无BarTitle
        if (hasNoTitleBar()) {
            // requestWindowFeature has to be called before setContentView, which is why it comes
            // earlier in this method than the layout.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //设置全屏
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        //设置屏幕方向
        if (isOrientationLocked()) {
            // orientationMode is read only when isOrientationLocked returns true, which is the
            // default. Any value other than the two constants falls to default and leaves the
            // orientation unchanged.
            switch (orientationMode) {
                case ORIENTATION_LANDSCAPE:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case ORIENTATION_PORTRAIT:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                default:
            }
        }

        // Called after the window setup and immediately before the layout is set, so an override
        // still sees no content view.
        beforeSetContentView();

        //设置布局资源文件ID
        setContentView(getLayoutId());

        // Created up front so the toast helpers normally skip their null branch. The ButterKnife
        // bind below must follow setContentView so that the bound views exist.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        //butterknife绑定
        unbinder = ButterKnife.bind(this);

        // Reports app start to the push SDK on every activity creation, before any subclass hook
        // runs.
        PushAgent.getInstance(this).onAppStart();   //友盟统计

        // Hook order is injection, then views, then data, then listeners. Dependencies are in
        // place before views and data use them, and listeners are attached last.
        initInjector();

        initViews();

        loadData();

        initListeners();
    }

    /**
     * 设置一个可伸缩的背景图像在容器
     *
     * @param activity
     * @param view
     * @param redId
     */
    public static void setScaledBackground(final Activity activity, final View view, int redId) {
        // Scales the image to the screen width while keeping its aspect ratio, then crops it
        // equally at top and bottom to the view's measured height on the first pre-draw. For
        // example, on a screen 1080 wide, a 540x960 image scales to 1080x1920; with a view height
        // of 1600 the offset is 160, giving a 1080x1600 crop starting at y=160.
        Point pointSize = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(pointSize);
        Bitmap background;
        // A redId of 0 means the view's current background is used instead, and that background
        // must be a BitmapDrawable for the cast to succeed.
        if (redId != 0) {
            background = BitmapFactory.decodeResource(activity.getResources(), redId);
        } else {
            background = ((BitmapDrawable) view.getBackground()).getBitmap();
        }
        if (background == null) {
            return;
        }
        float scaleRatio = 1.0f;
        int scaledBgHeight = Math.round(pointSize.x * background.getHeight() * scaleRatio
                / background.getWidth());
        final Bitmap scaledBackground = Bitmap.createScaledBitmap(background, pointSize.x,
                scaledBgHeight, false);
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Once the scaled bitmap has been recycled, later pre-draw passes return
                        // here and keep the cropped background. The listener stays registered and
                        // returns true so each draw goes ahead.
                        if (scaledBackground.isRecycled()) {
                            return true;
                        }
                        int viewHeight = view.getMeasuredHeight();
                        // Half the height difference, trimmed from both the top and the bottom.
                        int offset = (scaledBackground.getHeight() - viewHeight) / 2;
                        Bitmap newBackground = Bitmap.createBitmap(scaledBackground, 0, offset,
                                scaledBackground.getWidth(),
                                scaledBackground.getHeight() - 2 * offset);
                        // createBitmap may hand back the source itself when the crop covers all of
                        // it. The source is recycled only when a separate bitmap was produced.
                        if (!newBackground.equals(scaledBackground)) {
                            scaledBackground.recycle();
                            System.gc();
                        }
                        view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),
                                newBackground));
                        return true;
                    }
                }
        );
    }

    /**
     * Set auto-size enabled or disabled for all BaseActivity subclasses
     *
     * @param autoSizeEnable 是否自动伸缩
     */
    public static void setAutoSizeEnabled(boolean autoSizeEnable) {
        // Affects only activities whose onCreate runs after this call.
        BaseActivity.autoSizeEnabled = autoSizeEnable;
    }

    /**
     * override to adjust auto size config
     */
    protected void configureAutoSize() {
        // Default auto-size setup, run only while autoSizeEnabled is true. Subclasses override
        // this method to change it.
        AutoSizeConfig.getInstance().setUseDeviceSize(true);
    }

    /**
     * set Activity Orientation
     *
     * @param orientation {@link #ORIENTATION_PORTRAIT} || {@link #ORIENTATION_LANDSCAPE}
     */
    public static void setOrientationMode(int orientation) {
        BaseActivity.orientationMode = orientation;
    }

    /**
     * Show Toast Msg
     *
     * @param msg msg
     */
    protected void showToast(CharSequence msg) {
        // Fallback if the shared toast is null. It borrows the view of a makeText toast, so
        // setText still finds the standard message TextView.
        if (null == toast) {
            @SuppressLint("ShowToast")
            View _view = Toast.makeText(this, "", Toast.LENGTH_SHORT).getView();
            toast = new Toast(this);
            toast.setView(_view);
        }
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Show Toast Msg
     *
     * @param msgRes msgRes
     */
    protected void showToastRes(@StringRes int msgRes) {
        if (null == toast) {
            @SuppressLint("ShowToast")
            View _view = Toast.makeText(this, "", Toast.LENGTH_SHORT).getView();
            toast = new Toast(this);
            toast.setView(_view);
        }
        toast.setText(msgRes);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 居中显示
     *
     * @param msg msg
     */
    public void showCenterToast(CharSequence msg) {
        if (null == toast) {
            @SuppressLint("ShowToast")
            View _view = Toast.makeText(this, "", Toast.LENGTH_SHORT).getView();
            toast = new Toast(this);
            toast.setView(_view);
        }
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The gravity stays on the shared toast, so later showToast calls on this activity also
        // appear centred.
        toast.setGravity(Gravity.CENTER, 0, -30);
        toast.show();
    }

    /**
     * 自定义视图
     *
     * @param layoutView layoutView
     * @param msg        msg
     */
    public void showViewToast(View layoutView, String msg) {
        // The custom view gets its own toast, so later show* calls keep the standard view.
        Toast viewToast = new Toast(this);
        // The custom view gets its own Toast, so the shared toast keeps the standard view.
        viewToast.setView(layoutView);
        // setText is applied only when the layout has a TextView with the android.R.id.message id.
        // Otherwise msg is not shown.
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
     * @param msgRes msgRes
     */
    public void showCenterToastRes(@StringRes int msgRes) {
        if (null == toast) {
            @SuppressLint("ShowToast")
            View _view = Toast.makeText(this, "", Toast.LENGTH_SHORT).getView();
            toast = new Toast(this);
            toast.setView(_view);
        }
        toast.setText(msgRes);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -30);
        toast.show();
    }

    @Override
    public final void startActivity(Class<?> cls, Intent bIntent) {
        long currentTime = System.currentTimeMillis();
        // For example, a start accepted at t=5000 blocks calls at 5800 and at 6000, and the next
        // call at 6001 or later is accepted.
        if (currentTime - lastStartTime > CLICK_INTERVAL_MS) {
            lastStartTime = currentTime;
            // This resolves to the framework startActivity(Intent) overload, not back to this
            // method.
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

    /**
     * 刷新视图
     */
    public void reload() {
        // Runs only loadData again; views and listeners are not set up a second time.
        loadData();
    }

    private Intent buildIntent(Class<?> cls, Intent bIntent) {
        // A caller-supplied intent is reused, so its extras are kept and its target component is
        // replaced by cls.
        if (null != bIntent) {
            bIntent.setClass(getContext(), cls);
        } else {
            bIntent = new Intent(getContext(), cls);
        }
        return bIntent;
    }

    /**
     * requestMissingPermissions
     *
     * @param requestPermissons requestPermissons
     * @return boolean
     */
    @SuppressLint("NewApi")
    protected final boolean requestMissingPermissions(String[] requestPermissons) {
        return requestMissingPermissionsWithCode(requestPermissons, 0);
    }

    /**
     * requestMissingPermissionsWithCode
     *
     * @param requestPermissons requestPermissons
     * @param requestCode       requestCode
     * @return boolean
     */
    @SuppressLint("NewApi")
    protected final boolean requestMissingPermissionsWithCode(String[] requestPermissons, int requestCode) {
        // Collects only the permissions not yet granted. The method returns true when none are
        // missing, including for an empty array, and false after issuing a request whose result
        // arrives with requestCode.
        ArrayList<String> requestList = new ArrayList<>();
        for (String requestPermission : requestPermissons) {
            if (ContextCompat.checkSelfPermission(this, requestPermission) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(requestPermission);
            }
        }
        if (requestList.size() != 0) {
            String[] requestArray = new String[requestList.size()];
            for (int i = 0; i < requestList.size(); i++) {
                requestArray[i] = requestList.get(i);
            }
            ActivityCompat.requestPermissions(this, requestArray, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The fragment class name serves as the tag, so each FragmentManager holds at most one
     * instance per class. A found fragment is shown again if hidden, or added if not attached. A
     * new one is created through its no-argument constructor, configured and added. All other
     * visible fragments are then hidden, the bundle is set, and the transaction is committed.
     */
    @Override
    public <T extends BaseFragment> T obtainFragment(FragmentManager fragmentManager, Class<T> cls, @IdRes int containerViewId, Bundle bundle) {
        T fragment = null;
        String fragmentTag = cls.getName();
        Fragment tempFragment = fragmentManager.findFragmentByTag(fragmentTag);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (null != tempFragment) {
            fragment = (T) tempFragment;
            if (fragment.isAdded()) {
                if (fragment.isHidden()) {
                    ft.show(fragment);
                }
            } else {
                ft.add(containerViewId, fragment, fragmentTag);
            }
        } else if (null != cls) {
            try {
                // Any exception here leaves fragment null, and the check below then turns that
                // into an UnsupportedOperationException carrying the class name.
                fragment = cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == fragment) {
                throw new UnsupportedOperationException(fragmentTag + " Fragment必须提供无参构造方法");
            }
            // The count is taken before this fragment is added, so 0 means it is the first
            // fragment in the manager.
            configureFragmentTransaction(fragmentTag, fragment, ft, fragmentManager.getFragments().size());
            if (null != fragment) {
                ft.add(containerViewId, fragment, fragmentTag);
            }
        }
        if (null != fragment) {
            // commitFragment only queues hide operations on ft. Nothing takes effect until the
            // commit below.
            commitFragment(fragmentManager, ft, fragment);
        }
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        ft.commit();
        return fragment;
    }

    /**
     * 配置配置fragment事物
     *
     * @param fragmentTag 标签名称
     */
    private void configureFragmentTransaction(String fragmentTag, BaseFragment fragment, FragmentTransaction fragmentTransaction, int size) {
        // setCustomAnimations takes enter, exit, popEnter and popExit.
        if (fragment.isSwipeEnabled()) {
            // Custom animations apply to the operations queued after they are set, so this runs
            // before the add.
            fragmentTransaction.setCustomAnimations(
                    fragment.getAnimationIn(),
                    fragment.getAnimationOut(),
                    fragment.getPopAnimationIn(),
                    fragment.getPopAnimationOut()
            );
        }
        // With size 0 the first fragment is never put on the back stack, so popping cannot empty
        // its container.
        if (fragment.isFullScreen() && size != 0) {//如果全屏,避免栈底显示
            fragmentTransaction.addToBackStack(fragmentTag);
        }
    }

    @Override
    public void commitFragment(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction, Fragment fragment) {
        // Hides every other visible fragment in the manager, including fragments in other
        // containers.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment tempFragment : fragments) {
            if (fragment != tempFragment && !tempFragment.isHidden()) {
                fragmentTransaction.hide(tempFragment);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 是否设置屏幕方向锁定 默认锁定
     *
     * @return true
     */
    protected boolean isOrientationLocked() {
        return true;
    }

    /**
     * 是否全屏 默认不全屏
     *
     * @return false
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 是否去标题栏 默认不去
     *
     * @return false
     */
    protected boolean hasNoTitleBar() {
        return false;
    }

    /**
     * 依赖注入
     */
    protected void initInjector() {
    }

    /**
     * 初始化UI
     */
    protected void initViews() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate reached the ButterKnife
        // bind.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ActivityMarker {
    }

    /**
     * Off by default. When on, the back key needs two presses to exit.
     */
    private boolean doubleBackToExit = false;
    private long lastBackPressTime = 0;

    public void setDoubleBackToExit(boolean isDoubleBackToExit) {
        doubleBackToExit = isDoubleBackToExit;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (doubleBackToExit) {
            long currBackPressTime = System.currentTimeMillis();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A second press within 2000 ms of the first ends the process with System.exit(0).
                // Otherwise a prompt is shown and the time recorded. Both branches return true, so
                // the back key never reaches the default handling while the feature is on.
                if (currBackPressTime - lastBackPressTime < 2000) {
                    System.exit(0);
                } else {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
