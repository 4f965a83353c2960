/*
 * Shows one prayer record: a header image, the text and day count, a list adapter for sign-in
 * dates, progress and comments, a floating button that sends blessings, a settings popup for the
 * owner and two share cards. loadData asks the presenter for the record, and results come back
 * through the BlessView callbacks. showBlessInfo stores the record, and refreshBlessViews redraws
 * the header and requests the month detail and likes. Popup actions call presenter methods whose
 * success callbacks re-request the record, and pendingShareOpen lets the next info or progress
 * callback open the matching share card.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.BlessProgressList;
import com.android.knowme.data.entity.find.pray.InsertBless;
import com.android.knowme.data.entity.find.pray.Praise;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.data.entity.find.pray.PrayInfo;
import com.android.knowme.data.entity.find.pray.PraySignInDate;
import com.android.knowme.ui.uimodules.find.pray.adapter.PrayUserInfoRvAdapter;
import com.android.knowme.ui.uimodules.find.pray.presenter.BlessPresenter;
import com.android.knowme.utils.QRutil;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.love.BezierCurveCastView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;
import com.android.utils.file.BitmapUtil;
import com.android.utils.file.FileUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.PermissionsUtils;
import com.android.utils.system.ScreenUtil;
import com.android.utils.system.SystemFacade;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;

public class MinePrayActivity extends BaseMvpActivity implements
        ApiContracts.PrayContracts.BlessView {

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_share)
    TextView toolbarImgShare;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Runs the delayed, batched blessing submission for the floating button. The handler keeps the
     * activity only through a weak reference.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    private PrayUserInfoRvAdapter userInfoAdapter;
    /**
     * Passed as the last argument of uploadBlessImage; nothing here changes it from 1.
     */
    private int imageType = 1;

    /**
     * String flag from the record detail. showBlessInfo maps null to "0", and the value "1" makes
     * the settings popup hide its share and complete items.
     */
    private String isFabulous;
    private static final int SHARE_TYPE_DAY = 1;
    private static final int SHARE_TYPE_FULL = 2;
    @BindView(R.id.pray_iv_bg)
    ImageView prayIvBg;
    @BindView(R.id.pray_tv_bless_content)
    TextView prayTvBlessContent;
    @BindView(R.id.pray_tv_bless_count_datein)
    TextView prayTvBlessCountDatein;
    private BezierCurveCastView castView;
    private int blessId;
    /**
     * Parsed in showBlessInfo from the record's fabulous text and raised by one after each
     * finished heart animation. Both share cards print it next to the completed days.
     */
    private int fabulousCount;
    private BlessBean bless;
    private BlessProgressList blessProgress;
    private int page;
    /**
     * Sent with every shareBless call. initViews turns a missing or zero extra into 9.
     */
    private int blessIndex;
    /**
     * Static and shared by the settings and share popups. The share cards fetch it only when it is
     * null, while the settings popup fetches it on every opening. The dismiss calls in the holders
     * depend on an earlier show having set it.
     */
    private static PopupUtil popupUtil;
    private int currentPage;
    /**
     * Set after a blessing insert or a completion. Whichever of showBlessInfo and
     * showBlessProgress runs next opens the share card and clears the flag, so one request opens
     * one card.
     */
    private boolean pendingShareOpen;  // 打开分享框标志位
    /**
     * Last type passed to showSharePopup; the share listener's onResult reads it to pick the popup
     * it dismisses.
     */
    private int shareType;  // 判断打开那个界面
    /**
     * Output file given to the crop activity; onActivityResult reads it back when request code 1
     * arrives.
     */
    private Uri cropUri;  // 截取图片路径
    private ShareviewHolder shareViewHolder;
    private ShareDayviewHolder shareDayViewHolder;
    private Bitmap shareBitmap;
    private View shareDayView;
    private View shareFullView;
    /**
     * True on load and after a background change. While it is true, refreshBlessViews reloads the
     * header image and re-measures the app bar, and the image listener clears it after the load
     * succeeds.
     */
    private boolean needRefreshBg; // 判断是否刷新背景
    private String picPath; // 图片路径
    /**
     * Request code for the gallery pick. In onActivityResult, 1 is the crop result and 2 the
     * camera result.
     */
    private int pickRequestCode = 3; // 相册返回码
    private String picName; // 拍照时候图片的名称
    private View settingPopupView;
    private SettingViewHolder settingViewHolder;
    private static final int PRAY_STATE_FIRST = 1;
    private static final int PRAY_STATE_ACTIVE = 1;
    private static final int PRAY_STATE_DONE = 2;
    /**
     * Pixel height of the last header bitmap. It becomes the collapsing layout height at first,
     * and its minimum height on later refreshes.
     */
    private int bgHeight; // 背景高度

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_pray;
    }

    /**
     * Each call builds a new BlessPresenter through createPresenter.
     */
    @Override
    public ApiContracts.PrayContracts.BlessPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false,false);
        // The status-bar height is added both as top padding and to the toolbar's own height. The
        // toolbar content keeps its size while sitting below the status bar.
        int statusBarHeight = SystemUtils.getStateBar2(getContext());
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.getLayoutParams().height += statusBarHeight;
        // The title is emptied before the toolbar becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // 接收祝福信息
        blessId = getIntent().getIntExtra("blessId", 0);
        // The index defaults to 9 when the extra is missing, and an explicit 0 is also turned into
        // 9.
        blessIndex = getIntent().getIntExtra("blessIndex", 9);
        if(blessIndex == 0){
            blessIndex = 9;
        }
        // 初始化控件
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before initListeners registers the send and month callbacks on it.
        userInfoAdapter = new PrayUserInfoRvAdapter(this);
        recyclerview.setAdapter(userInfoAdapter);
    }

    @Override
    protected void loadData() {
        // Makes the first received record load the header image and size the app bar.
        needRefreshBg = true;
        ((ApiContracts.PrayContracts.BlessPresenter) presenter).shareBless(blessId,blessIndex);

    }

    @Override
    protected void initListeners() {
        // 返回键点击监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation button simply closes the screen.
                finish();
            }
        });
        // 发送祝福信息
        userInfoAdapter.setOnSendPrayClickListener(new PrayUserInfoRvAdapter.OnSendPrayClickListener() {
            @Override
            public void onSendPray(String content) {
                ((ApiContracts.PrayContracts.BlessPresenter) presenter).commentBless(blessId, content);
            }
        });
        // 刷新祝福列表
        userInfoAdapter.setOnUpDateListClickListener(new PrayUserInfoRvAdapter.OnUpDateListClickListener() {
            @Override
            public void onUpDateListClick(String monthDate) {
                // Picking a month in the list reloads that month's detail; refreshBlessViews uses
                // the same path for the current month.
                postComment(monthDate);
            }
        });


        // imgSetting is bound by a field declared further down. showBlessInfo makes it visible
        // only for the owner of a record in state "1".
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingPopup();
            }
        });

        toolbarImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar share action always opens the full card; showBlessInfo shows it to
                // the owner of a record in state "3".
                showSharePopup(SHARE_TYPE_FULL);
            }
        });
    }

    /**
     * Inflates the popup view and creates its holder once, then refreshes the items from the
     * current record before every showing. popupUtil is fetched again on each opening.
     */
    private void showSettingPopup() {
        if (settingPopupView == null){
            settingPopupView = LayoutInflater.from(this).inflate(R.layout.popup_item_setting1,null);
        }
        if (settingViewHolder == null){
            settingViewHolder = new SettingViewHolder(settingPopupView);
        }
        settingViewHolder.refresh();
        popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(settingPopupView).showAt(settingPopupView);

    }

    /**
     * 展示供奉信息
     *
     * @param data
     */
    @Override
    public void showBlessSignIn(PraySignInDate data) {
        userInfoAdapter.updateSignInDates(data);
    }

    /**
     * 展示供奉进度信息
     *
     * @param data
     */
    @Override
    public void showBlessProgress(BlessProgressList data) {
        // Kept for the settings popup and both share cards, which read blessProgress directly when
        // they refresh or bind.
        blessProgress = data;
        userInfoAdapter.updateBlessProgress(blessProgress);
        if (pendingShareOpen) {
            // State "3" picks the full card, and any other state picks the daily card.
            // showBlessInfo repeats this choice, so whichever callback arrives first opens the
            // card and clears the flag.
            if (bless.getState().equals("3")) {
                showSharePopup(SHARE_TYPE_FULL);
            } else {
                showSharePopup(SHARE_TYPE_DAY);
            }
            pendingShareOpen = false;
        }
    }

    /**
     * 展示供奉详情
     *
     * @param data
     */
    @Override
    public void showBlessInfo(PrayInfo data) {
        isFabulous = data.getIsFabulous();
        // A missing flag becomes "0", so SettingViewHolder.refresh can call equals on it without a
        // null check.
        if (isFabulous == null) {
            isFabulous = "0";
        }
        bless = data.getBless();
        String fabulous = bless.getFabulous();
        // The count is cut from between the first "到" and the last "个". For example, "已收到12个祝福"
        // gives start 2 and end 5, the substring is "12", and fabulousCount becomes 12. If the
        // text between them is not a whole number, parseInt throws.
        int start = fabulous.indexOf("到");
        int end = fabulous.lastIndexOf("个");
        fabulous = fabulous.substring(start + 1, end);
        fabulousCount = Integer.parseInt(fabulous);
        // Only the record's owner gets extra controls: the settings icon while the state is "1",
        // and the share action once it is "3".
        if (UserUtil.getCustomerId().equals(bless.getCustomerId())) {
            if (bless.getState().equals("1")) {
                if (imgSetting != null) {
                    imgSetting.setVisibility(View.VISIBLE);
                }
            } else if (bless.getState().equals("3")) {
                toolbarImgShare.setVisibility(View.VISIBLE);
            }
        }
        // Same card choice and flag reset as in showBlessProgress.
        if (pendingShareOpen) {
            if (bless.getState().equals("3")) {
                showSharePopup(SHARE_TYPE_FULL);
            } else {
                showSharePopup(SHARE_TYPE_DAY);
            }
            pendingShareOpen = false;
        }
        // The adapter receives the record before the header refresh, which then requests the
        // detail and likes.
        userInfoAdapter.updateBless(bless);
        refreshBlessViews();
    }



    /**
     * Requests the detail for one month for the record in blessId. refreshBlessViews passes the
     * current month as yyyy-MM.
     */
    public void postComment(String monthDate) {
        ((ApiContracts.PrayContracts.BlessPresenter) presenter).loadBlessDetail(blessId, monthDate);
    }

    /**
     * Redraws the header from the stored record and issues the follow-up requests. It returns
     * early while the record, the presenter or any of the three header views is missing.
     */
    @SuppressLint("RestrictedApi")
    private void refreshBlessViews() {
        if (bless == null || prayTvBlessContent == null ||
                prayTvBlessCountDatein == null || presenter == null || prayIvBg == null) {
            return;
        }
        prayTvBlessContent.setText(bless.getContent());

        // For state "1", a totalDay of 0 shows only the completed count, and a positive total
        // shows completed and total. State "3" shows the completed-days text, and any other state
        // shows the stopped text.
        if(bless.getState().equals("1")){
            prayTvBlessCountDatein.setText(getString(R.string.text_pray_days,
                    bless.getCompleted(),bless.getTotalDay()));
            final Context context = prayTvBlessCountDatein.getContext();
            if(bless.getTotalDay() == 0){
                prayTvBlessCountDatein.setText(context.getString(R.string.text_pray_date_in_date,bless.getCompleted()));
            } else {
                prayTvBlessCountDatein.setText(context.getString(R.string.text_pray_tv_days_date,bless.getCompleted(),bless.getTotalDay()));
            }
        } else if(bless.getState().equals("3")){
            prayTvBlessCountDatein.setText(getString(R.string.text_pray_days_complete,bless.getCompleted()));
        } else{
            prayTvBlessCountDatein.setText("祈福已终止");
        }
        // The id from the record replaces the one from the intent. The current month's detail and
        // page 1 of likes are then requested for that id.
        blessId = bless.getId();
        postComment(DateUtil.getCurrentDate("yyyy-MM"));
        page = 1;
        ((ApiContracts.PrayContracts.BlessPresenter) presenter).likeBless(blessId, page);
        if (needRefreshBg) {
            // Both listener methods return false, so Glide still puts the image into prayIvBg; the
            // listener only reads the bitmap on the way.
            Glide.with(MinePrayActivity.this).load(bless.getPicture()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = resource;
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    // The cast needs a BitmapDrawable, and getPixel(25, 25) below needs a bitmap
                    // at least 26 pixels wide and high.
                    Bitmap bitmap = bd.getBitmap();
                    // 取 (25,25) 处像素判断背景色 1 暗色 2 亮色
                    int pixel = bitmap.getPixel(25, 25);
                    int red = Color.red(pixel);
                    int blue = Color.blue(pixel);
                    int green = Color.green(pixel);
                    int bgColor;
                    // A pixel counts as dark only when red, green and blue are all below 127.
                    // (100, 90, 120) is dark and gets the white icons, while (200, 40, 40) is
                    // light because its red channel is 127 or more.
                    if (red < 127 && blue < 127 && green < 127) {
                        bgColor = 1;
                    } else {
                        bgColor = 2;
                    }
                    if (bgColor == 1) {
                        // 暗色背景用白色
                        toolbarImgShare.setTextColor(Color.WHITE);
                        imgSetting.setImageResource(R.drawable.ic_pray_setting);
                        toolbar.setNavigationIcon(R.drawable.ic_back_white);
                    } else if (bgColor == 2) {
                        // 亮色背景用黑色
                        imgSetting.setImageResource(R.drawable.ic_pray_setting_black);
                        toolbarImgShare.setTextColor(Color.parseColor("#333333"));
                        toolbar.setNavigationIcon(R.drawable.ic_back_dark);
                    }
                    // The layout steps are skipped when any of these views is missing, but
                    // needRefreshBg is still cleared below.
                    if (toolbar != null && prayIvBg != null && collTab != null && appbarlayout != null) {
                        bgHeight = bitmap.getHeight();
                        int appheight;
                        // The toolbar height is the larger of 250dp and half the bitmap height. At
                        // density 3, 250dp is about 750px, so a 2000px image gives 1000 and a
                        // 1200px image gives 750.
                        if (ScreenUtil.dip2px(MinePrayActivity.this, 250) >= bgHeight / 2) {
                            appheight = ScreenUtil.dip2px(MinePrayActivity.this, 250);
                        } else {
                            appheight = bgHeight / 2;
                        }
                        // 设置toolbar 高度
                        toolbar.getLayoutParams().height = appheight;
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collTab.getLayoutParams();
                        // During this first layout the collapsing area is as tall as the bitmap
                        // and may exit until collapsed. The app bar is then collapsed without
                        // animation.
                        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                        layoutParams.height = bgHeight;
                        collTab.setLayoutParams(layoutParams);
                        appbarlayout.setExpanded(false, false);
                        // 200毫秒后改回滚动标志并获取焦点
                        collTab.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collTab.getLayoutParams();
                                layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                                layoutParams.height = bgHeight;
                                collTab.setLayoutParams(layoutParams);
                                // 设置焦点
                                collTab.setFocusable(true);
                                collTab.setFocusableInTouchMode(true);
                                collTab.requestFocus();
                            }
                        }, 200);
                    }
                    // Cleared only after a successful load, so a failed load repeats the image
                    // load and the measuring on the next refresh.
                    needRefreshBg = false;
                    return false;
                }
            }).into(prayIvBg);
        } else {
            // On refreshes after the first image load, bgHeight becomes the minimum height instead
            // of the layout height, and the flags again exclude exit-until-collapsed.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collTab.getLayoutParams();
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            collTab.setLayoutParams(layoutParams);
            collTab.setMinimumHeight(bgHeight);
            // 设置焦点
            collTab.setFocusable(true);
            collTab.setFocusableInTouchMode(true);
            collTab.requestFocus();
        }
        // 他人进行中的祈福可送祝福，否则隐藏按钮
        if (UserUtil.getCustomerId().equals(bless.getCustomerId()) == false && bless.getState().equals("1")) {
            final ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            fab.setOnClickListener(new View.OnClickListener() {
                // Number of clicks not yet submitted, held by this listener instance.
                int pendingClicks = 0;
                Runnable resetTask = new Runnable() {
                    @Override
                    public void run() {
                        // The batch is sent as one submitBless call with the click count. The
                        // counter resets only when a presenter exists, so otherwise it carries
                        // over into the next batch.
                        if(presenter != null) {
                            ((ApiContracts.PrayContracts.BlessPresenter) presenter)
                                    .submitBless(bless.getId(), pendingClicks, bless.getBlessIndex(), UserUtil.getCustomerId(), "");
                            pendingClicks = 0;
                        }
                    }
                };
                @Override
                public void onClick(View v) {
                    // Each click adds a new heart view to the window's content root and starts its
                    // curve cast with fab and recyclerview as arguments.
                    castView = new BezierCurveCastView(MinePrayActivity.this);
                    castView.setImageResource(R.drawable.ic_love);
                    castView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    castView.setAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Each finished animation raises the count and the record text by one.
                            // The text is rewritten in the "已收到N个祝福" form that showBlessInfo
                            // parses back.
                            fabulousCount = fabulousCount + 1;
                            bless.setFabulous("已收到" + fabulousCount + "个祝福");
                            userInfoAdapter.updateBless(bless);
                        }
                    });
                    contentView.addView(castView);
                    castView.startBezierCurveCast(fab, recyclerview);
                    pendingClicks = pendingClicks + 1;
                    // 连续点击在 1200 毫秒后合并提交
                    handler.removeCallbacks(resetTask);
                    handler.postDelayed(resetTask, 1200);
                }
            });
        } else {
            fab.setVisibility(View.GONE);
        }


    }

    /**
     * 是否插入成功执行操作
     *
     * @param bless
     */
    @Override
    public void showBlessInsert(InsertBless bless) {
        // When the insert is accepted, both values of blessState take the same steps: page resets
        // to 1, the record is re-requested and the share card is marked to open.
        if (bless.getState().equals("1")) {
            if (bless.getBlessState().equals("0")) {
                // 提交成功刷新视图
                pendingShareOpen = true;
                page = 1;
                ((ApiContracts.PrayContracts.BlessPresenter) presenter).shareBless(blessId,blessIndex);
            } else {
                pendingShareOpen = true;
                page = 1;
                ((ApiContracts.PrayContracts.BlessPresenter) presenter).shareBless(blessId,blessIndex);
            }
        }
    }


    /**
     * 完成祈福
     *
     * @param bless
     */
    @Override
    public void showBlessShareState(PratResponseState bless) {
        // On success the record is re-requested and the share card is marked to open. The owner
        // controls switch from settings to share, and PrayActivity.needRefresh is set.
        if (bless.getState().equals("1")) {
            ((ApiContracts.PrayContracts.BlessPresenter) presenter).shareBless(blessId,blessIndex);
            pendingShareOpen = true;
            showToast("祈福完成");
            toolbarImgShare.setVisibility(View.VISIBLE);
            imgSetting.setVisibility(View.GONE);
            PrayActivity.needRefresh = true;
        }
    }

    /**
     * 停止祈福 操作
     *
     * @param data
     */
    @Override
    public void showBlessReportState(PratResponseState data) {
        // A successful stop re-requests the record, hides the settings icon and sets
        // PrayActivity.needRefresh. The header text is then redrawn from the returned record.
        if (data.getState().equals("1")) {
            ((ApiContracts.PrayContracts.BlessPresenter) presenter).shareBless(blessId,blessIndex);
            imgSetting.setVisibility(View.GONE);
            showToast("祈福已终止");
            PrayActivity.needRefresh = true;
        }
    }

    /**
     * 赞赏操作
     *
     * @param data
     */
    @Override
    public void showBlessPraise(Praise data) {
        // 赞赏成功刷新界面
        if (data.getState().equals("1")) {
            ((ApiContracts.PrayContracts.BlessPresenter) presenter).shareBless(blessId,blessIndex);
        }
    }

    /**
     * Handler that holds the activity only through a WeakReference, so the handler itself keeps no
     * strong reference to it. getActivity returns null once the activity has been collected.
     */
    public static class ActivityHandler<T extends Activity> extends Handler {
        private WeakReference<T> mActivityReference;

        public ActivityHandler(T activity) {
            mActivityReference = new WeakReference<T>(activity);
        }

        public T getActivity() {
            return mActivityReference != null ? mActivityReference.get() : null;
        }
    }

    @BindView(R.id.coll_tab)
    CollapsingToolbarLayout collTab;
    @BindView(R.id.img_setting)
    ImageView imgSetting;


    /**
     * 炫耀分享小窗
     *
     * @param type
     */
    private void showSharePopup(int type) {
        // Each case inflates its layout and creates its holder once, then rebinds the current
        // record on every call. A type other than the two constants shows nothing but is still
        // stored in shareType.
        switch (type) {
            case SHARE_TYPE_DAY:
                if (shareDayView == null) {
                    shareDayView = LayoutInflater.from(this).inflate(R.layout.popup_item_share_pray_day_down_load, null);
                }
                if (shareDayViewHolder == null) {
                    shareDayViewHolder = new ShareDayviewHolder(shareDayView);
                }
                // bind dereferences the record, so showBlessInfo must have stored one before a
                // card opens.
                shareDayViewHolder.bind(bless);
                if (popupUtil == null) {
                    popupUtil = PopupUtil.getpopupUtil();
                }
                popupUtil.createPopup(shareDayView).showAt(shareDayView);
                break;
            case SHARE_TYPE_FULL:
                if (shareFullView == null) {
                    shareFullView = LayoutInflater.from(this).inflate(R.layout.popup_item_share_pray_down_load, null);
                }
                if (shareViewHolder == null) {
                    shareViewHolder = new ShareviewHolder(shareFullView);
                }
                shareViewHolder.bind(bless);
                if (popupUtil == null) {
                    popupUtil = PopupUtil.getpopupUtil();
                }
                popupUtil.createPopup(shareFullView).showAt(shareFullView);
                break;
        }
        shareType = type;
    }

    /**
     * Receives the outcome of both share buttons on either card. Success shows a toast and
     * dismisses a popup chosen by shareType, errors show the exception message, and cancel shows a
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
            switch (shareType) {
                case SHARE_TYPE_DAY:
                    popupUtil.dismiss(shareFullView);
                    break;
                case SHARE_TYPE_FULL:
                    // 关闭小窗口
                    popupUtil.dismiss(shareDayView);
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消");
        }
    };


    /**
     * 完全化分享
     */
    class ShareviewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ImageView popupBg;
        @BindView(R.id.pray_share_user_head)
        ImageView prayShareUserHead;
        @BindView(R.id.pray_share_user_name)
        TextView prayShareUserName;
        @BindView(R.id.pray_share_content)
        TextView prayShareContent;
        @BindView(R.id.pray_tv_days)
        TextView prayTvDays;
        @BindView(R.id.complete_pray_date)
        TextView completePrayDate;
        @BindView(R.id.pray_share_qr_code)
        ImageView prayShareQrCode;
        @BindView(R.id.pray_tv_send_share_wechat)
        ImageView prayTvSendShareWechat;
        @BindView(R.id.pray_tv_send_share_circle_of_friends)
        ImageView prayTvSendShareCircleOfFriends;
        @BindView(R.id.pray_iv_close)
        ImageView prayIvClose;
        @BindView(R.id.pray_iv_load)
        ImageView prayIvLoad;
        /**
         * Used only to get a Context for loading the avatar.
         */
        private final View rootView;

        ShareviewHolder(View root) {
            ButterKnife.bind(this, root);
            rootView = root;
            // Consuming every touch on the card keeps taps on it from reaching the views behind
            // it.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        public void bind(final BlessBean bless) {
            Context context = rootView.getContext();
            String nickName = bless.getNickName();
            // A missing or empty nickname falls back to the customer id.
            if (nickName == null || TextUtils.isEmpty(nickName)) {
                nickName = bless.getCustomerId();
            }
            prayShareUserName.setText(nickName);
            Glide.with(context).load(bless.getPortrait()).apply(new RequestOptions().placeholder(R.drawable.ic_def_head)).circleCrop().into(prayShareUserHead);
            QRutil.setQRcode(prayShareQrCode);
            prayShareContent.setText(bless.getContent());
            // The line combines the completed days with fabulousCount, the activity's running
            // blessing count.
            prayTvDays.setText(getString(R.string.text_pray_days_num_and_pray, bless.getCompleted(),
                    fabulousCount));
            // The date comes from the first progress entry's createTime, converted by
            // DateUtil.getMapDate with the two given patterns. With no progress or no entries, the
            // view keeps its previous text.
            if(blessProgress != null) {
                if (blessProgress.getBless() != null && blessProgress.getBless().size() > 0) {
                    completePrayDate.setText(DateUtil.getMapDate("yyyy.MM.dd", "yyyy-MM-dd",
                            blessProgress.getBless().get(0).getCreateTime()) + " 完成祈福");
                }
            }
        }

        @OnClick({R.id.pray_iv_close, R.id.popup_bg, R.id.pray_iv_load,
                R.id.pray_tv_send_share_wechat, R.id.pray_tv_send_share_circle_of_friends})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pray_iv_close:
                case R.id.popup_bg:
                    // 关闭小窗口
                    popupUtil.dismiss(shareFullView);
                    break;
                case R.id.pray_iv_load:
                    // The download button is hidden before the card is captured. It stays gone
                    // after a successful save and returns after a failure, while a refused
                    // permission leaves it invisible.
                    prayIvLoad.setVisibility(View.INVISIBLE);
                    PermissionsUtils.getInstance().chekPermissions(MinePrayActivity.this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            shareBitmap = BitmapUtil.createBitmapByViewAll(cardView);
                            // A result of 0 counts as success. The captured bitmap is recycled
                            // after either outcome because it is only used for saving.
                            int resultSave = BitmapUtil.saveBitmap2Album(MinePrayActivity.this, shareBitmap, "/zhiwozhixiang");
                            if (resultSave == 0) {
                                showToast("保存成功");
                                prayIvLoad.setVisibility(View.GONE);
                            } else {
                                // 保存失败将button 显示回来
                                showToast("保存失败");
                                prayIvLoad.setVisibility(View.VISIBLE);
                            }
                            // 回收
                            shareBitmap.recycle();
                        }

                        @Override
                        public void forbitPermissons() {

                        }
                    });


                    break;
                case R.id.pray_tv_send_share_wechat:
                    // 分享到微信
                    Bitmap createBitmap = BitmapUtil.createBitmapByViewAll(cardView);
                    ShareUtil.shareToWeiXin(MinePrayActivity.this, createBitmap, shareListener,"");
                    break;
                case R.id.pray_tv_send_share_circle_of_friends:
                    // 分享到微信朋友圈
                    Bitmap createBitmapWinXingCfriend = BitmapUtil.createBitmapByViewAll(cardView);
                    ShareUtil.shareToWeiXinCircle(MinePrayActivity.this, createBitmapWinXingCfriend, shareListener,"");
                    break;
            }
        }

    }

    /**
     * 每日分享
     */
    class ShareDayviewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.share_bg)
        ImageView shareBg;
        @BindView(R.id.pray_share_user_head)
        ImageView prayShareUserHead;
        @BindView(R.id.pray_share_user_name)
        TextView prayShareUserName;
        @BindView(R.id.day_pray_content)
        TextView dayPrayContent;
        @BindView(R.id.pray_share_content)
        TextView prayShareContent;
        @BindView(R.id.pray_tv_days)
        TextView prayTvDays;
        @BindView(R.id.pray_share_qr_code)
        ImageView prayShareQrCode;
        private final View rootView;
        @BindView(R.id.pray_iv_load)
        ImageView prayIvLoad;

        ShareDayviewHolder(View root) {
            ButterKnife.bind(this, root);
            rootView = root;
            // Touches on the daily card are consumed in the same way as on the full card.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        @OnClick({R.id.pray_iv_close, R.id.popup_bg, R.id.pray_iv_load,
                R.id.pray_tv_send_share_wechat, R.id.pray_tv_send_share_circle_of_friends})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pray_iv_close:
                case R.id.popup_bg:
                    // 关闭小窗口
                    popupUtil.dismiss(shareDayView);
                    break;
                case R.id.pray_iv_load:
                    // Same save flow as the full card: hide the button, capture the card and save
                    // it, then hide it on 0 or show it again otherwise.
                    prayIvLoad.setVisibility(View.INVISIBLE);
                    PermissionsUtils.getInstance().chekPermissions(MinePrayActivity.this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            shareBitmap = BitmapUtil.createBitmapByViewAll(cardView);
                            int resultSave = BitmapUtil.saveBitmap2Album(MinePrayActivity.this, shareBitmap, "/zhiwozhixiang");
                            if (resultSave == 0) {
                                showToast("保存成功");
                                prayIvLoad.setVisibility(View.GONE);
                            } else {
                                // 保存失败将button 显示回来
                                showToast("保存失败");
                                prayIvLoad.setVisibility(View.VISIBLE);
                            }
                            // 回收
                            shareBitmap.recycle();
                        }

                        @Override
                        public void forbitPermissons() {

                        }
                    });
                    break;
                case R.id.pray_tv_send_share_wechat:
                    // 分享到微信
                    Bitmap createBitmap = BitmapUtil.createBitmapByView(cardView);
                    ShareUtil.shareToWeiXin(MinePrayActivity.this, createBitmap, shareListener, "");
                    break;
                case R.id.pray_tv_send_share_circle_of_friends:
                    // 分享到微信朋友圈
                    Bitmap createBitmapWinXingCfriend = BitmapUtil.createBitmapByView(cardView);
                    ShareUtil.shareToWeiXinCircle(MinePrayActivity.this, createBitmapWinXingCfriend, shareListener, "");
                    break;
            }
        }

        /**
         * Fills the daily card from the given record and from activity state: the first progress
         * entry's content, the stored record's content and fabulousCount.
         */
        public void bind(final BlessBean bless) {
            Context context = rootView.getContext();
            String nickName = bless.getNickName();
            if (nickName == null || TextUtils.isEmpty(nickName)) {
                nickName = bless.getCustomerId();
            }
            prayShareUserName.setText(nickName);
            Glide.with(context).load(bless.getPortrait()).apply(new RequestOptions().placeholder(R.drawable.ic_def_head)).circleCrop().into(prayShareUserHead);
            QRutil.setQRcode(prayShareQrCode);
            // 背景图切圆角
            shareBg.setImageBitmap(BitmapUtil.fillet(((BitmapDrawable)shareBg.getDrawable()).getBitmap(),0, 8));
            // 判断祈福供奉信息是否为空
            if (blessProgress != null && blessProgress.getBless() != null) {
                if (blessProgress.getBless() != null && blessProgress.getBless().size() > 0) {
                    dayPrayContent.setText(blessProgress.getBless().get(0).getContent());
                }
            }
            // 祈福内容、已完成祈福天数及收到的祝福
            prayShareContent.setText(MinePrayActivity.this.bless.getContent());
            prayTvDays.setText(getString(R.string.text_pray_days_num_and_pray, bless
                    .getCompleted(), fabulousCount));
        }

    }


    /**
     * 设置弹窗：设为公开或隐私、分享、完成或结束祈福、取消、设置背景
     */
    class SettingViewHolder implements View.OnClickListener{

        @BindView(R.id.popup_tv_up_load_bg)
        TextView popupTvUpLoadBg;
        @BindView(R.id.popup_tv_set_public)
        TextView popupTvSetPublic;
        @BindView(R.id.popup_tv_complete_bless)
        TextView popupTvCompleteBless;
        @BindView(R.id.popup_tv_stop_bless)
        TextView popupTvStopBless;
        @BindView(R.id.popup_tv_cancel)
        TextView popupTvCancel;
        @BindView(R.id.popup_tv_share)
        TextView popupTvShare;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        /**
         * Binds the fields, then registers this holder as the single click listener for all seven
         * views.
         */
        public SettingViewHolder(View settingPopupView) {
            ButterKnife.bind(this,settingPopupView);
            bindClicks();
        }

        /**
         * 控件监听
         */
        private void bindClicks() {
            popupTvUpLoadBg.setOnClickListener(this);
            popupTvSetPublic.setOnClickListener(this);
            popupTvCompleteBless.setOnClickListener(this);
            popupTvStopBless.setOnClickListener(this);
            popupTvShare.setOnClickListener(this);
            popupTvCancel.setOnClickListener(this);
            popupBg.setOnClickListener(this);
        }

        /**
         * Leaves the items unchanged when no record is stored. isPublic "1" offers making the
         * record private, and any other value offers making it public. A totalDay of 0 shows
         * complete instead of stop. Share appears only when isFabulous is not "1" and the progress
         * list has at least one entry. In every other case share and complete are both hidden,
         * overriding the totalDay choice.
         */
        public void refresh(){
            if(bless != null) {
                // 设置可见用户
                if(bless.getIsPublic().equals("1")){
                    popupTvSetPublic.setText("仅自己可见");
                } else {
                    popupTvSetPublic.setText("所有人可见");
                }
                // 总天数为 0 显示完成祈福，否则显示结束祈福
                if(bless.getTotalDay() == 0){
                    popupTvStopBless.setVisibility(View.GONE);
                    popupTvCompleteBless.setVisibility(View.VISIBLE);
                } else {
                    popupTvCompleteBless.setVisibility(View.GONE);
                    popupTvStopBless.setVisibility(View.VISIBLE);
                }
                // 判断有无祈福进度显示分享按钮
                if(isFabulous.equals("1") || blessProgress == null){
                    popupTvShare.setVisibility(View.GONE);
                    popupTvCompleteBless.setVisibility(View.GONE);
                } else if(blessProgress != null) {
                    if(blessProgress == null || blessProgress.getBless() == null){
                        popupTvShare.setVisibility(View.GONE);
                        popupTvCompleteBless.setVisibility(View.GONE);
                    } else if(blessProgress != null && (blessProgress == null ||
                            blessProgress.getBless() == null || blessProgress.getBless().size() == 0)){
                        popupTvShare.setVisibility(View.GONE);
                        popupTvCompleteBless.setVisibility(View.GONE);
                    } else {
                        popupTvShare.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Each item starts its action and dismisses the settings popup. The presenter's callbacks
         * then update the screen.
         */
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                // Changing the background needs storage permission. The popup closes whether
                // permission is granted or refused, and a grant opens the image picker.
                case R.id.popup_tv_up_load_bg:
                    // 设置背景图
                    PermissionsUtils.getInstance().chekPermissions(MinePrayActivity.this, new String[]
                                    {Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new PermissionsUtils.IPermissionsResult() {
                                @Override
                                public void passPermissons() {
                                    // 图库获取照片
                                    pickImage();

                                    popupUtil.dismiss(settingPopupView);
                                }

                                @Override
                                public void forbitPermissons() {
                                    popupUtil.dismiss(settingPopupView);
                                }
                            });

                    break;
                // Requests the opposite visibility: isPublic "1" sends 0, and any other value
                // sends 1. showBlessLikeState flips the local flag in the same way.
                case R.id.popup_tv_set_public:
                    // 设置公开或隐私
                    int requestType = !bless.getIsPublic().equals("1") ? 1 : 0;
                    ((ApiContracts.PrayContracts.BlessPresenter) presenter).loadBlessPage(bless.getId(), requestType);
                    popupUtil.dismiss(settingPopupView);
                    break;
                case R.id.popup_tv_cancel:
                    // 取消操作
                    popupUtil.dismiss(settingPopupView);

                    break;
                // Sends the record id and the owner id to reportBless, whose success path is
                // showBlessShareState.
                case R.id.popup_tv_complete_bless:
                    // 完成
                    ((ApiContracts.PrayContracts.BlessPresenter) presenter).reportBless(bless.getId(), bless.getCustomerId());
                    popupUtil.dismiss(settingPopupView);
                    break;
                // Same card choice as after a completion: state "3" opens the full card, other
                // states the daily card.
                case R.id.popup_tv_share:
                    // 分享
                    if (bless.getState().equals("3")) {
                        showSharePopup(SHARE_TYPE_FULL);
                    } else {
                        showSharePopup(SHARE_TYPE_DAY);
                    }
                    popupUtil.dismiss(settingPopupView);

                    break;
                // Stops the record through loadBless; showBlessReportState handles the success
                // state.
                case R.id.popup_tv_stop_bless:
                    // 停止祈福
                    ((ApiContracts.PrayContracts.BlessPresenter) presenter).loadBless(bless.getId());
                    popupUtil.dismiss(settingPopupView);

                    break;
                case R.id.popup_bg:
                    popupUtil.dismiss(settingPopupView);
                    break;
            }

        }
    }

    /**
     * On success the adapter's month mode is set to -1, the record is re-requested and
     * needRefreshBg is set, so the header image is reloaded and re-measured.
     */
    @Override
    public void showBlessState(PratResponseState data) {
        String state = data.getState();
        if (state != null && state.equals("1")) {
            userInfoAdapter.setMonthMode(-1);
            ((ApiContracts.PrayContracts.BlessPresenter) presenter).shareBless(blessId,blessIndex);
            PrayActivity.needRefresh = true;
            needRefreshBg = true;
        }
    }


    /**
     * Toggles the local isPublic flag between "1" and "0", which changes the settings text at the
     * next refresh, and sets PrayActivity.needRefresh.
     */
    @Override
    public void showBlessLikeState(PratResponseState data) {
        if (bless.getIsPublic().equals("1")) {
            bless.setIsPublic("0");
            showToast("已设为隐私,将无法收到他人的祝福");
        } else {
            bless.setIsPublic("1");
            showToast("已设为公开");

        }
        PrayActivity.needRefresh = true;
    }

    @Override
    public void showBlessError(String msg) {
        // Without a network connection a fixed message replaces the presenter's text.
        if (!SystemFacade.isOnInternet(MinePrayActivity.this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    public ApiContracts.PrayContracts.BlessPresenter createPresenter() {
        return new BlessPresenter();
    }

    @Override
    protected void beforeSetContentView() {
        // With ADJUST_PAN the window is panned instead of resized when the keyboard opens, so the
        // collapsing header keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded with the read and write storage pair that every chekPermissions
        // call here requests, not with the array the system returned.
        PermissionsUtils.getInstance().onRequestPermissionsResult(MinePrayActivity.this, requestCode, new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
    }

    /**
     * Clears the camera name and path, then starts an image picker. The intent is created with
     * ACTION_PICK, but setAction switches it to ACTION_OPEN_DOCUMENT.
     */
    private void pickImage() {
        picName = "";
        picPath = "";
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(intent, pickRequestCode);
    }

    /**
     * Starts the crop action on the picked image at a 3:4 aspect without scaling. The JPEG is
     * written to crop.jpg in the external cache dir, and the result returns with request code 1.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 期待进行裁减
        intent.putExtra("crop", "true");
        // 裁减的尺寸
        intent.putExtra("aspectX", 3); // 宽度比例
        intent.putExtra("aspectY", 4); // 高度比例
        // 是否等比例缩放
        intent.putExtra("scale", false);


        // 放在外存的裁减后图片的路径
        File file = new File(getExternalCacheDir(), "/crop.jpg");
        // Kept in a field because the crop result intent is not read; onActivityResult finds the
        // file through cropUri.
        cropUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

        intent.putExtra("outputFormat", "JPEG");
        startActivityForResult(intent, 1);
    }

    // 拍照

    private void takePhoto() {
        // Works only with mounted external storage. The photo goes to a timestamped file in the
        // external cache dir, and the result returns with request code 2.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picName = "Camera" + System.currentTimeMillis() + ".jpg";
            File file = new File(getExternalCacheDir(), picName);
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            startActivityForResult(intent, 2);
        } else {
            showToast("请确认已插入内存卡！");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result stops here, so a cancelled crop leaves the background unchanged and
        // nothing is uploaded.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (requestCode == 2) {
            // 拍照
            picPath = Environment.getExternalStorageDirectory() + "/" + picName;
        }

        if (requestCode == 1) {
            // 裁剪过后的图片
            File cropFile = FileUtil.uriToFile(cropUri);

            // The cropped file and its decoded bitmap are passed to BitmapUtil.mixCompress with
            // 500 before the file is shown and measured.
            BitmapUtil.mixCompress(FileUtil.fileToBitmap(this, cropFile), cropFile, 500);

            if (cropUri != null) {
                // 显示到背景图
                Glide.with(MinePrayActivity.this).load(cropFile).into(prayIvBg);
            }
            // The upload receives entry 1 of this size array before entry 0, together with
            // blessId, the file and imageType.
            int[] imageWidthHeight = BitmapUtil.getImageWidthHeight(cropFile);
            // 关闭
            if (popupUtil != null) {
                popupUtil.dismiss(settingPopupView);
            }

            ((ApiContracts.PrayContracts.BlessPresenter) presenter).uploadBlessImage(
                    blessId, cropFile, imageWidthHeight[1], imageWidthHeight[0], imageType);
        }

        // A picked image goes to the crop step first; the upload happens only when the crop result
        // arrives with code 1.
        if (requestCode == pickRequestCode && data != null && data.getData() != null) {
            // 裁减
            cropImage(data.getData());
        }
    }



    /**
     * uri路径转换
     *
     * @param activity
     * @param uri
     * @return
     */
    public static Cursor getImageCursor(Activity activity, Uri uri) {
        // Reads column 0 of the first row and keeps the text after its last colon as an image id:
        // "img:42" gives "42". It then returns a MediaStore cursor positioned on the row with that
        // _ID, or null when either query returns null. The caller must close the returned cursor.
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return null;

        // 获取图片在手机中的标识
        cursor.moveToFirst();
        String imagePropertyStr = cursor.getString(0);
        imagePropertyStr = imagePropertyStr.substring(imagePropertyStr.lastIndexOf(":") + 1);
        cursor.close();

        // 查询SD卡中的图片，如果有其标识，则取出其信息，返回Cursor
        String selectionStr = MediaStore.Images.Media._ID + " = ? ";
        cursor = activity.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                selectionStr, new String[]{imagePropertyStr}, null);
        if (cursor == null) return null;
        cursor.moveToFirst();
        return cursor;
    }

    @Override
    protected void onDestroy() {
        needRefreshBg = true;
        super.onDestroy();
    }
}
