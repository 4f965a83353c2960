/*
 * Shows generated names in a pager and lets the user switch between a free tier and three paid
 * tiers from a horizontal title list. loadData requests tier "0", and showNameListItems records
 * which paid tiers are unlocked and fills the name pager. Choosing a locked tier swaps in an
 * unlock panel whose button starts PayActivity, while choosing an unlocked tier reloads its list
 * by tier number. After payment, either from PayActivity's result or from a PayStatus event
 * confirmed with the server, payCode picks the tier to reload. Liking names and sharing or saving
 * a rounded screenshot run through popups that share one PopupUtil.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.NameLibraryEntity;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameTitleOneAdapter;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameViewPagerAdapter;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeEightFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeOneFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeTenFragment;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameListPresenterImpl;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.CustomViewPager;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.date.DateUtil;
import com.android.utils.file.BitmapUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.PermissionsUtils;
import com.android.utils.system.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NameLibraryActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameListView, NameViewPagerAdapter.LikeListener {
    private static PopupUtil sharedPopupUtil;
    /**
     * PAGE_0 to PAGE_2 pick which of the three lower pagers switchTab shows; PAGE_0 to PAGE_6 also
     * index the seven tab layouts in selectTabTwo.
     */
    private static final int PAGE_0 = 0;
    private static final int PAGE_1 = 1;
    private static final int PAGE_2 = 2;
    private static final int PAGE_3 = 3;
    private static final int PAGE_4 = 4;
    private static final int PAGE_5 = 5;
    private static final int PAGE_6 = 6;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_two_hundred)
    LinearLayout line_two_hundred;
    @BindView(R.id.btn_unlock)
    Button btnUnLock;
    @BindView(R.id.home_name_pager)
    CustomViewPager mCustomViewpageAr;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.txt_good_name)
    TextView txt_good_name;
    @BindView(R.id.txt_share)
    TextView txt_share;
    @BindView(R.id.txt_name_type)
    TextView mNametype;
    @BindView(R.id.imageView32)
    ImageView imageViewb;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * These views are looked up by id in initViews rather than bound, and they must be set before
     * switchTab runs, because it changes their visibility and adapters.
     */
    private CustomViewPager pagerOne;
    private LinearLayout oneLayout;
    private LinearLayout driverLayout;
    private LinearLayout sexLayout;
    private LinearLayout carLayout;
    private LinearLayout controlLayout;
    private LinearLayout ownLayout;
    private LinearLayout sevenLayout;
    private int year;
    private StringBuffer bufferOne;
    private StringBuffer bufferTwo;
    /**
     * One PopupUtil instance serves the hint, share and pay popups; each dismiss call passes the
     * popup view it wants closed.
     */
    private PopupUtil popupUtil;
    NameTitleOneAdapter titleAdapter;
    private View payPopupView;
    private ViewHolder payViewHolder;
    private String name;
    private String birthDay;
    private String sex;
    private String nameHistory;
    private String payTitle;
    private ParHelper parHelper;
    private String orderNo;
    private CustomViewPager pagerEight;
    private List<Fragment> homeOneFragments;
    private List<Fragment> homeEightFragments;
    private HomeOnePagerAdapter homeOneAdapter;
    HomeEightPagerAdapter eightAdapter;
    private List<Fragment> homeTenFragments;
    HomeTenPagerAdapter tenAdapter;
    NameViewPagerAdapter pagerAdapter;
    List<NameListEntity.NameListBean> nameList;
    private CustomViewPager pagerTen;
    /**
     * handler, autoScroll, currentPage and scrollInterval drive autoScrollTask, which reposts
     * itself on this handler every scrollInterval milliseconds.
     */
    private Handler handler = new Handler();
    private boolean autoScroll = true; // 控制自动滚动的开关
    private int currentPage = 0;
    private int scrollInterval = 3000; // 3 seconds

    /**
     * Holds "1" while the PAGE_1 pager is shown and "0" otherwise; setLayoutsSelectedIfHome
     * changes layout selection only when this is "0".
     */
    private String tabMode2 = "0";
    private long startTime;
    /**
     * Unlock flags for the three paid tiers, copied as text from the list response. A value of "0"
     * makes the tab listener show the unlock panel instead of loading names, and null (no response
     * yet) makes a tap on that tier do nothing.
     */
    private String classicState;
    private String finePickState;
    private String exclusiveState;
    /**
     * nameId, payCode and amount go with every purchase request. amount is set only when a paid
     * title is tapped after the list has loaded, and startPayActivity parses it as a double.
     */
    private String nameId;
    private String payCode;
    private String amount;

    private View hintView;
    private DeleteHintViewHolder deleteHintHolder;
    private int popupState;
    private View sharePopupView; // 分享popup的View
    private ShareviewHolder shareViewHolder;
    private Bitmap shareBitmap; // 保存用于分享的图片Bitmap

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_library;
    }

    @Override
    public ApiContracts.NameContracts.NameListPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        // Adds the status-bar height from getStateBar2 to the toolbar's top padding so the toolbar
        // content sits below the status bar.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        initTitleList();
        mCustomViewpageAr.setPagingEnabled(true);
        String nameFirst = PrefHelper.getNameFirst(getApplicationContext());
        // The mask screen opens only on the first visit: the flag is stored as the text "true"
        // before that screen starts, so later visits skip it.
        if (!nameFirst.equals("true")) {
            PrefHelper.setNameFirst(getApplicationContext(), "true");
            startActivity(NameMaskActivity.class, null);
        }
        oneLayout = (LinearLayout) findViewById(R.id.home_layout);
        driverLayout = (LinearLayout) findViewById(R.id.home_driver_layout);
        carLayout = (LinearLayout) findViewById(R.id.home_car_layout);
        controlLayout = (LinearLayout) findViewById(R.id.home_control_layout);
        ownLayout = (LinearLayout) findViewById(R.id.home_own_layout);
        pagerOne = (CustomViewPager) findViewById(R.id.home_manager_pager);

        pagerEight = (CustomViewPager) findViewById(R.id.home_two_pager);
        pagerTen = (CustomViewPager) findViewById(R.id.home_three_pager);
        sexLayout = (LinearLayout) findViewById(R.id.home_sex_layout);
        sevenLayout = (LinearLayout) findViewById(R.id.home_seven_layout);
        pagerOne.setPagingEnabled(true);
        pagerEight.setPagingEnabled(true);
        pagerTen.setPagingEnabled(true);
        // switchTab turns the share views on; the setShareVisible(false) at the end of this method
        // hides them again, so the screen starts with them hidden.
        switchTab(PAGE_0);

        // Falls back to the year after the current one when the caller sent no year extra.
        year = getIntent().getIntExtra("year", DateUtil.getCurrentYear() + 1);

        if (payPopupView == null)
            payPopupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        if (payViewHolder == null) {
            payViewHolder = new ViewHolder(payPopupView);
        }
        // requestWeChatPay and queryPayStatus use this helper to create orders and to check their
        // status.
        parHelper = new ParHelper<>(FateDataModel.getInstance());
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration lets weiXinPayCallBack receive PayStatus events and pairs with the
            // unregister in onDestroy; the isRegistered check avoids the exception EventBus throws
            // when a subscriber registers twice.
            EventBus.getDefault().register(this);
        }
        setShareVisible(false);
    }

    private void setShareVisible(boolean visible) {
        if (visible) {
            imageViewb.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
        } else {
            imageViewb.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a fresh one-fragment list and adapter for the chosen pager and hides the
     * other two pagers. PAGE_1 sets tabMode2 to "1", which makes later selectTabTwo calls leave
     * layout selection alone. Only PAGE_2 hides the seven tab layouts with INVISIBLE, which keeps
     * their space, instead of GONE.
     */
    private void switchTab(int btnPosition) {
        setShareVisible(true);
        if (btnPosition == PAGE_0) {
            tabMode2 = "0";
            pagerOne.setVisibility(View.VISIBLE);
            pagerEight.setVisibility(View.GONE);
            pagerTen.setVisibility(View.GONE);
            homeOneFragments = new ArrayList<>();
            homeOneFragments.add(new HomeOneFragment());
            homeOneAdapter = new HomeOnePagerAdapter(getSupportFragmentManager());
            pagerOne.setAdapter(homeOneAdapter);
            pagerOne.addOnPageChangeListener(new TabPageListener());
            pagerOne.setCurrentItem(0);
            pagerOne.setOffscreenPageLimit(6);
            selectTabTwo(0);
            oneLayout.setVisibility(View.GONE);
            driverLayout.setVisibility(View.GONE);
            carLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            ownLayout.setVisibility(View.GONE);
            sexLayout.setVisibility(View.GONE);
            sevenLayout.setVisibility(View.GONE);
        } else if (btnPosition == PAGE_1) {
            tabMode2 = "1";
            pagerOne.setVisibility(View.GONE);
            pagerEight.setVisibility(View.VISIBLE);
            pagerTen.setVisibility(View.GONE);

            homeEightFragments = new ArrayList<>();
            homeEightFragments.add(new HomeEightFragment());
            eightAdapter = new HomeEightPagerAdapter(getSupportFragmentManager());
            pagerEight.setAdapter(eightAdapter);
            pagerEight.addOnPageChangeListener(new EightPageListener());
            pagerEight.setCurrentItem(0);
            pagerEight.setOffscreenPageLimit(1);
            selectTabOne(0);
            carLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            ownLayout.setVisibility(View.GONE);
            sexLayout.setVisibility(View.GONE);
            sevenLayout.setVisibility(View.GONE);
            oneLayout.setVisibility(View.GONE);
            driverLayout.setVisibility(View.GONE);
        } else if (btnPosition == PAGE_2) {
            tabMode2 = "0";
            pagerTen.setVisibility(View.VISIBLE);
            pagerOne.setVisibility(View.GONE);
            pagerEight.setVisibility(View.GONE);

            homeTenFragments = new ArrayList<>();
            homeTenFragments.add(new HomeTenFragment());
            tenAdapter = new HomeTenPagerAdapter(getSupportFragmentManager());
            pagerTen.setAdapter(tenAdapter);
            pagerTen.addOnPageChangeListener(new TabPageListener());
            pagerTen.setCurrentItem(0);
            pagerTen.setOffscreenPageLimit(0);
            selectTabTwo(PAGE_0);
            oneLayout.setVisibility(View.INVISIBLE);
            driverLayout.setVisibility(View.INVISIBLE);
            carLayout.setVisibility(View.INVISIBLE);
            controlLayout.setVisibility(View.INVISIBLE);
            ownLayout.setVisibility(View.INVISIBLE);
            sexLayout.setVisibility(View.INVISIBLE);
            sevenLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // These four titles appear in rvList in this order, and the tab listener switches on these
        // exact strings.
        List<String> titles = new ArrayList<>();
        titles.add("免费好名");
        titles.add("经典好名");
        titles.add("精选好名");
        titles.add("专属好名");
        titleAdapter.setNewData(titles);
        Intent mIntent = getIntent();
        name = mIntent.getStringExtra("name");
        sex = mIntent.getStringExtra("sex");
        nameHistory = mIntent.getStringExtra("namehistory");
        // A namehistory extra of "history" keeps the time as given. Any other value, or none,
        // appends seconds, so "08:30" becomes "08:30:00". A missing time extra becomes the text
        // "null" through string concatenation.
        if (nameHistory != null) {
            if (nameHistory.equals("history")) {
                birthDay = mIntent.getStringExtra("time") + "";
            } else {
                birthDay = mIntent.getStringExtra("time") + ":" + "00";
            }
        } else {
            birthDay = mIntent.getStringExtra("time") + ":" + "00";
        }

        // The stored birthday and the buy tag "0" describe this first request; the tab listener
        // overwrites the tag with "1", "2" or "3" for paid tiers.
        PrefHelper.setBirthDay(getApplicationContext(), birthDay + "");
        setLoadingBackgroundColorName("#EBEBEB", mCustomViewpageAr);
        // The loading view stays until showNameListItems calls hideLoading or replaces it with an
        // error view.
        showLoadingMode(2);
        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("0", name, sex, birthDay, UserUtil.getCustomerId());
        PrefHelper.setBuyNameTag(getApplicationContext(), "0");
    }

    @OnClick({R.id.txt_share, R.id.btn_unlock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_share:
                startActivity(OwnNameLikeVoteActivity.class, null);

                break;
            case R.id.btn_unlock:
                // The unlock button's text, set by the tab listener when a locked tier is chosen,
                // decides the pay code and title. Text that matches none of the three leaves the
                // previous payCode and payTitle in place.
                String amountTag = btnUnLock.getText().toString();
                if (amountTag.equals("获取经典好名")) {
                    payCode = "QMT";
                    payTitle = "起名馆经典名库";
                } else if (amountTag.equals("获取精选好名")) {
                    payCode = "QME";
                    payTitle = "起名馆精选名库";
                } else if (amountTag.equals("获取专属好名")) {
                    payCode = "QMV";
                    payTitle = "起名馆专属名库";
                }

                startPayActivity();
                break;
        }
    }

    private void startPayActivity() {
        Intent intentAll = new Intent();
        // The list holds alternating keys and values, so each key is added right before its value;
        // PayActivity receives it together with the order url, price and title.
        ArrayList<String> stringslist = new ArrayList<>();
        stringslist.add("customerId");
        stringslist.add(UserUtil.getCustomerId());

        stringslist.add("customerId");
        stringslist.add(UserUtil.getCustomerId());

        stringslist.add("nameId");
        stringslist.add(nameId);

        stringslist.add("amount");
        stringslist.add(amount);

        stringslist.add("code");
        stringslist.add(payCode);

        intentAll.putExtra("url", "pay/nameOrder");
        // amount holds text such as "800", which is parsed here to 800.0 for the price extra.
        intentAll.putExtra("price", Double.parseDouble(amount));
        intentAll.putStringArrayListExtra("list", stringslist);
        intentAll.putExtra("title", payTitle);
        // Request code 3 is the one onActivityResult checks for.
        startActivityForResult(PayActivity.class, 3, intentAll);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from PayActivity reloads the purchased tier: QMT maps to tier "1",
        // QME to "2" and QMV to "3", the same mapping queryPayStatus uses. The name pager is then
        // shown and the unlock panel hidden.
        if (requestCode == 3 && resultCode == 1) {
            if (payCode.equals("QMT")) {
                ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("1", name, sex, birthDay, UserUtil.getCustomerId());
            } else if (payCode.equals("QME")) {
                ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("2", name, sex, birthDay, UserUtil.getCustomerId());
            } else if (payCode.equals("QMV")) {
                ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("3", name, sex, birthDay, UserUtil.getCustomerId());
            }
            setContentVisibility(View.VISIBLE, View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Title taps arrive as child clicks on an item's buy_type view. The list is scrolled to
        // the target from findScrollTarget first, and then the tapped title's text picks the tier.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                int scrollToPosition = findScrollTarget(position);
                rvList.scrollToPosition(scrollToPosition);
                if (id == R.id.buy_type) {
                    // Passes the tapped position to the adapter and reads the title string from
                    // the adapter's data at that same position.
                    titleAdapter.selectPosition(position);
                    String buyTitle = (String) adapter.getData().get(position);
                    switch (buyTitle) {
                        // The case labels must match the titles set in loadData.
                        case "免费好名": {
                            // The free tier hides the share views and always reloads tier "0"
                            // without checking any unlock flag.
                            setShareVisible(false);
                            setContentVisibility(View.VISIBLE, View.GONE);
                            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("0", name, sex, birthDay, UserUtil.getCustomerId());
                            PrefHelper.setBuyNameTag(getApplicationContext(), "0");
                            break;
                        }
                        case "经典好名": {
                            // For each paid tier, a null flag means no list response has arrived
                            // and the tap changes nothing. A "0" flag shows the unlock panel, sets
                            // the button text that onViewClicked later maps to a pay code, and
                            // switches the lower pager; any other value reloads that tier. In both
                            // cases the buy tag, type label and amount are set, so amount is ready
                            // before the unlock button is pressed.
                            if (classicState != null) {
                                if (classicState.equals("0")) {
                                    setContentVisibility(View.GONE, View.VISIBLE);
                                    btnUnLock.setText("获取经典好名");
                                    txt_good_name.setText("提供50个经典好名");
                                    switchTab(PAGE_0);
                                } else {
                                    setContentVisibility(View.VISIBLE, View.GONE);
                                    ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("1", name, sex, birthDay, UserUtil.getCustomerId());
                                }
                                PrefHelper.setBuyNameTag(getApplicationContext(), "1");
                                mNametype.setText("经典好名");
                                amount = "200";
                            }
                            break;
                        }
                        case "精选好名": {
                            if (finePickState != null) {
                                if (finePickState.equals("0")) {
                                    setContentVisibility(View.GONE, View.VISIBLE);
                                    btnUnLock.setText("获取精选好名");
                                    txt_good_name.setText("提供20个经典好名");
                                    switchTab(PAGE_1);
                                } else {
                                    ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("2", name, sex, birthDay, UserUtil.getCustomerId());
                                    setContentVisibility(View.VISIBLE, View.GONE);
                                }
                                PrefHelper.setBuyNameTag(getApplicationContext(), "2");
                                amount = "800";
                                mNametype.setText("精选好名");
                            }
                            break;
                        }
                        case "专属好名": {
                            if (exclusiveState != null) {
                                if (exclusiveState.equals("0")) {
                                    setContentVisibility(View.GONE, View.VISIBLE);
                                    btnUnLock.setText("获取专属好名");
                                    txt_good_name.setText("提供5个经典好名");
                                    switchTab(PAGE_2);
                                } else {
                                    ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("3", name, sex, birthDay, UserUtil.getCustomerId());
                                    setContentVisibility(View.VISIBLE, View.GONE);
                                }
                                PrefHelper.setBuyNameTag(getApplicationContext(), "3");
                                amount = "1800";
                                mNametype.setText("专属好名");
                                mNametype.setTextColor(getResources().getColor(R.color.nametype));
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * The first value applies to the name pager and the second to the unlock panel with its two
     * pagers and share views, so callers pass VISIBLE, GONE for the name list and GONE, VISIBLE
     * for the unlock panel.
     */
    private void setContentVisibility(int firstVisibility, int secondVisibility) {
        mCustomViewpageAr.setVisibility(firstVisibility);

        line_two_hundred.setVisibility(secondVisibility);
        pagerOne.setVisibility(secondVisibility);
        pagerEight.setVisibility(secondVisibility);
        imageViewb.setVisibility(secondVisibility);
        cardView.setVisibility(secondVisibility);
    }

    /**
     * titleAdapter starts with no data and loadData fills it with the four titles, so this has to
     * run first.
     */
    private void initTitleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        titleAdapter = new NameTitleOneAdapter(R.layout.name_titleone_item, null);
        rvList.setAdapter(titleAdapter);
        List<NameLibraryEntity> list = new ArrayList<>();
        NameLibraryEntity entity = new NameLibraryEntity();
        list.add(entity);
        list.add(entity);
        list.add(entity);
        list.add(entity);
        list.add(entity);
    }

    @Override
    public void onLike(int position) {
        // Called through NameViewPagerAdapter.LikeListener with a position in nameList. Until the
        // hint dialog's cancel stores the NameLike flag as "true", every like also shows the hint.
        String nameLikeTag = PrefHelper.getNameLike(getApplicationContext());
        if (!nameLikeTag.equals("true")) {
            showHintDialog();
        }
        NameListEntity.NameListBean bean = nameList.get(position);
        // State "1" is treated as liked: loadNameList gets the full name and the state flips to
        // "0". Otherwise loadNameListFiltered gets the full name with name removed, so "AB" with
        // name "A" sends "B", plus both poetry lines joined by "|", and the state flips to "1".
        // The same list is pushed back to the adapter so its views redraw.
        if (nameList.get(position).getState().equals("1")) {
            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameList(bean.getFullName(), UserUtil.getCustomerId());
            nameList.get(position).setState("0");
            pagerAdapter.setNameList(nameList);
            pagerAdapter.notifyDataSetChanged();
        } else {
            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListFiltered(UserUtil.getCustomerId(),
                    bean.getFullName().replace(name, ""), name, bean.getFirPoetry() + "|" + bean.getSecPoetry());
            pagerAdapter.setLikePosition(position);
            nameList.get(position).setState("1");
            pagerAdapter.setNameList(nameList);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void showHintDialog() {
        // The hint view, its holder and popupUtil are built once; later calls only show the same
        // view again.
        if (hintView == null)
            hintView = getLayoutInflater().inflate(R.layout.hint_dialog, null);
        if (deleteHintHolder == null)
            deleteHintHolder = new DeleteHintViewHolder(hintView);
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(hintView).showAt(hintView);
    }

    @Override
    public void showNameListItems(NameListEntity entity) {
        // State "1" marks a usable response. fir, sec and thr are converted to text with + "" so
        // the tab listener can compare them with "0", and nameId is kept for purchases.
        if (entity.getState().equals("1")) {
            classicState = entity.getFir() + "";
            finePickState = entity.getSec() + "";
            exclusiveState = entity.getThr() + "";
            nameId = entity.getNameId();
            if (entity != null && entity.getNameList() != null) {
                // nameList, which onLike indexes, is replaced only when the response list is
                // non-empty; an empty list still gets a new adapter, which leaves the pager
                // holding that empty list.
                if (entity.getNameList().size() > 0) {
                    nameList = entity.getNameList();
                    pagerAdapter = new NameViewPagerAdapter(entity.getNameList(), NameLibraryActivity.this);
                    pagerAdapter.setLikeListener(this);
                    mCustomViewpageAr.setAdapter(pagerAdapter);
                } else {
                    pagerAdapter = new NameViewPagerAdapter(entity.getNameList(), NameLibraryActivity.this);
                    pagerAdapter.setLikeListener(this);
                    mCustomViewpageAr.setAdapter(pagerAdapter);
                }
            }
            hideLoading();
        } else {
            // Any other state shows the response message with a retry that reloads tier "0",
            // whichever title was selected.
            showErrorWithRetryIcon(entity.getMsg(),
                    new LoadingView.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            showLoadingMode(2);
                            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("0", name, sex, birthDay, UserUtil.getCustomerId());
                        }
                    }, R.drawable.ic_no_net);
        }
    }

    @Override
    public void showNameListError(String msg) {
        showToast(msg);
    }

    @Override
    public void showNameListStatus(String msg) {
        showToast(msg);
    }

    @Override
    public void showNameListDetail(NameDetailEntity entity) {

    }

    @Override
    public void showNameListResult(String msg) {
        // Shows the same retry view as a failed list response: retry shows loading and requests
        // tier "0".
        showErrorWithRetryIcon(msg,
                new LoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        showLoadingMode(2);
                        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("0", name, sex, birthDay, UserUtil.getCustomerId());
                    }
                }, R.drawable.ic_no_net);
    }

    public ApiContracts.NameContracts.NameListPresenter createPresenter() {
        return new NameListPresenterImpl();
    }

    /**
     * Maps a page of the PAGE_1 pager to one selected tab layout through setLayoutsSelected, then
     * moves pagerOne to that position. Positions outside 0 to 6 change no selection.
     */
    public void selectTabOne(int position) {
        if (position == 0) {
            setLayoutsSelected(false, false, true, false, false, false, false);
        } else if (position == 1) {
            setLayoutsSelected(false, false, false, true, false, false, false);
        } else if (position == 2) {
            setLayoutsSelected(false, false, true, false, false, false, false);
        } else if (position == 3) {
            setLayoutsSelected(false, false, false, true, false, false, false);
        } else if (position == 4) {
            setLayoutsSelected(false, false, false, false, true, false, false);
        } else if (position == 5) {
            setLayoutsSelected(false, false, false, false, false, true, false);
        } else if (position == 6) {
            setLayoutsSelected(false, false, false, false, false, false, true);
        }
        pagerOne.setCurrentItem(position);
    }

    private void setLayoutsSelected(boolean oneLayoutSelected, boolean driverLayoutSelected,
                                    boolean carLayoutSelected, boolean controlLayoutSelected,
                                    boolean ownLayoutSelected, boolean sexLayoutSelected,
                                    boolean sevenLayoutSelected) {
        oneLayout.setSelected(oneLayoutSelected);
        driverLayout.setSelected(driverLayoutSelected);
        carLayout.setSelected(carLayoutSelected);
        controlLayout.setSelected(controlLayoutSelected);
        ownLayout.setSelected(ownLayoutSelected);
        sexLayout.setSelected(sexLayoutSelected);
        sevenLayout.setSelected(sevenLayoutSelected);
    }


    /**
     * Position n selects the n-th of the seven layouts in field order, but through
     * setLayoutsSelectedIfHome, so while tabMode2 is "1" only pagerOne's current item moves.
     */
    public void selectTabTwo(int position) {
        if (position == PAGE_0) {
            setLayoutsSelectedIfHome(true, false, false, false, false, false, false);
        } else if (position == PAGE_1) {
            setLayoutsSelectedIfHome(false, true, false, false, false, false, false);
        } else if (position == PAGE_2) {
            setLayoutsSelectedIfHome(false, false, true, false, false, false, false);
        } else if (position == PAGE_3) {
            setLayoutsSelectedIfHome(false, false, false, true, false, false, false);
        } else if (position == PAGE_4) {
            setLayoutsSelectedIfHome(false, false, false, false, true, false, false);
        } else if (position == PAGE_5) {
            setLayoutsSelectedIfHome(false, false, false, false, false, true, false);
        } else if (position == PAGE_6) {
            setLayoutsSelectedIfHome(false, false, false, false, false, false, true);
        }
        pagerOne.setCurrentItem(position);
    }

    private void setLayoutsSelectedIfHome(boolean oneLayoutSelected, boolean driverLayoutSelected,
                                          boolean carLayoutSelected, boolean controlLayoutSelected,
                                          boolean ownLayoutSelected, boolean sexLayoutSelected,
                                          boolean sevenLayoutSelected) {
        if (tabMode2.equals("0")) {
            oneLayout.setSelected(oneLayoutSelected);
            driverLayout.setSelected(driverLayoutSelected);
            carLayout.setSelected(carLayoutSelected);
            controlLayout.setSelected(controlLayoutSelected);
            ownLayout.setSelected(ownLayoutSelected);
            sexLayout.setSelected(sexLayoutSelected);
            sevenLayout.setSelected(sevenLayoutSelected);
        }
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the view's current size. The canvas is filled
     * white first so transparent parts come out white, and the view is laid out at 0,0 with that
     * size before drawing. A view with zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap captureView(View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // 先用白色填充背景
        canvas.drawColor(Color.WHITE);
        // 设置 View 大小
        view.layout(0, 0, width, height);
        // 绘制 View
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Renders the whole name pager through BitmapUtil and rounds its corners with an 8dp radius
     * converted to pixels. The result goes into shareBitmap, which the share and save handlers use
     * later. The share popup and its holder are built once, while popupUtil is fetched again on
     * each call.
     */
    private void shareScreenshot() {
        Bitmap returnedBitmap = BitmapUtil.createBitmapByViewAll(mCustomViewpageAr);
        int bitmapHeight = toolbar.getHeight();
        shareBitmap = BitmapUtil.getRoundedCornerBitmap(returnedBitmap, ScreenUtil.dip2px(this, 8.0F));
        if (sharePopupView == null)
            sharePopupView = LayoutInflater.from(this).inflate(R.layout.popup_item_share_time, null);
        if (shareViewHolder == null) {
            shareViewHolder = new ShareviewHolder(sharePopupView);
        }
        shareViewHolder.timeShareIv.setImageBitmap(shareBitmap);

        popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(sharePopupView).showAt(sharePopupView);
        // The unrounded capture is recycled only after the rounded bitmap has been set on the
        // preview.
        returnedBitmap.recycle();
    }

    /**
     * Holds the share popup's views and sets their handlers: the background and the close icon
     * dismiss the popup, the two share icons pass shareBitmap and shareListener to ShareUtil, and
     * the download icon saves shareBitmap after a storage permission check.
     */
    class ShareviewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ImageView popupBg;
        @BindView(R.id.time_share_iv)
        ImageView timeShareIv;
        @BindView(R.id.time_tv_send_share_wechat)
        ImageView timeTvSendShareWechat;
        @BindView(R.id.time_tv_send_share_circle_of_friends)
        ImageView timeTvSendShareCircleOfFriends;
        @BindView(R.id.time_iv_close)
        ImageView timeIvClose;
        @BindView(R.id.timeiv_load)
        ImageView timeivLoad;

        ShareviewHolder(View view) {
            ButterKnife.bind(this, view);
            // Returning true consumes touches on the card, so they stop there instead of passing
            // to views behind it.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupUtil.dismiss(sharePopupView);
                }
            });
            timeIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupUtil.dismiss(sharePopupView);
                }
            });
            timeTvSendShareWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtil.shareToWeiXin(NameLibraryActivity.this, shareBitmap, shareListener, "");
                }
            });
            timeTvSendShareCircleOfFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtil.shareToWeiXinCircle(NameLibraryActivity.this, shareBitmap, shareListener, "");
                }
            });
            timeivLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionsUtils.getInstance().chekPermissions(NameLibraryActivity.this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            // A return value of 0 is read as success; only then is the bitmap
                            // recycled and the popup closed, so after a failed save both stay for
                            // another try.
                            int result = BitmapUtil.saveBitmap2Album(NameLibraryActivity.this, shareBitmap, "/zhiwozhixiang");
                            if (result == 0) {
                                showToast("保存成功");
                                shareBitmap.recycle();
                                popupUtil.dismiss(sharePopupView);

                            } else {
                                showToast("保存失败");
                            }
                        }

                        // A refused permission shows nothing and leaves the popup open.
                        @Override
                        public void forbitPermissons() {
                        }
                    });
                }
            });
        }
    }

    /**
     * Receives share outcomes. onResult and onCancel recycle shareBitmap and close the share
     * popup, while onError only shows the message and leaves the popup and bitmap in place.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Shows the platform name only when it equals the success text; any other name shows
            // the cancel text.
            if (platform.getName().equals("成功")) {
                showToast(platform.getName());
            } else {
                showToast("取消");
            }

            shareBitmap.recycle();
            popupUtil.dismiss(sharePopupView);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("取消");
            shareBitmap.recycle();
            popupUtil.dismiss(sharePopupView);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to PermissionsUtils with the same two storage permissions
        // that the download icon requests.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , grantResults);
    }

    public int findScrollTarget(int position) {
        int firstVisiblePosition = rvList.getChildLayoutPosition(rvList.getChildAt(0));
        // getChildAt counts only attached children, so these are the first and last titles
        // currently laid out.
        int lastVisiblePosition = rvList.getChildLayoutPosition(rvList.getChildAt(rvList.getChildCount() - 1));
        int itemCount = titleAdapter.getItemCount() - 1;
        int midPosition = (lastVisiblePosition - firstVisiblePosition) / 2;
        int targetRecommendedPosition;
        // 目标在可见区左侧，或在可见区内且更靠近左边时，向左偏移半个可见区；否则向右偏移
        if (firstVisiblePosition > position
                || lastVisiblePosition >= position && lastVisiblePosition - position > position - firstVisiblePosition) {
            targetRecommendedPosition = position - midPosition;
        } else {
            targetRecommendedPosition = position + midPosition;
        }
        // The target is clamped to 0 and the last index. With four titles and 0 to 2 visible, mid
        // is 1: tapping 2 gives 3, which stays 3, and tapping 0 gives -1, clamped to 0.
        if (targetRecommendedPosition < 0) {
            targetRecommendedPosition = 0;
        } else if (targetRecommendedPosition > itemCount) {
            targetRecommendedPosition = itemCount;
        }
        return targetRecommendedPosition;
    }

    /**
     * Holds the pay popup's views: alPay only shows a toast, weiXinPay starts requestWeChatPay,
     * the background dismisses the popup, and onCardTouch returns true so touches on the card are
     * consumed there.
     */
    class ViewHolder {
        @BindView(R.id.weiXinPay)
        TextView weiXinPay;
        @BindView(R.id.alPay)
        TextView alPay;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            bindListeners();
        }

        private void bindListeners() {
            cardView.setOnTouchListener((v, event) -> onCardTouch(v, event));
            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("支付宝功能暂未开启");
                }
            });
            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestWeChatPay();
                }
            });
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(payPopupView);
                }
            });
        }

        private boolean onCardTouch(View v, MotionEvent event) {
            return true;
        }
    }

    private void showPayPopup() {
        // Gets popupUtil if no popup has created it yet, then shows the pay popup view built once
        // in initViews.
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(payPopupView).showAt(payPopupView);
    }

    private void requestWeChatPay() {
        // Creates an order on "pay/nameOrder", the same path PayActivity receives, with the
        // current customer, nameId, amount and payCode. On success the order number goes into
        // orderNo, which queryPayStatus later sends, and toWXPay starts with the amount parsed
        // from the map, for example "800" to 800.0. A failure only shows the error message.
        Map params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("nameId", nameId);
        params.put("amount", amount);
        params.put("code", payCode);

        parHelper.getOrder(params, "pay/nameOrder", new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object result) {
                ParOrder parOrder = (ParOrder) result;
                startWeChatPay(parOrder);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                showToast(throwable.getMessage());
            }

            private void startWeChatPay(ParOrder parOrder) {
                orderNo = parOrder.getOrderno();
                ParHelper.toWXPay(NameLibraryActivity.this, orderNo,
                        Double.valueOf((String) params.get("amount")), "微信订单-" + orderNo);
            }
        });
    }

    //返回支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(PayStatus payStatus) {
        // WXPayEntryActivity posts PayStatus while this screen stays registered behind it. Code 1
        // is treated as paid and then confirmed with the server. The pay popup may never have
        // been shown (payment through PayActivity), so popupUtil can be null.
        if (popupUtil != null)
            popupUtil.dismiss(payPopupView);
        // Because sticky is true, a PayStatus posted as a sticky event before this screen
        // registers is delivered during the register call in initViews.
        if (payStatus.getCode() == 1) {
            queryPayStatus();
        } else {
            payStatus.getCode();
        }
    }

    //查询订单状态
    private void queryPayStatus() {
        // Asks the server for the state of orderNo. State "1" reloads the tier given by payCode,
        // with the same mapping as onActivityResult, and shows the name pager; any other state or
        // a failed call leaves the screen as it was.
        parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object result) {
                OrderState state = (OrderState) result;
                handleOrderState(state);
            }

            private void handleOrderState(OrderState state) {
                if (state.getState().equals("1")) {
                    if (payCode.equals("QMT")) {
                        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("1", name, sex, birthDay, UserUtil.getCustomerId());
                    } else if (payCode.equals("QME")) {
                        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("2", name, sex, birthDay, UserUtil.getCustomerId());
                    } else if (payCode.equals("QMV")) {
                        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListSorted("3", name, sex, birthDay, UserUtil.getCustomerId());
                    }
                    setContentVisibility(View.VISIBLE, View.GONE);
                }
            }

            @Override
            public void onCallFailed(Throwable throwable) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so PayStatus events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void releaseResources() {
    }

    /**
     * Moves pagerOne one page forward and reposts itself after scrollInterval on every run, even
     * while autoScroll is false, so once posted it keeps running until its callbacks are removed
     * from handler. When the new index is 5 it jumps straight back to 0: from page 4 it sets 5 and
     * then 0.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoScroll) {
                currentPage = pagerOne.getCurrentItem();
                currentPage++;
                pagerOne.setCurrentItem(currentPage);
                handler.postDelayed(this, scrollInterval);
                // 到第5页时切回第一页
                if (currentPage == (5)) {
                    pagerOne.setCurrentItem(0, true);
                }
            } else {
                // 如果autoScroll为false，则不执行滚动，但是仍需要安排下一次任务
                handler.postDelayed(this, scrollInterval);
            }
        }
    };

    /**
     * Fills the hint dialog's texts when built. The cancel click closes the dialog and stores the
     * NameLike flag as "true", which stops onLike from showing this hint again.
     */
    class DeleteHintViewHolder {
        @BindView(R.id.txt_show_type)
        TextView txtShowType;
        @BindView(R.id.txt_show_type_sure)
        TextView txt_show_type_sure;
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;

        DeleteHintViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.setHintText();
        }

        public void setHintText() {
            txt_show_type_sure.setText("在个人中心喜欢的名字列表,可以发起投票分享,让亲人朋友帮你选择?");
            txtShowType.setText("小提示");
        }

        @OnClick(R.id.pin_dialog_cancle)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pin_dialog_cancle:
                    popupUtil.dismiss(hintView);
                    PrefHelper.setNameLike(getApplicationContext(), "true");
                    break;
            }
        }


    }

    /**
     * Keeps the tab layout selection in step with swipes on pagerOne and pagerTen through
     * selectTabTwo.
     */
    private class TabPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTabTwo(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Keeps the tab layout selection in step with swipes on pagerEight through selectTabOne.
     */
    private class EightPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            selectTabOne(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * These three adapters read their fragment list field on every call, so switchTab assigns the
     * list before setAdapter; each list holds one fragment.
     */
    private class HomeOnePagerAdapter extends FragmentPagerAdapter {
        public HomeOnePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return homeOneFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return homeOneFragments.get(position);
        }
    }

    private class HomeEightPagerAdapter extends FragmentPagerAdapter {
        public HomeEightPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return homeEightFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return homeEightFragments.get(position);
        }
    }

    private class HomeTenPagerAdapter extends FragmentPagerAdapter {
        public HomeTenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return homeTenFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return homeTenFragments.get(position);
        }
    }
}
