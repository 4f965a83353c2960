/*
 * Shows generated names for a person across four price tiers and sells access to the locked ones.
 * loadData reads the name, sex and time extras and asks the presenter for the free tier.
 * showNameListItems then stores the tier flags, the name id and the list that feeds the main name
 * pager. Picking a tier in the title strip either reloads that tier or, when its flag is "0",
 * shows a preview pager and an unlock button whose text selects the pay code. The pay popup
 * creates an order and starts WeiXin pay, and a later PayStatus event triggers an order-state
 * check that reloads the bought tier.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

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
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.ApiContracts.NameContracts.NameListPresenter;
import com.android.knowme.data.ApiContracts.NameContracts.NameListView;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.NameLibraryEntity;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameTitleOneAdapter;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameViewPagerAdapter;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeEightFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeFiveFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeFourFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeNineFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeOneFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeSevenFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeSexFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeTenFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeThreeFragment;
import com.android.knowme.ui.uimodules.find.namechild.fragment.HomeTwoFragment;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameListPresenterImpl;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameMaskActivity;
import com.android.knowme.utils.CustomViewPager;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;
import com.android.utils.file.BitmapUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.PermissionsUtils;
import com.android.utils.system.ScreenUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zys.paylib.alipay.PayTools.PayCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's NameListView and as the name pager's like listener. Most fields are
 * shared state that one callback writes and a later callback reads.
 */
public class NameUnLibraryActivity extends BaseMvpActivity
        implements NameListView, NameViewPagerAdapter.LikeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.txt_name_type)
    TextView mNametype;
    @BindView(R.id.txt_good_name)
    TextView txt_good_name;

    /**
     * The main name pager: showNameListItems sets its adapter, setViewVisibility shows or hides
     * it, and the share snapshot draws it.
     */
    @BindView(R.id.home_name_pager)
    CustomViewPager mCustomViewpageAr;
    /**
     * One PopupUtil serves the hint, share and pay popups. Each dismiss call passes the view that
     * was shown, so the field only has to be non-null before any dismiss runs.
     */
    private PopupUtil popupUtil;
    private int selectedIndex;
    private DeleteHintViewHolder deleteHintHolder;
    NameViewPagerAdapter nameViewPagerAdapter;
    private View hintView;

    @BindView(R.id.txt_share)
    TextView txt_share;

    NameTitleOneAdapter titleAdapter;

    @BindView(R.id.btn_unlock)
    Button btnUnLock;

    @BindView(R.id.line_two_hundred)
    LinearLayout line_two_hundred;

    /**
     * Fragments for the three preview pagers. setupTabs rebuilds each list on every call, and the
     * matching adapter reads the list live.
     */
    private List<Fragment> homeFragments;
    private List<Fragment> secondFragments;
    private List<Fragment> thirdFragments;

    private LinearLayout tabHomeLayout, tabDriverLayout, tabCarLayout;
    private LinearLayout tabControlLayout, tabOwnLayout, tabSexLayout, tabSevenLayout;
    private HomePagerAdapter homePagerAdapter;
    SecondPagerAdapter secondPagerAdapter;
    ThirdPagerAdapter thirdPagerAdapter;

    private CustomViewPager homePager;
    private CustomViewPager secondPager;
    private CustomViewPager thirdPager;

    private static final int PAGE_INDEX_0 = 0;
    private static final int PAGE_INDEX_1 = 1;
    private static final int PAGE_INDEX_2 = 2;
    private static final int PAGE_INDEX_3 = 3;
    private static final int PAGE_INDEX_4 = 4;
    private static final int PAGE_INDEX_5 = 5;
    private static final int PAGE_INDEX_6 = 6;

    private static PopupUtil sharedPopupUtil;
    private View shareView;
    private ShareviewHolder shareViewHolder;
    private Bitmap shareBitmap;
    /**
     * Tier flags from the last name list response, kept as strings. They are set only in
     * showNameListItems, and the tier click handler treats "0" as locked, so those clicks need a
     * response to have arrived first.
     */
    private long lastClickTime;
    private String firstTier;
    private String secondTier;
    private String thirdTier;
    private String birthTime, nameInput, genderInput;
    /**
     * Payment state: nameId comes from the list response, payAmount and payCode come from the tier
     * and unlock clicks, and orderNo comes from a created order. checkPayStatus reads orderNo and
     * payCode.
     */
    private String nameId, payAmount, payCode, orderNo;
    private View payPopupView;

    private ViewHolder payViewHolder;
    private ParHelper orderHelper;
    private StringBuffer timeBuffer;
    private StringBuffer nameBuffer;
    private int birthYear;
    List<NameListEntity.NameListBean> nameList;
    private String nameHistoryType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_name_library;
    }

    @Override
    public NameListPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        // Adds the status bar height as top padding and keeps the toolbar's other three paddings
        // unchanged.
        int statusbarH = SystemUtils.getStateBar2(getContext());
        toolbar.setPadding(toolbar.getPaddingLeft(), statusbarH, toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        initTitleList();
        mCustomViewpageAr.setPagingEnabled(true);

        // Opens NameMaskActivity only on the first visit. The flag is stored as the string "true"
        // before the start, so later launches skip it.
        if (!PrefHelper.getNameFirst(getApplicationContext()).equals("true")) {
            PrefHelper.setNameFirst(getApplicationContext(), "true");
            startActivity(NameMaskActivity.class, null);
        }


        // These tab rows and pagers are looked up by hand rather than bound. They must be assigned
        // before setupTabs runs, because it reads all of them.
        tabHomeLayout = (LinearLayout) findViewById(R.id.home_layout);
        tabDriverLayout = (LinearLayout) findViewById(R.id.home_driver_layout);
        tabCarLayout = (LinearLayout) findViewById(R.id.home_car_layout);
        tabControlLayout = (LinearLayout) findViewById(R.id.home_control_layout);
        tabOwnLayout = (LinearLayout) findViewById(R.id.home_own_layout);


        homePager = (CustomViewPager) findViewById(R.id.home_manager_pager);
        secondPager = (CustomViewPager) findViewById(R.id.home_two_pager);
        thirdPager = (CustomViewPager) findViewById(R.id.home_three_pager);
        tabSexLayout = (LinearLayout) findViewById(R.id.home_sex_layout);
        tabSevenLayout = (LinearLayout) findViewById(R.id.home_seven_layout);
        homePager.setPagingEnabled(true);
        secondPager.setPagingEnabled(true);
        thirdPager.setPagingEnabled(true);

        // Starts on the seven-page preview. The tier handler calls setupTabs again with the page
        // that matches the chosen tier.
        setupTabs(0);

        // Takes the birth year from the launching intent and defaults to one past the current year
        // when the extra is absent.
        birthYear = getIntent().getIntExtra("year", DateUtil.getCurrentYear() + 1);
        // The pay popup view and its holder are built once here and reused by showPayPopup, so
        // their listeners are wired before any unlock click.
        if (payPopupView == null) {
            payPopupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        }
        if (payViewHolder == null) {
            payViewHolder = new ViewHolder(payPopupView);
        }
        orderHelper = new ParHelper<>(FateDataModel.getInstance());
        // Registering the same subscriber twice makes EventBus throw, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    /**
     * Rebuilds one of the three preview pagers and shows its tab rows. Page 0 builds the
     * seven-page home pager, 1 the two-page second pager and 2 the single-page third pager; any
     * other value changes nothing. Each call creates new fragments and a new adapter and hides the
     * other two pagers.
     */
    private void setupTabs(int page) {
        switch (page) {
            case 0:
                // tabMode "0" lets setTabsSelectedIfHome update the tab rows. Case 1 sets "1", so
                // page changes on the home pager leave the second tier's tab selection alone.
                tabMode = "0";
                homePager.setVisibility(View.VISIBLE);
                secondPager.setVisibility(View.GONE);
                thirdPager.setVisibility(View.GONE);

                homeFragments = new ArrayList<>();
                homeFragments.add(new HomeOneFragment());
                homeFragments.add(new HomeTwoFragment());
                homeFragments.add(new HomeThreeFragment());
                homeFragments.add(new HomeFourFragment());

                homeFragments.add(new HomeFiveFragment());
                homeFragments.add(new HomeSexFragment());
                homeFragments.add(new HomeSevenFragment());


                homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
                homePager.setAdapter(homePagerAdapter);
                homePager.addOnPageChangeListener(new HomePageChangeListener());
                homePager.setCurrentItem(0);
                // A limit of 6 keeps all seven fragments alive: one current page and six
                // offscreen.
                homePager.setOffscreenPageLimit(6);
                selectHomePage(0);

                tabHomeLayout.setVisibility(View.VISIBLE);
                tabDriverLayout.setVisibility(View.VISIBLE);
                tabCarLayout.setVisibility(View.VISIBLE);
                tabControlLayout.setVisibility(View.VISIBLE);
                tabOwnLayout.setVisibility(View.VISIBLE);
                tabSexLayout.setVisibility(View.VISIBLE);
                tabSevenLayout.setVisibility(View.VISIBLE);


                break;
            case 1:
                tabMode = "1";
                homePager.setVisibility(View.GONE);
                secondPager.setVisibility(View.VISIBLE);
                thirdPager.setVisibility(View.GONE);

                secondFragments = new ArrayList<>();
                secondFragments.add(new HomeEightFragment());
                secondFragments.add(new HomeNineFragment());


                secondPagerAdapter = new SecondPagerAdapter(getSupportFragmentManager());
                secondPager.setAdapter(secondPagerAdapter);
                secondPager.addOnPageChangeListener(new SecondPageChangeListener());
                secondPager.setCurrentItem(0);
                // With only two pages, a limit of 1 keeps both of them alive.
                secondPager.setOffscreenPageLimit(1);
                selectSecondPage(0);

                // The second tier reuses the car and control rows as its two tabs, and
                // selectSecondPage marks car for page 0 and control for page 1.
                tabCarLayout.setVisibility(View.VISIBLE);
                tabControlLayout.setVisibility(View.VISIBLE);
                tabOwnLayout.setVisibility(View.INVISIBLE);
                tabSexLayout.setVisibility(View.INVISIBLE);
                tabSevenLayout.setVisibility(View.INVISIBLE);
                tabHomeLayout.setVisibility(View.INVISIBLE);
                tabDriverLayout.setVisibility(View.INVISIBLE);

                break;
            case 2:
                tabMode = "0";
                thirdPager.setVisibility(View.VISIBLE);
                homePager.setVisibility(View.GONE);
                secondPager.setVisibility(View.GONE);

                thirdFragments = new ArrayList<>();
                thirdFragments.add(new HomeTenFragment());

                thirdPagerAdapter = new ThirdPagerAdapter(getSupportFragmentManager());
                thirdPager.setAdapter(thirdPagerAdapter);
                thirdPager.addOnPageChangeListener(new HomePageChangeListener());
                thirdPager.setCurrentItem(0);
                // ViewPager raises a limit below 1 to 1, so with a single fragment this value has
                // no effect.
                thirdPager.setOffscreenPageLimit(0);
                selectHomePage(0);

                // The third tier has only one page, so every tab row is hidden.
                tabHomeLayout.setVisibility(View.INVISIBLE);
                tabDriverLayout.setVisibility(View.INVISIBLE);
                tabCarLayout.setVisibility(View.INVISIBLE);
                tabControlLayout.setVisibility(View.INVISIBLE);
                tabOwnLayout.setVisibility(View.INVISIBLE);
                tabSexLayout.setVisibility(View.INVISIBLE);
                tabSevenLayout.setVisibility(View.INVISIBLE);

                break;
            default:
                break;

        }
    }


    @Override
    protected void loadData() {
        super.loadData();
        List<String> list = new ArrayList<>();
        list.add("免费好名");
        list.add("经典好名");
        list.add("精选好名");
        list.add("专属好名");
        titleAdapter.setNewData(list);

        Intent name = getIntent();
        nameInput = name.getStringExtra("name");
        genderInput = name.getStringExtra("sex");
        nameHistoryType = name.getStringExtra("namehistory");
        // History entries pass the time through unchanged, and any other launch appends ":00".
        // Because of the "" + prefix, a missing extra is stored as the text "null", and the append
        // branch gives "null:00".
        if (nameHistoryType != null) {
            if (nameHistoryType.equals("history")) {
                birthTime = "" + name.getStringExtra("time");
            } else {
                birthTime = name.getStringExtra("time") + ":00";
            }
        } else {
            birthTime = name.getStringExtra("time") + ":00";
        }
        // The stored birthday and buy tag mirror what the presenter is asked for; tier "0" is the
        // free list.
        PrefHelper.setBirthDay(getApplicationContext(), "" + birthTime);
        ((NameListPresenter) presenter).loadNameListSorted("0", nameInput, genderInput, birthTime,
                UserUtil.getCustomerId());
        PrefHelper.setBuyNameTag(getApplicationContext(), "0");

    }


    /**
     * Read by setTabsSelectedIfHome: "0" allows page changes to highlight tabs, and "1" blocks it.
     */
    private String tabMode = "0";

    /**
     * Maps the unlock button text back to a pay code. The three texts are the ones the tier
     * handler sets for the 200, 800 and 1800 tiers. Text that matches none of them leaves payCode
     * as it was, and the pay popup opens either way.
     */
    @OnClick({R.id.txt_share, R.id.btn_unlock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_share:
                showSharePopup();
                break;
            case R.id.btn_unlock:
                String unLockType = btnUnLock.getText().toString();
                if (unLockType.equals("解锁200元经典好名")) {
                    payCode = "QMT";
                } else if (unLockType.equals("解锁800元经典好名")) {
                    payCode = "QME";
                } else if (unLockType.equals("解锁1800元经典好名")) {
                    payCode = "QMV";
                }
                showPayPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // On a title strip click, the list first scrolls so that the tapped title moves toward the
        // middle. The buy_type child then switches on the title text.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                rvList.scrollToPosition(getCenteredPosition(position));
                switch (view.getId()) {
                    case R.id.buy_type:
                        titleAdapter.selectPosition(position);
                        String key = (String) adapter.getData().get(position);
                        switch (key) {
                            case "免费好名":
                                // Free tier: shows the name pager, hides the preview and requests
                                // list "0".
                                setViewVisibility(0, 8);
                                ((NameListPresenter) presenter).loadNameListSorted("0", nameInput, genderInput,
                                        birthTime, UserUtil.getCustomerId());
                                PrefHelper.setBuyNameTag(getApplicationContext(), "0");
                                break;
                            case "经典好名":
                                // A locked tier shows the preview, with button text that
                                // onViewClicked maps to QMT. A bought tier shows the name pager
                                // and reloads list "1".
                                if (firstTier.equals("0")) {
                                    setViewVisibility(8, 0);
                                    btnUnLock.setText("解锁200元经典好名");
                                    txt_good_name.setText("提供50个经典好名");
                                    setupTabs(0);
                                } else {
                                    setViewVisibility(0, 8);
                                    ((NameListPresenter) presenter).loadNameListSorted("1", nameInput, genderInput,
                                            birthTime, UserUtil.getCustomerId());
                                }
                                PrefHelper.setBuyNameTag(getApplicationContext(), "1");
                                mNametype.setText("经典好名");
                                // payAmount is set whether or not the tier is locked. createOrder
                                // sends it together with the code chosen by the unlock button.
                                payAmount = "200";
                                break;
                            case "精选好名":
                                // Same pattern for tier "2": the unlock text maps to QME, and the
                                // preview uses the two-page second pager.
                                if (secondTier.equals("0")) {
                                    setViewVisibility(8, 0);
                                    btnUnLock.setText("解锁800元经典好名");
                                    txt_good_name.setText("提供20个经典好名");
                                    setupTabs(1);
                                } else {
                                    setViewVisibility(0, 8);
                                    ((NameListPresenter) presenter).loadNameListSorted("2", nameInput, genderInput,
                                            birthTime, UserUtil.getCustomerId());
                                }
                                PrefHelper.setBuyNameTag(getApplicationContext(), "2");

                                payAmount = "800";
                                mNametype.setText("经选好名");
                                break;
                            case "专属好名":
                                // Tier "3" maps to QMV and uses the single-page third pager. Only
                                // this case also recolours the type label.
                                if (thirdTier.equals("0")) {
                                    setViewVisibility(8, 0);
                                    btnUnLock.setText("解锁1800元经典好名");
                                    txt_good_name.setText("提供5个经典好名");
                                    setupTabs(2);
                                } else {
                                    ((NameListPresenter) presenter).loadNameListSorted("3", nameInput, genderInput,
                                            birthTime, UserUtil.getCustomerId());
                                    setViewVisibility(0, 8);
                                }
                                PrefHelper.setBuyNameTag(getApplicationContext(), "3");

                                payAmount = "1800";
                                mNametype.setText("专属好名");
                                mNametype.setTextColor(getResources().getColor(R.color.nametype));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:

                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * The arguments are View visibility constants. (0, 8) makes the name pager VISIBLE and the
     * preview row and the home and second pagers GONE, and (8, 0) swaps them. The third pager is
     * not touched here, so it keeps the visibility setupTabs gave it.
     */
    private void setViewVisibility(int viewVisibility, int homeVisibility) {
        mCustomViewpageAr.setVisibility(viewVisibility);
        line_two_hundred.setVisibility(homeVisibility);
        homePager.setVisibility(homeVisibility);
        secondPager.setVisibility(homeVisibility);

    }


    /**
     * The adapter starts with no data. loadData fills in the four tier titles.
     */
    private void initTitleList() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);
        titleAdapter = new NameTitleOneAdapter(R.layout.name_titleone_item, null);
        rvList.setAdapter(titleAdapter);

        List<NameLibraryEntity> list = new ArrayList<>();
        NameLibraryEntity libraryEntity = new NameLibraryEntity();
        list.add(libraryEntity);
        list.add(libraryEntity);
        list.add(libraryEntity);
        list.add(libraryEntity);
        list.add(libraryEntity);
    }

    /**
     * Toggles the like state of the name at pos. State "1" sends loadNameList with the full name
     * and sets "0". Any other state sends loadNameListFiltered with the key word and both poetry
     * lines, records the position and sets "1". The adapter then gets the same list back and
     * redraws. The hint popup appears on every like until its cancel button stores "true".
     */
    @Override
    public void onLike(int pos) {
        String likeApp = PrefHelper.getNameLike(getApplicationContext());

        if (!likeApp.equals("true")) {
            showHintPopup();
        }
        // pos indexes nameList, which showNameListItems replaces only with a non-empty list.
        NameListEntity.NameListBean item = nameList.get(pos);
        String state = nameList.get(pos).getState();
        if (state.equals("1")) {
            ((NameListPresenter) presenter).loadNameList(item.getFullName(), UserUtil.getCustomerId());
            nameList.get(pos).setState("0");
            nameViewPagerAdapter.setNameList(nameList);
            nameViewPagerAdapter.notifyDataSetChanged();
        } else {
            ((NameListPresenter) presenter).loadNameListFiltered(UserUtil.getCustomerId(), item.getFullName(),
                    item.getKey_word(), item.getFirPoetry() + "|" + item.getSecPoetry());
            nameViewPagerAdapter.setLikePosition(pos);
            nameList.get(pos).setState("1");
            nameViewPagerAdapter.setNameList(nameList);
            nameViewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The hint view and its holder are inflated once and reused; binding the holder also sets its
     * texts.
     */
    private void showHintPopup() {
        if (hintView == null) {
            hintView = getLayoutInflater().inflate(R.layout.hint_dialog, null);
        }
        if (deleteHintHolder == null) {
            deleteHintHolder = new DeleteHintViewHolder(hintView);
        }
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(hintView).showAt(hintView);
    }

    /**
     * Tier flags and nameId are taken from every response. Both branches build the same adapter.
     * The difference is that nameList, which onLike indexes, changes only when the new list has
     * entries, while an empty list still replaces the pager's adapter.
     */
    @Override
    public void showNameListItems(NameListEntity nameListEntity) {
        // String concatenation turns whatever getFir returns into text, so a number 0 and a string
        // "0" both later compare equal to "0".
        firstTier = "" + nameListEntity.getFir();
        secondTier = "" + nameListEntity.getSec();
        thirdTier = "" + nameListEntity.getThr();
        nameId = nameListEntity.getNameId();
        if (nameListEntity != null) {
            if (nameListEntity.getNameList() != null) {
                if (nameListEntity.getNameList().size() > 0) {
                    nameList = nameListEntity.getNameList();
                    nameViewPagerAdapter = new NameViewPagerAdapter(nameListEntity.getNameList(),
                            getApplicationContext());
                    nameViewPagerAdapter.setLikeListener(this);
                    mCustomViewpageAr.setAdapter(nameViewPagerAdapter);
                } else {
                    nameViewPagerAdapter = new NameViewPagerAdapter(nameListEntity.getNameList(),
                            getApplicationContext());
                    nameViewPagerAdapter.setLikeListener(this);
                    mCustomViewpageAr.setAdapter(nameViewPagerAdapter);
                }
            }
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
    public void showNameListResult(String msg) {
        // When the device is offline, a network-failure toast is shown instead of the result
        // message.
        if (!SystemFacade.isOnInternet(this)) {// 无网络
            showToast("网络连接失败,请确认网络状态!");
            return;
        }
        showToast(msg);
    }

    @Override
    public void showNameListDetail(NameDetailEntity nameDetailEntity) {

    }

    /**
     * Returns a new presenter instance on each call.
     */
    public NameListPresenter createPresenter() {
        return new NameListPresenterImpl();
    }


    /**
     * Highlights the tab for a second-pager page. Pages 0 and 2 select the car row, 1 and 3 the
     * control row, and 4 to 6 the own, sex and seven rows; any other value leaves the selection as
     * it is. Unlike selectHomePage, this ignores tabMode.
     */
    public void selectSecondPage(int passedID) {
        switch (passedID) {
            case PAGE_INDEX_0:
                setTabsSelected(false, false, true, false, false, false, false);
                break;
            case PAGE_INDEX_1:
                setTabsSelected(false, false, false, true, false, false, false);
                break;
            case PAGE_INDEX_2:
                setTabsSelected(false, false, true, false, false, false, false);
                break;
            case PAGE_INDEX_3:
                setTabsSelected(false, false, false, true, false, false, false);
                break;
            case PAGE_INDEX_4:
                setTabsSelected(false, false, false, false, true, false, false);
                break;
            case PAGE_INDEX_5:
                setTabsSelected(false, false, false, false, false, true, false);
                break;
            case PAGE_INDEX_6:
                setTabsSelected(false, false, false, false, false, false, true);
                break;
            default:
                break;
        }
        homePager.setCurrentItem(passedID);
    }

    /**
     * Sets the selected state of all seven tab rows in one pass, so exactly the rows passed as
     * true end up selected.
     */
    private void setTabsSelected(boolean homeSelected, boolean driverSelected,
                                 boolean carSelected, boolean controlSelected, boolean ownSelected,
                                 boolean sexSelected, boolean sevenSelected) {
        tabHomeLayout.setSelected(homeSelected);
        tabDriverLayout.setSelected(driverSelected);
        tabCarLayout.setSelected(carSelected);
        tabControlLayout.setSelected(controlSelected);
        tabOwnLayout.setSelected(ownSelected);
        tabSexLayout.setSelected(sexSelected);
        tabSevenLayout.setSelected(sevenSelected);
    }


    /**
     * Maps page index 0 to 6 to the home, driver, car, control, own, sex and seven rows, in that
     * order. An index outside that range leaves the tabs as they are, and the home pager moves to
     * the index either way.
     */
    public void selectHomePage(int passedID) {
        switch (passedID) {
            case PAGE_INDEX_0:
                setTabsSelectedIfHome(true, false, false, false, false, false, false);
                break;
            case PAGE_INDEX_1:
                setTabsSelectedIfHome(false, true, false, false, false, false, false);
                break;
            case PAGE_INDEX_2:
                setTabsSelectedIfHome(false, false, true, false, false, false, false);
                break;
            case PAGE_INDEX_3:
                setTabsSelectedIfHome(false, false, false, true, false, false, false);
                break;
            case PAGE_INDEX_4:
                setTabsSelectedIfHome(false, false, false, false, true, false, false);
                break;
            case PAGE_INDEX_5:
                setTabsSelectedIfHome(false, false, false, false, false, true, false);
                break;
            case PAGE_INDEX_6:
                setTabsSelectedIfHome(false, false, false, false, false, false, true);
                break;
            default:
                break;
        }
        homePager.setCurrentItem(passedID);
    }

    /**
     * Applies the selection only while tabMode is "0", which setupTabs sets for the first and
     * third tier previews.
     */
    private void setTabsSelectedIfHome(boolean homeSelected, boolean driverSelected,
                                       boolean carSelected, boolean controlSelected,
                                       boolean ownSelected, boolean sexSelected, boolean sevenSelected) {
        if (tabMode.equals("0")) {
            tabHomeLayout.setSelected(homeSelected);
            tabDriverLayout.setSelected(driverSelected);
            tabCarLayout.setSelected(carSelected);
            tabControlLayout.setSelected(controlSelected);
            tabOwnLayout.setSelected(ownSelected);
            tabSexLayout.setSelected(sexSelected);
            tabSevenLayout.setSelected(sevenSelected);
        }
    }


    /**
     * Serves homeFragments by position. The list is read on each call, so it must be filled before
     * the adapter is attached.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //ViewPager中Fragment的个数。
        @Override
        public int getCount() {
            return homeFragments.size();
        }

        @Override
        public Fragment getItem(int id) {
            return homeFragments.get(id);
        }

    }

    /**
     * Works like HomePagerAdapter, but over secondFragments, the two second-tier pages.
     */
    private class SecondPagerAdapter extends FragmentPagerAdapter {
        public SecondPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return secondFragments.size();
        }

        @Override
        public Fragment getItem(int id) {
            return secondFragments.get(id);
        }
    }


    /**
     * Serves the single third-tier fragment from thirdFragments.
     */
    private class ThirdPagerAdapter extends FragmentPagerAdapter {
        public ThirdPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return thirdFragments.size();
        }

        @Override
        public Fragment getItem(int id) {
            return thirdFragments.get(id);
        }
    }


    /**
     * Only page selection matters here: it re-highlights the tab for the new page through
     * selectHomePage.
     */
    private class HomePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int passedID) {
        }

        @Override
        public void onPageScrolled(int passedID, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int passedID) {
            selectHomePage(passedID);
        }
    }


    /**
     * Sends page selection on the second pager to selectSecondPage.
     */
    private class SecondPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int passedID) {
        }

        @Override
        public void onPageScrolled(int passedID, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int passedID) {
            selectSecondPage(passedID);
        }
    }


    private Handler handler = new Handler();
    private boolean autoScrollEnabled = true;
    private int scrollIndex = 0;
    private int scrollDelayMillis = 3000;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoScrollEnabled) {
                scrollIndex = homePager.getCurrentItem();
                scrollIndex++;
                homePager.setCurrentItem(scrollIndex);
                handler.postDelayed(this, scrollDelayMillis);
                if (scrollIndex == 5) {
                    homePager.setCurrentItem(0, true);
                }
            } else {
                // 如果自动滚动已禁用，等待一段时间后再检查
                handler.postDelayed(this, scrollDelayMillis);
            }
        }
    };


    private Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * 显示分享,生成图片;
     */
    private void showSharePopup() {
        // Draws the whole name pager into a bitmap, then rounds its corners with an 8 dp radius
        // converted to pixels. Only the rounded result is kept in shareBitmap, which the share and
        // save buttons use.
        Bitmap sharePic = BitmapUtil.createBitmapByViewAll(mCustomViewpageAr);
        int statusH = toolbar.getHeight();
        shareBitmap = BitmapUtil.getRoundedCornerBitmap(sharePic, ScreenUtil.dip2px(NameUnLibraryActivity.this, 8f));

        if (shareView == null) {
            shareView = LayoutInflater.from(NameUnLibraryActivity.this)
                    .inflate(R.layout.popup_item_share_time, null);
        }
        if (shareViewHolder == null) {
            shareViewHolder = new ShareviewHolder(shareView);
        }
        shareViewHolder.timeShareIv.setImageBitmap(shareBitmap);
        popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(shareView).showAt(shareView);
        // The unrounded snapshot is recycled once the preview has been set. shareBitmap stays
        // alive until a share result, a cancel or a successful save recycles it.
        sharePic.recycle();
    }

    /**
     * Holds the like hint's views, and binding them in the constructor also sets the hint texts.
     * Its cancel click closes the hint and stores the flag that stops onLike from showing it
     * again.
     */
    class DeleteHintViewHolder {
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;
        @BindView(R.id.txt_show_type)
        TextView txtShowType;

        @BindView(R.id.txt_show_type_sure)
        TextView txt_show_type_sure;

        DeleteHintViewHolder(View view) {
            ButterKnife.bind(this, view);
            setHintText();
        }

        public void setHintText() {
            txt_show_type_sure.setText("在个人中心喜欢的名字列表,可以发起投票分享,让亲人朋友帮你选择.?");
            txtShowType.setText("小提示");
        }

        @OnClick({R.id.pin_dialog_cancle})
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
     * Holds the share popup's views and wires them once. The background and close buttons dismiss
     * the popup, the two WeiXin buttons share shareBitmap, and the load button saves it to the
     * album after a storage permission check.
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
            // Returning true consumes every touch on the card, so taps on it are handled there and
            // go no further.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(shareView);
                }
            });
            timeIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupUtil.dismiss(shareView);
                }
            });
            timeTvSendShareWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both share calls pass shareListener, which recycles shareBitmap on a result
                    // or a cancel, so sharing again needs a new showSharePopup.
                    ShareUtil.shareToWeiXin(NameUnLibraryActivity.this,
                            shareBitmap, shareListener, "");
                }
            });
            timeTvSendShareCircleOfFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.shareToWeiXinCircle(NameUnLibraryActivity.this,
                            shareBitmap, shareListener, "");
                }
            });
            timeivLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionsUtils.getInstance().chekPermissions(NameUnLibraryActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            // A return of 0 from saveBitmap2Album counts as success. Only then is
                            // the bitmap recycled and the popup closed, so a failed save can be
                            // retried with the same bitmap.
                            if (BitmapUtil.saveBitmap2Album(NameUnLibraryActivity.this, shareBitmap,
                                    "/zhiwozhixiang") == 0) {
                                showToast("保存成功");
                                shareBitmap.recycle();
                                popupUtil.dismiss(shareView);
                            } else {
                                showToast("保存失败");
                            }
                        }

                        @Override
                        public void forbitPermissons() {
                        }
                    });
                }
            });

        }
    }


    /**
     * Reports share outcomes. A result or a cancel recycles shareBitmap and closes the share
     * popup. An error only shows a toast with the exception message and leaves the popup and the
     * bitmap in place.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.getName().equals("成功")) {
                showToast(platform.getName());
            } else {
                showToast("取消");
            }
            shareBitmap.recycle();
            popupUtil.dismiss(shareView);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消");
            shareBitmap.recycle();
            popupUtil.dismiss(shareView);
        }
    };

    /**
     * Forwards the result to PermissionsUtils so that the check started by the save button can
     * complete. The permission list passed is the same pair that the button requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(NameUnLibraryActivity.this,
                requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
    }

    /**
     * Picks a scroll target that pulls the tapped title toward the middle. It steps half the
     * visible span backward when the tapped title is before the first visible one or nearer to it,
     * and forward otherwise, then clamps the result to 0 through count minus 1. For example, with
     * titles 0 to 2 visible out of four (max 3), tapping 3 gives span 2 and half 1. Since 3 is
     * past the last visible title, the target is 3 + 1 = 4, clamped to 3.
     */
    public int getCenteredPosition(int position) {
        int firstVisibleItemPosition = rvList.getChildLayoutPosition(rvList.getChildAt(0));
        int lastVisibleItemPosition = rvList.getChildLayoutPosition(rvList.getChildAt(rvList.getChildCount() - 1));
        int maxItemCount = titleAdapter.getItemCount() - 1;
        int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition;
        int midPosition = visibleItemCount / 2;

        int targetPosition;
        // For example, with 1 to 3 visible and 2 tapped, last minus pos (1) is not greater than
        // pos minus first (1), so the target is 2 + 1 = 3.
        if (firstVisibleItemPosition > position || (lastVisibleItemPosition >= position && lastVisibleItemPosition - position > position - firstVisibleItemPosition)) {
            targetPosition = position - midPosition;
        } else {
            targetPosition = position + midPosition;
        }
        if (targetPosition < 0) {
            targetPosition = 0;
        } else if (targetPosition > maxItemCount) {
            targetPosition = maxItemCount;
        }
        return targetPosition;
    }

    /**
     * 展示支付页面
     */
    private void showPayPopup() {
        // The pay view was inflated in initViews; the popup helper is fetched here only if no
        // earlier popup has set it.
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();

        popupUtil.createPopup(payPopupView)
                .showAt(payPopupView);
    }


    /**
     * Holds the pay popup's views. The WeiXin option creates an order, the alPay option only shows
     * a toast, and the background dismisses the popup. The card consumes every touch, as in the
     * share popup.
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
            cardView.setOnTouchListener((view, event) -> true);
            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("支付宝功能暂未开启");
                }
            });

            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createOrder();
                }
            });
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(payPopupView);
                }
            });
        }
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // The body sent to pay/nameOrder: the customer, the nameId of the last list response, the
        // tier amount and the code chosen by the unlock button.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("nameId", nameId);
        params.put("amount", payAmount);
        params.put("code", payCode);


        orderHelper.getOrder(params, "pay/nameOrder", new ParHelper.BaseCallback<ParOrder>() {
            @Override
            public void onCallSuccessful(ParOrder result) {
                onOrderCreated(result);
            }

            public void onOrderCreated(ParOrder result) {
                // orderNo is saved for checkPayStatus, which runs when the PayStatus event comes
                // back. The amount string is parsed for the pay call, so "800" becomes 800.0, and
                // the order number also goes into the description.
                orderNo = result.getOrderno();
                ParHelper.toWXPay(NameUnLibraryActivity.this, orderNo, Double.valueOf(params.get("amount")),
                        "微信订单-" + orderNo);
            }

            @Override
            public void onCallFailed(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }


    /**
     * Sticky, so a PayStatus posted with postSticky before registration is still delivered when
     * initViews registers. Codes 1 and 0 both ask the server, whose order state decides the result.
     * Any other code only closes the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(PayStatus payStatus) {
        // popupUtil may still be null when a sticky event arrives during registration in
        // initViews, before any popup has been shown.
        if (popupUtil != null) {
            popupUtil.dismiss(payPopupView);
        }
        if (payStatus.getCode() == 1) {
            checkPayStatus();
        } else if (payStatus.getCode() == 0) {
            checkPayStatus();
        }
    }

    /**
     * 支付之后检查一下支付状态
     */
    private void checkPayStatus() {
        orderHelper.upPayStatus(UserUtil.getCustomerId(), orderNo,
                new ParHelper.BaseCallback<OrderState>() {
                    @Override
                    public void onCallSuccessful(OrderState result) {
                        onStatusLoaded(result);
                    }

                    public void onStatusLoaded(OrderState result) {
                        // State "1" counts as paid. The pay code picks the tier list to reload
                        // (QMT gives "1", QME "2", QMV "3"), and the name pager replaces the
                        // preview. Any other state leaves the screen as it is.
                        if (result.getState().equals("1")) {
                            if (payCode.equals("QMT")) {
                                ((NameListPresenter) presenter).loadNameListSorted("1", nameInput, genderInput,
                                        birthTime, UserUtil.getCustomerId());
                            } else if (payCode.equals("QME")) {
                                ((NameListPresenter) presenter).loadNameListSorted("2", nameInput, genderInput,
                                        birthTime, UserUtil.getCustomerId());
                            } else if (payCode.equals("QMV")) {
                                ((NameListPresenter) presenter).loadNameListSorted("3", nameInput, genderInput,
                                        birthTime, UserUtil.getCustomerId());
                            }

                            setViewVisibility(0, 8);

                        }
                    }

                    @Override
                    public void onCallFailed(Throwable e) {
                    }
                });
    }

    private class PayResultListener implements PayCallback {
        @Override
        public void onPaySuccess(String orderId, String result) {
            checkPayStatus();
        }

        @Override
        public void onPayFailed(String func) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    private void reservedHook() {
    }
}
