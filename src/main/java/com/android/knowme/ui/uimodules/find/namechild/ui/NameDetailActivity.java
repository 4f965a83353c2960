/*
 * Shows a detailed analysis of one name: loadData reads the name id, name and score from the
 * launching intent and the birthday from preferences, then asks the presenter for a detail page
 * while a loading state covers the scroll view. The presenter answers through showNameListDetail,
 * which binds the returned entity into five sections held in one scroll view, or through
 * showNameListError, which offers a retry. A horizontal title strip chooses which of the five
 * sections is visible and requests the matching page type, "0" to "4", again. Views inside the
 * included section layouts are looked up by hand in initViews, so every bind method depends on
 * initViews having run first. The share menu item opens a bottom dialog that shares a Base64 image
 * kept in preferences.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameListPresenterImpl;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameTitleAdapter;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.file.BitmapUtil;
import com.android.utils.file.FileUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 姓名精批详情
 */
public class NameDetailActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameListView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the "namescore" intent extra exactly as received, in the custom typeface.
     */
    @BindView(R.id.txt_name_score)
    TextView mTxtScore;
    /**
     * Header title, rewritten by each of the five tab methods.
     */
    @BindView(R.id.textView43)
    TextView mTxtNameType;
    /**
     * Subtitle under the header, also rewritten by each tab method.
     */
    @BindView(R.id.textView44)
    TextView textView44;
    /**
     * Source line of the second poem in the moral section. bindNameInfo hides it when the name
     * info carries a single keyword.
     */
    @BindView(R.id.txt_two_book)
    TextView mTxtTwoBook;

    /**
     * Horizontal strip of section titles backed by titleAdapter.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.txt_name)
    TextView txtName;
    /**
     * Shows the birthday string read from preferences in loadData.
     */
    @BindView(R.id.textView41)
    TextView textView41;

    /**
     * Views of the moral section. They are looked up from moralView in initViews and are null
     * before that.
     */
    TextView strongTitle;
    TextView strongContent;
    TextView repairTitle;
    TextView repairContent;
    TextView demoText;
    TextView nameOne;
    TextView nameTwo;

    /**
     * Source line of the first poem, built by bindNameInfo from a poet and a title.
     */
    @BindView(R.id.txt_book_name)
    TextView mTxtBookName;
    TextView firstMoral;
    TextView secondMoral;

    /**
     * Views of the pentameter section. bindStrokes fills the qz and qzc pairs in the order heaven,
     * man, land, total, outer, which does not follow their suffixes.
     */
    TextView tgText;
    TextView qzText;
    TextView qzcText;
    TextView rgText;
    TextView qzOne;
    TextView qzcOne;
    TextView dgText;
    TextView qzThree;
    TextView qzcThree;
    TextView zgText;
    TextView qzFour;
    TextView qzcFour;
    TextView wgText;
    TextView qzFive;
    TextView qzcFive;
    /**
     * Views of the font and sound section. The last three get sample sentences built around
     * nameText.
     */
    TextView toneText;
    TextView strucText;
    TextView schoolText;
    TextView lifeText;
    TextView workText;
    /**
     * Views of the five-element section. Each bar and its value label are filled from the same
     * entity getter in bindWood.
     */
    TextView lunarDateText;

    ProgressBar jinBar;
    ProgressBar muBar;
    ProgressBar shuiBar;
    ProgressBar huoBar;
    ProgressBar tuBar;
    TextView jinValue;
    TextView muValue;
    TextView shuiValue;
    TextView huoValue;
    TextView tuValue;
    TextView percentText;
    /**
     * Stroke-count labels of the five grids, filled in bindStrokes with a fixed Chinese prefix.
     */
    TextView heavenStrokes;
    TextView manStrokes;
    TextView landStrokes;
    TextView outerStrokes;
    TextView totalStrokes;
    TextView heavenJx;
    TextView manJx;
    TextView landJx;
    TextView outerJx;
    TextView totalJx;
    TextView heavenMean;
    TextView manMean;
    TextView landMean;
    TextView outerMean;
    TextView totalMean;
    /**
     * Three element icons for the sc group. Each one is chosen by one character of getWxGroup.
     */
    ImageView topImage;
    ImageView leftBottomImage;
    ImageView bottomImage;
    /**
     * Element icons filled in bindWood from getFirGod, getSecGod, getFirPro and getSecPro, in that
     * order.
     */
    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_two)
    ImageView img_two;
    @BindView(R.id.img_three)
    ImageView img_three;
    @BindView(R.id.img_four)
    ImageView img_four;
    /**
     * Views of the hexagram section. hexImage and wuImage get their drawables from the first two
     * characters of the positions value.
     */
    TextView scText;
    TextView godText;
    TextView scMeans;
    TextView hexText;
    TextView hexMean;
    TextView hexSymbolic;
    TextView hexPortrait;
    ImageView wuImage;
    ImageView hexImage;
    /**
     * Eight labels filled one character each from the bazi string in bindWood, in an interleaved
     * order.
     */
    @BindView(R.id.txt_stems_zero)
    TextView mStemsZero;
    @BindView(R.id.txt_stems_one)
    TextView mStemsOne;
    @BindView(R.id.txt_stems_two)
    TextView mStemsTwo;
    @BindView(R.id.txt_stems_three)
    TextView mStemsThree;
    @BindView(R.id.txt_stems_four)
    TextView mStemsFour;
    @BindView(R.id.txt_stems_five)
    TextView mStemsFive;
    @BindView(R.id.txt_stems_sex)
    TextView mStemsSex;
    @BindView(R.id.txt_stems_seven)
    TextView mStemsSeven;


    /**
     * Set once in loadData and sent with every presenter request, including tab switches and
     * retry.
     */
    private String nameId; //姓名id
    /**
     * Read from preferences in loadData, shown in textView41 and sent with every request.
     */
    private String birthDay;
    /**
     * Inserted into the three sample sentences in showNameListDetail.
     */
    private String nameText;   //姓名

    /**
     * The loading and error states are drawn over this view, and every tab switch scrolls it back
     * to the top.
     */
    @BindView(R.id.scroll_view)
    ScrollView mScrollview;
    /**
     * Roots of the five included sections. setSectionVisibility toggles these five views together.
     */
    @BindView(R.id.in_fontmusic)
    View fontMusic;
    @BindView(R.id.in_moral)
    View moralView;
    @BindView(R.id.in_wood)
    View woodView;
    @BindView(R.id.in_pentameter)
    View pentameterView;
    @BindView(R.id.in_hexagram)
    View mHexagramView;

    /**
     * Created empty in initRecyclerView and given its titles in loadData. The click listener reads
     * titles back from its data by position.
     */
    NameTitleAdapter titleAdapter;
    /**
     * The score text from the intent, stored and shown as-is.
     */
    String nameScore;

    @Override
    public int getLayoutId() {
        // This layout must contain every id that is bound or looked up in this class.
        return R.layout.activity_name_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        // Adds the value from SystemUtils.getStateBar2 to the top padding, so toolbar content
        // stays below the status bar while the other paddings are kept.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // The title is cleared before the toolbar becomes the action bar, so no title text shows
        // over the header.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        initRecyclerView();
        // These views live inside included layouts, so each one is looked up from its include root
        // after binding. They stay null until initViews has run, and every later bind method
        // depends on them.
        strongTitle = moralView.findViewById(R.id.txt_strong);
        strongContent = moralView.findViewById(R.id.txt_strong_content);
        repairTitle = moralView.findViewById(R.id.txt_repair);
        repairContent = moralView.findViewById(R.id.txt_repair_content);
        demoText = moralView.findViewById(R.id.txt_demo);
        firstMoral = moralView.findViewById(R.id.txt_firmoral);
        secondMoral = moralView.findViewById(R.id.txt_secmoral);
        tgText = pentameterView.findViewById(R.id.txt_tg);
        qzText = pentameterView.findViewById(R.id.txt_qz);
        qzcText = pentameterView.findViewById(R.id.txt_qzc);
        rgText = pentameterView.findViewById(R.id.txt_rg);
        qzOne = pentameterView.findViewById(R.id.txt_qzone);
        qzcOne = pentameterView.findViewById(R.id.txt_qzcone);
        dgText = pentameterView.findViewById(R.id.txt_dg);
        qzThree = pentameterView.findViewById(R.id.txt_qzthree);
        qzcThree = pentameterView.findViewById(R.id.txt_qzcthree);
        zgText = pentameterView.findViewById(R.id.txt_zg);
        qzFour = pentameterView.findViewById(R.id.txt_qzfour);
        qzcFour = pentameterView.findViewById(R.id.txt_qzcfour);
        wgText = pentameterView.findViewById(R.id.txt_wg);
        qzFive = pentameterView.findViewById(R.id.txt_qzfive);
        qzcFive = pentameterView.findViewById(R.id.txt_qzcfive);
        toneText = fontMusic.findViewById(R.id.txt_music);
        strucText = fontMusic.findViewById(R.id.txt_structure);
        schoolText = fontMusic.findViewById(R.id.txt_school);
        lifeText = fontMusic.findViewById(R.id.txt_life);
        workText = fontMusic.findViewById(R.id.txt_work);
        nameOne = moralView.findViewById(R.id.txt_name_one);
        nameTwo = moralView.findViewById(R.id.txt_name_two);
        lunarDateText = woodView.findViewById(R.id.lunarDate);
        jinBar = woodView.findViewById(R.id.progress_jin);
        muBar = woodView.findViewById(R.id.progress_mu);
        shuiBar = woodView.findViewById(R.id.progress_shui);
        huoBar = woodView.findViewById(R.id.progress_huo);
        tuBar = woodView.findViewById(R.id.progress_tu);
        jinValue = woodView.findViewById(R.id.txt_jin);
        muValue = woodView.findViewById(R.id.txt_mu);
        shuiValue = woodView.findViewById(R.id.txt_shui);
        huoValue = woodView.findViewById(R.id.txt_huo);
        tuValue = woodView.findViewById(R.id.txt_tu);
        percentText = woodView.findViewById(R.id.txt_percent);
        heavenStrokes = pentameterView.findViewById(R.id.textView36);
        manStrokes = pentameterView.findViewById(R.id.txt_person);
        landStrokes = pentameterView.findViewById(R.id.txt_land);
        outerStrokes = pentameterView.findViewById(R.id.txt_out);
        totalStrokes = pentameterView.findViewById(R.id.txt_total);
        heavenJx = pentameterView.findViewById(R.id.txt_heven_jx);
        manJx = pentameterView.findViewById(R.id.txt_man_jx);
        landJx = pentameterView.findViewById(R.id.txt_land_jx);
        outerJx = pentameterView.findViewById(R.id.txt_out_jx);
        totalJx = pentameterView.findViewById(R.id.txt_total_jx);
        heavenMean = pentameterView.findViewById(R.id.txt_heaven_mean);
        manMean = pentameterView.findViewById(R.id.txt_man_mean);
        landMean = pentameterView.findViewById(R.id.txt_land_mean);
        outerMean = pentameterView.findViewById(R.id.txt_out_mean);
        totalMean = pentameterView.findViewById(R.id.txt_total_mean);
        topImage = pentameterView.findViewById(R.id.img_top);
        leftBottomImage = pentameterView.findViewById(R.id.img_left_bottom);
        bottomImage = pentameterView.findViewById(R.id.imageView28);
        scText = pentameterView.findViewById(R.id.txt_sc);
        godText = pentameterView.findViewById(R.id.textView35);
        scMeans = pentameterView.findViewById(R.id.txt_sc_means);
        hexText = mHexagramView.findViewById(R.id.txt_hex);
        hexMean = mHexagramView.findViewById(R.id.txt_hex_mean);
        hexSymbolic = mHexagramView.findViewById(R.id.txt_hex_symbolic);
        hexPortrait = mHexagramView.findViewById(R.id.txt_hex_portrait);
        wuImage = mHexagramView.findViewById(R.id.img_wu);
        hexImage = mHexagramView.findViewById(R.id.img_hex);
        // The font is loaded from assets on every initViews call and shared by all the labels
        // below.
        Typeface typeface = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        // One Typeface instance is shared by the name and score labels, the header, the moral
        // labels and the pentameter labels.
        txtName.setTypeface(typeface);
        mTxtScore.setTypeface(typeface);
        mTxtNameType.setTypeface(typeface);
        textView44.setTypeface(typeface);
        demoText.setTypeface(typeface);
        strongTitle.setTypeface(typeface);
        strongContent.setTypeface(typeface);
        repairTitle.setTypeface(typeface);
        repairContent.setTypeface(typeface);
        tgText.setTypeface(typeface);
        qzText.setTypeface(typeface);
        qzcText.setTypeface(typeface);
        rgText.setTypeface(typeface);
        qzOne.setTypeface(typeface);
        qzcOne.setTypeface(typeface);
        dgText.setTypeface(typeface);
        qzThree.setTypeface(typeface);
        qzcThree.setTypeface(typeface);
        zgText.setTypeface(typeface);
        qzFour.setTypeface(typeface);
        qzcFour.setTypeface(typeface);
        qzcFour.setTypeface(typeface);
        wgText.setTypeface(typeface);
        qzFive.setTypeface(typeface);
        qzcFive.setTypeface(typeface);

        // The eight stem labels use the same typeface.
        mStemsZero.setTypeface(typeface);
        mStemsOne.setTypeface(typeface);
        mStemsTwo.setTypeface(typeface);
        mStemsThree.setTypeface(typeface);
        mStemsFour.setTypeface(typeface);
        mStemsFive.setTypeface(typeface);
        mStemsSex.setTypeface(typeface);
        mStemsSeven.setTypeface(typeface);

        String state = PrefHelper.getBuyNameTag(AppclicationContextHelper.getApplicationContext());
        if (state.equals("0")) {
            demoText.setVisibility(View.GONE);
        } else {
            demoText.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu file supplies the menu_share item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_options_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the share item opens the dialog. Every item, including share, is still passed to
        // the superclass.
        if (item.getItemId() == R.id.menu_share) {
            showShareDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Encodes the bitmap as PNG into memory and returns the bytes. PNG is lossless, so the
     * platform ignores the quality value passed here.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, os);
        return os.toByteArray();
    }

    /**
     * 数据初始化
     */
    @Override
    protected void loadData() {
        super.loadData();

        // The order of these titles sets their tab positions. The text must match the switch in
        // initListeners exactly, or a tap maps to type -1 and does nothing.
        List<String> titles = new ArrayList<>();
        titles.add("字形音律");
        titles.add("寓意内涵");
        titles.add("五行喜用");
        titles.add("五格三才");
        titles.add("姓名卦象");

        // Replaces any previous adapter data with the five titles, in the tab order shown.
        titleAdapter.setNewData(titles);

        Intent intent = getIntent();
        // The intent extras "nameid", "name" and "namescore" are read as strings. A missing extra
        // gives null.
        nameId = intent.getStringExtra("nameid");
        birthDay = PrefHelper.getBirthDay(getApplicationContext());
        nameText = intent.getStringExtra("name");
        nameScore = intent.getStringExtra("namescore");

        // The score and name come straight from the intent, so they appear before the detail
        // response arrives.
        mTxtScore.setText(nameScore);
        txtName.setText(nameText);
        textView41.setText(birthDay);
        // The loading state covers the scroll view until showNameListDetail calls hideLoading, or
        // until showNameListError replaces it.
        showLoadingInContainer(2, mScrollview);
        // The launching intent must carry a "nametype" extra, because equals is called on it
        // directly. Both branches request page type "0", the type of the first title.
        if (intent.getStringExtra("nametype").equals("demo")) {
            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "0", birthDay);
        } else {
            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "0", birthDay);
        }

    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The toolbar navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only child views that the adapter registers as clickable reach this listener. A plain
        // tap on a row is not handled here.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                // The scroll target is computed and applied for any child click, before the view
                // id is checked.
                int pos = findCenterPosition(position);
                rvList.scrollToPosition(pos);
                if (id == R.id.buy_type) {
                    //设置adapter被点中的位置
                    titleAdapter.selectPosition(position);
                    // The tab type comes from the title text, not from the position, so titles can
                    // be reordered in loadData without touching this mapping.
                    String title = (String) adapter.getData().get(position);
                    int type = -1;
                    switch (title) {
                        case "字形音律":
                            type = 0;
                            break;
                        case "寓意内涵":
                            type = 1;
                            break;
                        case "五行喜用":
                            type = 2;
                            break;
                        case "五格三才":
                            type = 3;
                            break;
                        case "姓名卦象":
                            type = 4;
                            break;
                    }
                    // Each case requests the page type as a string and shows its section at once.
                    // The response later comes back through showNameListDetail, which rebinds
                    // every section, not only the visible one. Example: a tap on "五行喜用" gives type
                    // 2, requests "2" and shows woodView. No loading state is shown for these
                    // requests.
                    switch (type) {
                        case 0:
                            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "0", birthDay);
                            showFontMusicTab();
                            break;
                        case 1:
                            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "1", birthDay);
                            showMoralTab();
                            break;
                        case 2:
                            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "2", birthDay);
                            showWoodTab();
                            break;
                        case 3:
                            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "3", birthDay);
                            showPentameterTab();
                            break;
                        case 4:
                            ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "4", birthDay);
                            showHexagramTab();
                            break;
                    }
                }
            }

            // Left empty, so these callbacks do nothing for this strip.
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Each of the five tab methods scrolls to the top, sets the header title and subtitle, and
     * leaves exactly one section visible.
     */
    private void showFontMusicTab() {
        mScrollview.scrollTo(0, 0); // 点击切换 - 回到顶部
        mTxtNameType.setText("字形音律");
        textView44.setText("——好听、好读、好写");
        setSectionVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
    }

    private void showMoralTab() {
        mScrollview.scrollTo(0, 0); // 点击切换 - 回到顶部
        mTxtNameType.setText("寓意内涵");
        textView44.setText("——体现父母对孩子的寄托");
        setSectionVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    private void showWoodTab() {
        mScrollview.scrollTo(0, 0); // 点击切换 - 回到顶部
        mTxtNameType.setText("五行喜用");
        textView44.setText("——五行是影响运势吉凶的关键");
        setSectionVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    private void showPentameterTab() {
        mScrollview.scrollTo(0, 0); // 点击切换 - 回到顶部
        mTxtNameType.setText("五格三才");
        textView44.setText("——名字的笔画代表着数理运势的吉凶");
        setSectionVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    private void showHexagramTab() {
        mScrollview.scrollTo(0, 0); // 点击切换 - 回到顶部
        mTxtNameType.setText("姓名卦象");
        textView44.setText("——易数理学分析卦理运势分析");
        setSectionVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
    }

    /**
     * Arguments are View visibility constants, in the fixed order font and sound, moral, wood,
     * pentameter, hexagram. Every caller passes VISIBLE for one section and GONE for the rest.
     */
    private void setSectionVisibility(int showFontMusic, int showMoral, int showWood, int showPentameter, int showHexagram) {
        fontMusic.setVisibility(showFontMusic);
        moralView.setVisibility(showMoral);
        woodView.setVisibility(showWood);
        pentameterView.setVisibility(showPentameter);
        mHexagramView.setVisibility(showHexagram);
    }


    private void initRecyclerView() {
        // The layout manager is built with the application context and a horizontal orientation
        // before the adapter is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置 recyclerview 布局方式为横向布局
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. loadData fills it, so initRecyclerView must run before
        // loadData.
        titleAdapter = new NameTitleAdapter(R.layout.name_title_item, null);
        rvList.setAdapter(titleAdapter);
    }


    // 计算让被点击的标题尽量居中时应滚动到的位置
    public int findCenterPosition(int position) {
        // Reads the layout positions of the first and last attached children. Half their distance,
        // rounded down, is the offset added to or taken from the clicked position. Because
        // scrollToPosition only scrolls until the target is visible, aiming that far past the
        // click pulls the clicked title toward the middle.
        int firstPos = rvList.getChildLayoutPosition(rvList.getChildAt(0));
        int lastPos = rvList.getChildLayoutPosition(rvList.getChildAt(rvList.getChildCount() - 1));
        int space = (lastPos - firstPos) / 2;
        int maxPos = titleAdapter.getItemCount() - 1;
        int pos;
        // Aims left when the click is before the visible range, or inside it and nearer the first
        // item. Example: visible 0..4, space 2. Clicking 1 gives 4-1=3 > 1-0=1, so pos=-1, clamped
        // to 0. Clicking 3 gives 1 > 3 as false, so pos=5, clamped to maxPos 4 with five titles.
        if (firstPos > position || (lastPos >= position && (lastPos - position > position - firstPos))) {
            pos = position - space;
        } else {
            pos = position + space;
        }
        // Clamping keeps the target within 0..itemCount-1, so scrollToPosition never gets an index
        // outside the adapter.
        if (pos < 0) {
            pos = 0;
        } else if (pos > maxPos) {
            pos = maxPos;
        }
        return pos;
    }

    @Override
    public void showNameListItems(NameListEntity entities) {
    }

    @Override
    public void showNameListDetail(NameDetailEntity detailEntity) {
        //字形音律
        toneText.setText(detailEntity.getTone());
        strucText.setText(detailEntity.getStruc());
        // The three sample sentences put nameText, taken from the intent, inside fixed Chinese
        // phrases. A null name shows as the text "null".
        schoolText.setText("学校:\"" + nameText + "\"同学，请你回答一下这个问题。");
        lifeText.setText("生活:\"" + nameText + "\"先生/女士，欢迎乘坐本次航班。");
        workText.setText("工作：这位是我们研究院\"" + nameText + "\"院长。");
        // Without name info the moral section keeps whatever it showed before.
        if (detailEntity.getNameInfo() != null) {
            bindNameInfo(detailEntity);
        }
        // The literal string "null" is handled like an empty or missing lunar date: each of these
        // cases clears the label, and only other text gets the dash prefix.
        if (!"null".equals(detailEntity.getLunarDate())) {
            if (!TextUtils.isEmpty(detailEntity.getLunarDate())) {
                lunarDateText.setText("——" + detailEntity.getLunarDate());
            } else {
                lunarDateText.setText("");
            }
        } else {
            lunarDateText.setText("");
        }
        // bindWood runs for every response. It needs the four god and pro strings to be non-null,
        // because a switch on a null String throws.
        bindWood(detailEntity);
        // Strokes are bound only when all five grids are present. bindStrokes also reads getSc
        // without a check, so sc must be present too.
        if (detailEntity.getHeaven() != null && detailEntity.getLand() != null && detailEntity.getMan() != null && detailEntity.getOuter() != null && detailEntity.getTotal() != null) {
            bindStrokes(detailEntity);
        }
        if (detailEntity.getGx() != null) {
            //姓名卦象
            bindHexagram(detailEntity);
        }

        // This swaps the loading state set in loadData or in retry for the content. It runs only
        // after every binding above has finished without throwing.
        hideLoading();

    }

    @Override
    public void showNameListStatus(String status) {

    }

    @Override
    public void showNameListResult(String message) {

    }


    /**
     * Fills the hexagram texts, then chooses two drawables from the first two characters of the
     * positions value.
     */
    private void bindHexagram(NameDetailEntity detailEntity) {
        // Concatenating with an empty string turns any value into text. A null value shows as
        // "null".
        hexText.setText("" + detailEntity.getGx().getHexagram());
        hexMean.setText(detailEntity.getGx().getMeans());
        hexSymbolic.setText(detailEntity.getGx().getSymbolic());
        hexPortrait.setText(detailEntity.getGx().getPortrait());
        // positions must give at least two characters, or substring throws. Example: a value of 36
        // becomes "36", which sets ic_hexagram3 on hexImage and ic_hexagram6 on wuImage.
        String positions = "" + detailEntity.getGx().getPositions();
        String symbolic1 = positions.substring(0, 1);
        String symbolic2 = positions.substring(1, 2);
        // Only the digits 1 to 8 have a case. Any other character leaves the background set by an
        // earlier response.
        switch (symbolic1) {
            case "1":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram1);
                break;
            case "2":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram2);
                break;
            case "3":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram3);
                break;
            case "4":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram4);
                break;
            case "5":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram5);
                break;
            case "6":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram6);
                break;
            case "7":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram7);
                break;
            case "8":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram8);
                break;
        }

        // Same mapping as above, applied to the second character and wuImage.
        switch (symbolic2) {
            case "1":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram1);
                break;
            case "2":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram2);
                break;
            case "3":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram3);
                break;
            case "4":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram4);
                break;
            case "5":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram5);
                break;
            case "6":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram6);
                break;
            case "7":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram7);
                break;
            case "8":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram8);
                break;
        }
    }

    /**
     * Writes strokes, jx, mathematical, introduce and mean for each grid, then draws the three
     * elements of the sc group.
     */
    private void bindStrokes(NameDetailEntity detailEntity) {
        heavenStrokes.setText("天格：" + detailEntity.getHeaven().getStrokes());
        landStrokes.setText("地格：" + detailEntity.getLand().getStrokes());
        manStrokes.setText("人格：" + detailEntity.getMan().getStrokes());
        outerStrokes.setText("外格：" + detailEntity.getOuter().getStrokes());
        totalStrokes.setText("总格：" + detailEntity.getTotal().getStrokes());
        heavenJx.setText("" + detailEntity.getHeaven().getJx());
        landJx.setText("" + detailEntity.getLand().getJx());
        manJx.setText("" + detailEntity.getMan().getJx());
        outerJx.setText("" + detailEntity.getOuter().getJx());
        totalJx.setText("" + detailEntity.getTotal().getJx());
        // qzText, qzOne, qzThree, qzFour and qzFive take heaven, man, land, total and outer. The
        // qzc lines below follow the same order.
        qzText.setText("(" + detailEntity.getHeaven().getMathematical() + ")");
        qzOne.setText("(" + detailEntity.getMan().getMathematical() + ")");
        qzThree.setText("(" + detailEntity.getLand().getMathematical() + ")");
        qzFour.setText("(" + detailEntity.getTotal().getMathematical() + ")");
        qzFive.setText("(" + detailEntity.getOuter().getMathematical() + ")");
        qzcText.setText("" + detailEntity.getHeaven().getIntroduce());
        qzcOne.setText("" + detailEntity.getMan().getIntroduce());
        qzcThree.setText("" + detailEntity.getLand().getIntroduce());
        qzcFour.setText("" + detailEntity.getTotal().getIntroduce());
        qzcFive.setText("" + detailEntity.getOuter().getIntroduce());
        heavenMean.setText("" + detailEntity.getHeaven().getMean());
        landMean.setText("" + detailEntity.getLand().getMean());
        manMean.setText("" + detailEntity.getMan().getMean());
        outerMean.setText("" + detailEntity.getOuter().getMean());
        totalMean.setText("" + detailEntity.getTotal().getMean());
        // wxGroup must have at least three characters. Its first, second and third characters
        // choose the top, left-bottom and bottom icons. Example: "金木水" sets ic_name_jin,
        // ic_name_mu and ic_name_shui. A character without a case leaves that icon unchanged.
        String wxGroup = detailEntity.getSc().getWxGroup();
        String top = wxGroup.substring(0, 1);
        String left = wxGroup.substring(1, 2);
        String bottom = wxGroup.substring(2, 3);
        switch (top) {
            case "金":
                topImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                topImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                topImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                topImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                topImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (left) {
            case "金":
                leftBottomImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                leftBottomImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                leftBottomImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                leftBottomImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                leftBottomImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (bottom) {
            case "金":
                bottomImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                bottomImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                bottomImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                bottomImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                bottomImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        scText.setText(detailEntity.getSc().getWxGroup());
        godText.setText(detailEntity.getSc().getGod());
        scMeans.setText(detailEntity.getSc().getMeans());
    }

    /**
     * Spreads the bazi characters over the stem labels, sets five progress bars and value labels,
     * and picks four element icons.
     */
    private void bindWood(NameDetailEntity detailEntity) {
        String baZi = detailEntity.getBazi();
        if (baZi != null && !baZi.isEmpty()) {
            // Characters 0, 2, 4 and 6 go to labels Zero to Three, and characters 1, 3, 5 and 7 go
            // to labels Four to Seven. A non-empty bazi must have eight characters, or substring
            // throws. Null or empty leaves the labels as they were.
            mStemsZero.setText(baZi.substring(0, 1));
            mStemsFour.setText(baZi.substring(1, 2));
            mStemsOne.setText(baZi.substring(2, 3));
            mStemsFive.setText(baZi.substring(3, 4));
            mStemsTwo.setText(baZi.substring(4, 5));
            mStemsSex.setText(baZi.substring(5, 6));
            mStemsThree.setText(baZi.substring(6, 7));
            mStemsSeven.setText(baZi.substring(7, 8));
        }
        // Each element value is multiplied by 10 and truncated to an int. These scaled values only
        // choose the branch for each bar below.
        int jwValue = (int) (detailEntity.getJin() * 10);
        int wwValue = (int) (detailEntity.getMu() * 10);
        int swValue = (int) (detailEntity.getShui() * 10);
        int hwValue = (int) (detailEntity.getHuo() * 10);
        int twValue = (int) (detailEntity.getTu() * 10);

        // A scaled value from 1 to 9 gives progress 3, zero gives 0, and anything else casts the
        // raw value before multiplying. Examples: 0.5 gives 5 and progress 3; 0.05 gives 0 and
        // progress 0; 2.7 gives 27, and its progress is (int)2.7*10 = 20.
        if (jwValue < 10 && jwValue > 0) {
            jinBar.setProgress(3);
        } else if (jwValue == 0) {
            jinBar.setProgress(0);
        } else {
            jinBar.setProgress((int) detailEntity.getJin() * 10);
        }

        if (wwValue < 10 && wwValue > 0) {
            muBar.setProgress(3);
        } else if (wwValue == 0) {
            muBar.setProgress(0);
        } else {
            muBar.setProgress((int) detailEntity.getMu() * 10);
        }

        if (swValue < 10 && swValue > 0) {
            shuiBar.setProgress(3);
        } else if (swValue == 0) {
            shuiBar.setProgress(0);
        } else {
            shuiBar.setProgress((int) detailEntity.getShui() * 10);
        }

        if (hwValue < 10 && hwValue > 0) {
            huoBar.setProgress(3);
        } else if (hwValue == 0) {
            huoBar.setProgress(0);
        } else {
            huoBar.setProgress((int) detailEntity.getHuo() * 10);
        }

        if (twValue < 10 && twValue > 0) {
            tuBar.setProgress(3);
        } else if (twValue == 0) {
            tuBar.setProgress(0);
        } else {
            tuBar.setProgress((int) detailEntity.getTu() * 10);
        }

        // Each label shows the value times 10 with one decimal place. Example: 2.7 shows as
        // "27.0".
        DecimalFormat df = new DecimalFormat("0.0"); //保留1位小数
        jinValue.setText("" + df.format(detailEntity.getJin() * 10));
        muValue.setText("" + df.format(detailEntity.getMu() * 10));
        shuiValue.setText("" + df.format(detailEntity.getShui() * 10));
        huoValue.setText("" + df.format(detailEntity.getHuo() * 10));
        tuValue.setText("" + df.format(detailEntity.getTu() * 10));
        // An empty or null percent clears the label.
        if (!TextUtils.isEmpty(detailEntity.getPercent())) {
            percentText.setText("" + detailEntity.getPercent());
        } else {
            percentText.setText("");
        }
        // Each of the four strings picks an element icon. A value with no case leaves the previous
        // background, and null makes the switch throw.
        String oneG = detailEntity.getFirGod();
        String twoG = detailEntity.getSecGod();
        String oneW = detailEntity.getFirPro();
        String twoW = detailEntity.getSecPro();
        switch (oneG) {
            case "金":
                img_one.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                img_one.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                img_one.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                img_one.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                img_one.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (twoG) {
            case "金":
                img_two.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                img_two.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                img_two.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                img_two.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                img_two.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (oneW) {
            case "金":
                img_three.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                img_three.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                img_three.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                img_three.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                img_three.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (twoW) {
            case "金":
                img_four.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                img_four.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                img_four.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                img_four.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                img_four.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
    }

    /**
     * Chooses between two layouts. A non-empty keyword gives the single-entry form and hides every
     * second-entry view. Otherwise both characters of the name get their own keyword, poem and
     * meaning.
     */
    private void bindNameInfo(NameDetailEntity detailEntity) {
        NameDetailEntity.NameInfoBean nameInfo = detailEntity.getNameInfo();
        // The single-entry form shows the whole name in nameOne and the keyword as the poem text.
        if (!TextUtils.isEmpty(nameInfo.getKeyWord())) {
            nameOne.setText("" + nameInfo.getName());
            strongContent.setText("" + nameInfo.getKeyWord());
            String firpoet = nameInfo.getFirPoet();
            String firstitle = nameInfo.getFirTitle();
            // The poet counts only when it is non-empty and not the literal "null". Example: poet
            // "A" and title "B" give "——AB". Without a usable poet the line is "——" plus the
            // title, or empty when the title is empty.
            if (!TextUtils.isEmpty(firpoet) && !firpoet.equals("null")) {
                if (TextUtils.isEmpty(firpoet) && TextUtils.isEmpty(firstitle)) {
                    mTxtBookName.setText("");
                } else {
                    mTxtBookName.setText("——" + firpoet + firstitle);
                }
            } else {
                if (TextUtils.isEmpty(firstitle)) {
                    mTxtBookName.setText("");
                } else {
                    mTxtBookName.setText("——" + firstitle);
                }
            }
            firstMoral.setText(nameInfo.getWordMeans());
            repairTitle.setVisibility(View.GONE);
            nameTwo.setVisibility(View.GONE);
            repairContent.setVisibility(View.GONE);
            secondMoral.setVisibility(View.GONE);
            mTxtTwoBook.setVisibility(View.GONE);
        } else {
            // The two-entry form needs a name of at least two characters, since the first and
            // second characters are split into nameOne and nameTwo.
            strongTitle.setText("————" + nameInfo.getFirKeyWord());
            repairTitle.setText("————" + nameInfo.getSecKeyWord());
            nameOne.setText(nameInfo.getName().substring(0, 1));
            nameTwo.setText(nameInfo.getName().substring(1, 2));
            strongContent.setText("" + nameInfo.getFirPoetry());
            repairContent.setText("" + nameInfo.getSecPoetry());
            firstMoral.setText(nameInfo.getFirMeans());
            secondMoral.setText(nameInfo.getSecMeans());
            String firpoet = nameInfo.getFirPoet();
            String firstitle = nameInfo.getFirTitle();
            String secpoet = nameInfo.getSecPoet();
            String secondTitle = nameInfo.getSecTitle();
            if (!TextUtils.isEmpty(firpoet) && !firpoet.equals("null")) {
                if (TextUtils.isEmpty(firpoet) && TextUtils.isEmpty(firstitle)) {
                    mTxtBookName.setText("");
                } else {
                    mTxtBookName.setText("——" + firpoet + firstitle);
                }
            } else {
                if (TextUtils.isEmpty(firstitle)) {
                    mTxtBookName.setText("");
                } else {
                    mTxtBookName.setText("——" + firstitle);
                }
            }
            // The second source line follows the same poet and title rule as the first and writes
            // to mTxtTwoBook.
            if (!TextUtils.isEmpty(secpoet) && !secpoet.equals("null")) {
                if (TextUtils.isEmpty(secpoet) && TextUtils.isEmpty(secondTitle)) {
                    mTxtTwoBook.setText("");
                } else {
                    mTxtTwoBook.setText("——" + secpoet + secondTitle);
                }
            } else {
                if (TextUtils.isEmpty(secondTitle)) {
                    mTxtTwoBook.setText("");
                } else {
                    mTxtTwoBook.setText("——" + secondTitle);
                }
            }

        }
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the window with its own animation, then
     * wires the two share entries.
     */
    private void showShareDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View shareView = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(shareView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        //微信好友
        View rl_wx_friend = dialog.findViewById(R.id.line_wx_friend);
        rl_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取出对应key的值 base64图片
                SharedPreferences sp = getSharedPreferences("img", MODE_PRIVATE);
                // The image is read as a Base64 string from the "img" key of the private "img"
                // preferences file, then decoded to a Bitmap.
                String imgBase64 = sp.getString("img", "");
                byte[] imgBytes = Base64.decode(imgBase64, Base64.DEFAULT);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(imgBytes);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // A compressed copy is written to namedetail.png in the external cache directory,
                // and the same file name is overwritten on every share.
                File pngFile = new File(getApplicationContext().getExternalCacheDir(), "/" + "namedetail" + ".png");
                BitmapUtil.mixCompress(bitmap, pngFile, 128);
                FileUtil.fileToBitmap(getApplicationContext(),pngFile);
                // The bitmap decoded from preferences is shared, not the file. Every listener
                // callback is empty, so the share result is not reported on this screen.
                ShareUtil.shareToWeiXin(NameDetailActivity.this, bitmap, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }, "");
                // This entry closes the dialog after starting the share. The circle entry closes
                // it first.
                dialog.dismiss();
            }
        });
        View rl_wx_friend_quan = dialog.findViewById(R.id.line_wx_friend_quan);
        rl_wx_friend_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences sp = getSharedPreferences("img", MODE_PRIVATE);
                String imgBase64 = sp.getString("img", "");
                byte[] imgBytes = Base64.decode(imgBase64, Base64.DEFAULT);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(imgBytes);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                File pngFile = new File(getApplicationContext().getExternalCacheDir(), "/" + "namedetail" + ".png");
                BitmapUtil.mixCompress(bitmap, pngFile, 128);
                FileUtil.fileToBitmap(getApplicationContext(),pngFile);
                ShareUtil.shareToWeiXinCircle(NameDetailActivity.this, bitmap, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }, "");
            }
        });
    }



    @Override
    public void showNameListError(String errorMessage) {
        // The error view with its retry icon replaces the loading state. Retry shows loading over
        // the scroll view again and requests page type "0" whichever tab was selected.
        showErrorWithRetryIcon(errorMessage, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoadingInContainer(2, mScrollview);
                ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId,"0",birthDay);
            }
        }, R.drawable.ic_no_net);
    }

    @Override
    public ApiContracts.NameContracts.NameListPresenter getPresenter() {
        // Delegates to createPresenter, so each call returns a new instance.
        return createPresenter();
    }

    /**
     * A new presenter is created each time this is called. It is kept as presenter and cast to
     * NameListPresenter wherever it is used.
     */
    public ApiContracts.NameContracts.NameListPresenter createPresenter() {
        return new NameListPresenterImpl();
    }
}
