/*
 * Shows a detailed analysis of one name on a single screen with five sections, switched by a
 * horizontal title strip. The intent supplies the name, its second part, birthday, score and an
 * id. The presenter is asked for one of five detail types ("0" to "4") and calls back into
 * showNameDetail, which fills every section it finds data for. The included section views are
 * looked up in initViews, so initViews must run before loadData and before any callback writes to
 * them. Clicking a title both requests that type and makes only its section visible.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameTitleAdapter;
import com.android.knowme.ui.uimodules.find.nameunbind.lookup.NameSolutionPresenter;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the NameDetailView for its presenter, which replies through showNameDetail,
 * showNameDetailError and showNameDetailStatus.
 */
public class NameUnDetailActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.textView43)
    TextView mTxtNameType;
    @BindView(R.id.textView41)
    TextView textView41;
    @BindView(R.id.txt_name_score)
    TextView mTxtScore;
    @BindView(R.id.textView44)
    TextView textView44;
    /**
     * Each in_* view is an included section layout, and only one of them is visible at a time (see
     * setSectionVisibility).
     */
    @BindView(R.id.in_fontmusic)
    View fontMusic;
    @BindView(R.id.in_moral)
    View moralView;
    @BindView(R.id.in_pentameter)
    View pentameterView;
    @BindView(R.id.in_hexagram)
    View mHexagramView;
    @BindView(R.id.in_wood)
    View woodView;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.scroll_view)
    ScrollView mScrollview;
    @BindView(R.id.txt_wood)
    TextView txt_wood;

    /**
     * These widgets live inside the included section layouts and are not bound by ButterKnife.
     * They stay null until initViews assigns them with findViewById on their parent section.
     */
    TextView musicText,structureText,schoolText,lifeText,workText,//显示音律内容
            strongMoral,repairMoral,strongMoralContent,//显示篇章起名内容的
            repairMoralContent,demoText,firstMoral,secondMoral,tgText,
            qzText,qzcText,rgText,qzoneText,qzconeText,dgText,qzthreeText,qzcthreeText,
            zgText,qzfourText,qzcfourText,wgText,qzfiveText,qzcfiveText,
            heavenStrokes,manStrokes,landStrokes,outerStrokes,totalStrokes,
            heavenJx,manJx,landJx,outerJx,totalJx,
            heavenMean,manMean,landMean,outerMean,totalMean,
            scWuxingText,godText,scMeansText,//三才数理
            hexagramText,hexagramMeanText,hexagramSymbolicText,hexagramPortraitText,//易数理学
            firstNameText,secondNameText;
    /**
     * The element and hexagram images from the pentameter and hexagram sections. They are also
     * assigned in initViews.
     */
    ImageView topElementImage,leftBottomElementImage,bottomElementImage,hexagramImage,wuImage;

    @BindView(R.id.img_one)
    ImageView img_one;

    @BindView(R.id.img_two)
    ImageView img_two;

    @BindView(R.id.img_three)
    ImageView img_three;

    @BindView(R.id.img_four)
    ImageView img_four;

    /**
     * Eight cells that receive one character each of the bazi string. The field names do not
     * follow the character order; showWoodElements holds the mapping.
     */
    @BindView(R.id.txt_stems_zero)
    TextView mStemsZero;

    @BindView(R.id.txt_stems_four)
    TextView mStemsFour;

    @BindView(R.id.txt_stems_one)
    TextView mStemsOne;

    @BindView(R.id.txt_stems_five)
    TextView mStemsFive;

    @BindView(R.id.txt_stems_two)
    TextView mStemsTwo;

    @BindView(R.id.txt_stems_sex)
    TextView mStemsSex;

    @BindView(R.id.txt_stems_three)
    TextView mStemsThree;

    @BindView(R.id.txt_stems_seven)
    TextView mStemsSeven;

    /**
     * Found inside woodView in initViews rather than bound, like the widgets declared just below
     * it.
     */
    TextView lunarDateText;//农历日期

    @BindView(R.id.txt_book_name)
    TextView mTxtBookName;

    @BindView(R.id.txt_two_book)
    TextView mTxtTwoBook;

    /**
     * The progress bars and value labels sit in woodView and are filled by showWoodElements.
     */
    ProgressBar jinProgress,muProgress,shuiProgress,huoProgress,tuProgress;//五形进度条
    TextView jinValue,muValue,shuiValue,huoValue,tuValue,percentText;//五形的值
    LinearLayout woodLine;

    /**
     * Holds the five titles set in loadData. Its positions are the ones passed to the click
     * listener and computeScrollPosition.
     */
    NameTitleAdapter titleAdapter;
    /**
     * Set from intent extras in loadData. fullName and secondName are joined in the sample
     * sentences of showNameDetail, and nameId and birthday are sent again on every tab request.
     */
    String fullName;
    private String nameId,birthday,secondName,sex;


    /**
     * Returns a freshly created NameSolutionPresenter from createPresenter on each call.
     */
    @Override
    public ApiContracts.NameContracts.NameDetailPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        // The base class runs first so that the bound views exist before they are used below.
        super.initViews();

        //设置状态栏
        ImmersionModeUtil.setStatusBar(this,false);
        // Adds the status bar height, taken from SystemUtils.getStateBar2, to the toolbar's top
        // padding. The toolbar then draws below the status bar in immersive mode and keeps its
        // other paddings.
        toolbar.setPadding(toolbar.getPaddingLeft(),SystemUtils.getStateBar2(getContext()),toolbar.getPaddingRight(),toolbar.getPaddingBottom());

        // The title adapter must exist before loadData calls setNewData on it.
        initRecyclerView();//初始化顶部recycleView

        // These lookups search only inside the given section view, so equal ids in different
        // sections do not collide. They must come before the typeface calls below, which
        // dereference these fields.
        strongMoral = (TextView) moralView.findViewById(R.id.txt_strong);
        strongMoralContent = (TextView)moralView.findViewById(R.id.txt_strong_content);
        repairMoral = (TextView)moralView.findViewById(R.id.txt_repair);
        repairMoralContent = (TextView)moralView.findViewById(R.id.txt_repair_content);
        demoText = (TextView)moralView.findViewById(R.id.txt_demo);
        firstMoral = (TextView)moralView.findViewById(R.id.txt_firmoral);
        secondMoral = (TextView)moralView.findViewById(R.id.txt_secmoral);

        tgText = (TextView)pentameterView.findViewById(R.id.txt_tg);
        qzText = (TextView)pentameterView.findViewById(R.id.txt_qz);
        qzcText = (TextView)pentameterView.findViewById(R.id.txt_qzc);
        rgText = (TextView)pentameterView.findViewById(R.id.txt_rg);
        qzoneText = (TextView)pentameterView.findViewById(R.id.txt_qzone);
        qzconeText = (TextView)pentameterView.findViewById(R.id.txt_qzcone);
        dgText = (TextView)pentameterView.findViewById(R.id.txt_dg);
        qzthreeText = (TextView)pentameterView.findViewById(R.id.txt_qzthree);
        qzcthreeText = (TextView)pentameterView.findViewById(R.id.txt_qzcthree);
        zgText = (TextView)pentameterView.findViewById(R.id.txt_zg);
        qzfourText = (TextView)pentameterView.findViewById(R.id.txt_qzfour);
        qzcfourText = (TextView)pentameterView.findViewById(R.id.txt_qzcfour);
        wgText = (TextView)pentameterView.findViewById(R.id.txt_wg);
        qzfiveText = (TextView)pentameterView.findViewById(R.id.txt_qzfive);
        qzcfiveText = (TextView)pentameterView.findViewById(R.id.txt_qzcfive);

        musicText = (TextView)fontMusic.findViewById(R.id.txt_music);
        structureText = (TextView)fontMusic.findViewById(R.id.txt_structure);
        schoolText = (TextView)fontMusic.findViewById(R.id.txt_school);
        lifeText = (TextView)fontMusic.findViewById(R.id.txt_life);
        workText = (TextView)fontMusic.findViewById(R.id.txt_work);

        firstNameText = (TextView)moralView.findViewById(R.id.txt_name_one);
        secondNameText = (TextView)moralView.findViewById(R.id.txt_name_two);

        lunarDateText = (TextView)woodView.findViewById(R.id.lunarDate);

        jinProgress = (ProgressBar)woodView.findViewById(R.id.progress_jin);
        muProgress = (ProgressBar)woodView.findViewById(R.id.progress_mu);
        shuiProgress = (ProgressBar)woodView.findViewById(R.id.progress_shui);
        huoProgress = (ProgressBar)woodView.findViewById(R.id.progress_huo);
        tuProgress = (ProgressBar)woodView.findViewById(R.id.progress_tu);

        jinValue = (TextView)woodView.findViewById(R.id.txt_jin);
        muValue = (TextView)woodView.findViewById(R.id.txt_mu);
        shuiValue = (TextView)woodView.findViewById(R.id.txt_shui);
        huoValue = (TextView)woodView.findViewById(R.id.txt_huo);
        tuValue = (TextView)woodView.findViewById(R.id.txt_tu);

        percentText = (TextView)woodView.findViewById(R.id.txt_percent);
        woodLine = (LinearLayout) woodView.findViewById(R.id.line_wood);

        heavenStrokes = (TextView)pentameterView.findViewById(R.id.textView36);
        manStrokes = (TextView)pentameterView.findViewById(R.id.txt_person);
        landStrokes = (TextView)pentameterView.findViewById(R.id.txt_land);
        outerStrokes = (TextView)pentameterView.findViewById(R.id.txt_out);
        totalStrokes = (TextView)pentameterView.findViewById(R.id.txt_total);

        heavenJx = (TextView)pentameterView.findViewById(R.id.txt_heven_jx);
        manJx = (TextView)pentameterView.findViewById(R.id.txt_man_jx);
        landJx = (TextView)pentameterView.findViewById(R.id.txt_land_jx);
        outerJx = (TextView)pentameterView.findViewById(R.id.txt_out_jx);
        totalJx = (TextView)pentameterView.findViewById(R.id.txt_total_jx);

        heavenMean = (TextView)pentameterView.findViewById(R.id.txt_heaven_mean);
        manMean = (TextView)pentameterView.findViewById(R.id.txt_man_mean);
        landMean = (TextView)pentameterView.findViewById(R.id.txt_land_mean);
        outerMean = (TextView)pentameterView.findViewById(R.id.txt_out_mean);
        totalMean = (TextView)pentameterView.findViewById(R.id.txt_total_mean);

        topElementImage = (ImageView)pentameterView.findViewById(R.id.img_top);
        leftBottomElementImage = (ImageView)pentameterView.findViewById(R.id.img_left_bottom);
        bottomElementImage = (ImageView)pentameterView.findViewById(R.id.imageView28);

        scWuxingText = (TextView)pentameterView.findViewById(R.id.txt_sc);
        godText = (TextView)pentameterView.findViewById(R.id.textView35);
        scMeansText = (TextView)pentameterView.findViewById(R.id.txt_sc_means);

        hexagramText = (TextView)mHexagramView.findViewById(R.id.txt_hex);
        hexagramMeanText = (TextView)mHexagramView.findViewById(R.id.txt_hex_mean);
        hexagramSymbolicText = (TextView)mHexagramView.findViewById(R.id.txt_hex_symbolic);
        hexagramPortraitText = (TextView)mHexagramView.findViewById(R.id.txt_hex_portrait);

        wuImage = (ImageView)mHexagramView.findViewById(R.id.img_wu);
        hexagramImage = (ImageView)mHexagramView.findViewById(R.id.img_hex);


        //设置字体
        Typeface fontFace = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        txtName.setTypeface(fontFace);
        mTxtScore.setTypeface(fontFace);
        mTxtNameType.setTypeface(fontFace);
        textView44.setTypeface(fontFace);
        demoText.setTypeface(fontFace);
        strongMoral.setTypeface(fontFace);
        strongMoralContent.setTypeface(fontFace);
        repairMoral.setTypeface(fontFace);
        repairMoralContent.setTypeface(fontFace);
        tgText.setTypeface(fontFace);
        qzText.setTypeface(fontFace);
        qzcText.setTypeface(fontFace);
        rgText.setTypeface(fontFace);
        qzoneText.setTypeface(fontFace);
        qzconeText.setTypeface(fontFace);
        dgText.setTypeface(fontFace);
        qzthreeText.setTypeface(fontFace);
        qzcthreeText.setTypeface(fontFace);
        zgText.setTypeface(fontFace);
        qzfourText.setTypeface(fontFace);
        qzcfourText.setTypeface(fontFace);
        qzcfourText.setTypeface(fontFace);
        wgText.setTypeface(fontFace);
        qzfiveText.setTypeface(fontFace);
        qzcfiveText.setTypeface(fontFace);

        mStemsZero.setTypeface(fontFace);
        mStemsOne.setTypeface(fontFace);
        mStemsTwo.setTypeface(fontFace);
        mStemsThree.setTypeface(fontFace);
        mStemsFour.setTypeface(fontFace);
        mStemsFive.setTypeface(fontFace);
        mStemsSex.setTypeface(fontFace);
        mStemsSeven.setTypeface(fontFace);

        // Both branches hide demoText, so the stored buy tag does not change the outcome here.
        if (PrefHelper.getBuyNameTag(AppclicationContextHelper.getApplicationContext()).equals("0")) {
            demoText.setVisibility(View.GONE);
        } else {
            demoText.setVisibility(View.GONE);
        }

        // The row inside the wood section is hidden from the start and is not shown again anywhere
        // in this class.
        woodLine.setVisibility(View.GONE);

        txt_title.setText("之象解名馆");

    }

    @Override
    protected void loadData() {
        // Fills the title strip first. The order of these five strings matches the type codes "0"
        // to "4" in the click handler.
        super.loadData();
        List<String> list = new ArrayList<>();
        list.add("字形音律");
        list.add("寓意内涵");
        list.add("五行喜用");
        list.add("五格三才");
        list.add("姓名卦象");
        titleAdapter.setNewData(list);

        Intent intent = getIntent();
        // All extras are read as strings. A missing extra gives null, and concatenating null (as
        // in fullName + secondName) shows the text "null".
        String nameType = intent.getStringExtra("nametype");
        nameId = intent.getStringExtra("nameid");
        birthday = intent.getStringExtra("birthday");
        fullName = intent.getStringExtra("name");//名字
        sex = intent.getStringExtra("sex");
        secondName = intent.getStringExtra("secname");//第二个名字
        String nameScore = intent.getStringExtra("namescore");//名字得分

        mTxtScore.setText(nameScore);

        txtName.setText(fullName + secondName);
        textView41.setText(birthday);

        // The "nametype" extra is overwritten, so the first request always asks for type "0",
        // which matches the first title.
        nameType = "0";//字形音律
        ((ApiContracts.NameContracts.NameDetailPresenter) presenter).loadNameDetail(nameId, nameType,birthday);

    }

    //配置各种监听器
    @Override
    protected void initListeners() {
        // Sets the toolbar's back arrow to close the activity and routes title clicks to tab
        // switches.
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The library listener is registered as an item touch listener and reports clicks on child
        // views of each title row.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int viewId = view.getId();
                // Scrolls the strip for any child click, before the id check below. For example,
                // with items 2 to 5 visible, clicking item 4 scrolls toward item 5.
                rvList.scrollToPosition(computeScrollPosition(position));

                //根据所选标题切换内容
                if (viewId == R.id.buy_type) {
                    // Highlights the chosen title before the new data arrives. The section switch
                    // below happens at once, while the presenter's reply refills the content
                    // later.
                    titleAdapter.selectPosition(position);
                    String type = (String) adapter.getData().get(position);

                    // A title without a matching case does nothing. Keep these strings in step
                    // with loadData.
                    switch (type) {
                        case "字形音律":
                            ((ApiContracts.NameContracts.NameDetailPresenter) presenter).loadNameDetail(nameId, "0",birthday);
                            showFontMusicTab();
                            break;
                        case "寓意内涵":
                            ((ApiContracts.NameContracts.NameDetailPresenter) presenter).loadNameDetail(nameId, "1",birthday);
                            showMoralTab();
                            break;
                        case "五行喜用":
                            ((ApiContracts.NameContracts.NameDetailPresenter) presenter).loadNameDetail(nameId, "2",birthday);
                            showWoodTab();
                            break;
                        case "五格三才":
                            ((ApiContracts.NameContracts.NameDetailPresenter) presenter).loadNameDetail(nameId, "3",birthday);
                            showPentameterTab();
                            break;
                        case "姓名卦象":
                            ((ApiContracts.NameContracts.NameDetailPresenter) presenter).loadNameDetail(nameId, "4",birthday);
                            showHexagramTab();
                            break;
                    }
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    //显示字形音律内容
    private void showFontMusicTab() {
        mScrollview.scrollTo(0,0);
        mTxtNameType.setText("字形音律");
        textView44.setText("——好听、好读、好写");
        setSectionVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
    }

    //显示寓意内涵内容
    private void showMoralTab() {
        mScrollview.scrollTo(0,0);
        mTxtNameType.setText("寓意内涵");
        textView44.setText("——体现父母对孩子的寄托");
        setSectionVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    //显示五行喜用内容
    private void showWoodTab() {
        mScrollview.scrollTo(0,0);
        mTxtNameType.setText("五行喜用");
        textView44.setText("——五行是影响运势吉凶的关键");
        setSectionVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    //显示五格三才内容
    private void showPentameterTab() {
        mScrollview.scrollTo(0,0);
        mTxtNameType.setText("五格三才");
        textView44.setText("——名字的笔划代表着数理运势的吉凶");
        setSectionVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    //显示姓名卦象内容
    private void showHexagramTab() {
        mScrollview.scrollTo(0,0);
        mTxtNameType.setText("姓名卦象");
        textView44.setText("——易数理学分析卦理运势分析");
        setSectionVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
    }

    /**
     * Parameters are View visibility constants in the fixed order font/music, moral, wood,
     * pentameter, hexagram.
     */
    private void setSectionVisibility(int fontMusicVisibility, int moralVisibility, int woodVisibility,
                                      int pentameterVisibility, int hexagramVisibility) {
        fontMusic.setVisibility(fontMusicVisibility);
        moralView.setVisibility(moralVisibility);
        woodView.setVisibility(woodVisibility);
        pentameterView.setVisibility(pentameterVisibility);
        mHexagramView.setVisibility(hexagramVisibility);
    }

    //初始化recycleView
    private void initRecyclerView() {
        // The horizontal layout puts the five titles in one scrollable row.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);

        // Starts with no data; loadData supplies the titles through setNewData.
        titleAdapter = new NameTitleAdapter(R.layout.name_title_item, null);
        rvList.setAdapter(titleAdapter);

    }

    /**
     * 计算要滚动到的位置
     *
     * @param pos
     */
    public int computeScrollPosition(int pos) {
        // The first and last laid-out children give the currently visible range of adapter
        // positions.
        int firstItem = rvList.getChildLayoutPosition(rvList.getChildAt(0));
        int lastItem = rvList.getChildLayoutPosition(rvList.getChildAt(rvList.getChildCount() - 1));
        // The highest valid index. With five titles, count is 4.
        int count = titleAdapter.getItemCount() - 1;
        int target;

        //然后区分情况
        if (firstItem > pos) {
            //当目标项在当前显示的第一个项的前面时
            target = pos - (lastItem - firstItem) / 2;

        } else if (lastItem >= pos) {
            //当目标项已经在屏幕上显示时
            target = lastItem - pos > pos - firstItem ? pos - (lastItem - firstItem) / 2 : pos + (lastItem - firstItem) / 2;
        } else {
            //当目标项在当前显示的最后一项的后面时
            target = pos + (lastItem - firstItem) / 2;
        }

        //最后对超出索引的边界位置做处理
        if (target < 0) {
            target = 0;
        } else if (target > count) {
            target = count;
        }
        return target;

    }


    /**
     * This view does not use the name list callback, so the body is empty.
     */
    @Override
    public void showNameList(NameListEntity entity) {
    }

    @Override
    public void showNameDetailError(String nameId) {
        // Adopts the id sent back by the presenter and requests type "0" again with the stored
        // birthday, whichever tab is selected.
        this.nameId = nameId;
        ((ApiContracts.NameContracts.NameDetailPresenter) presenter).loadNameDetail(nameId, "0", birthday);
    }

    @Override
    public void showNameDetail(NameDetailEntity entity) {
        //音律
        musicText.setText(entity.getTone());
        // The three sample sentences embed fullName + secondName in school, daily-life and work
        // settings.
        structureText.setText(entity.getStruc());
        schoolText.setText("学校:\"" + fullName + secondName + "\"同学，请你回答一下这个问题。");
        lifeText.setText("生活:\"" + fullName + secondName + "\"先生/女士，欢迎乘坐本次航班。");
        workText.setText("工作：这位是我们研究院\"" + fullName + secondName + "\"院长。");

        //寓意内涵
        if (entity.getFir() != null) {
            showPoetryInfo(entity);
        }

        // The lunar date is cleared when it is the literal string "null", null or empty. Otherwise
        // it is shown with a "——" prefix.
        if (!"null".equals(entity.getLunarDate())) {
            if (!TextUtils.isEmpty(entity.getLunarDate())) {
                lunarDateText.setText("——" + entity.getLunarDate());
            }else {
                lunarDateText.setText("") ;
            }
        } else {
            lunarDateText.setText("") ;
        }

        // Called without a null check, so the entity must always carry the bazi, five-element and
        // god fields that showWoodElements reads.
        showWoodElements(entity);

        //五格三才
        if (entity.getHeaven() != null && entity.getLand() != null && entity.getMan() != null && entity.getOuter() != null && entity.getTotal() != null) {
            showStrokesAndElements(entity);
        }

        //易数理学
        if (entity.getGx() != null) {
            showHexagram(entity);
        }


    }

    /**
     * Shows the hexagram texts, then picks two images from the first two characters of the
     * positions value.
     */
    private void showHexagram(NameDetailEntity entity) {
        hexagramText.setText("" + entity.getGx().getHexagram());
        hexagramMeanText.setText(entity.getGx().getMeans());
        hexagramSymbolicText.setText(entity.getGx().getSymbolic());
        hexagramPortraitText.setText(entity.getGx().getPortrait());

        // Concatenating with "" turns positions into text whatever its type. The text must have at
        // least two characters, or substring throws StringIndexOutOfBoundsException.
        String strQuZiGuaThine1 = "" + entity.getGx().getPositions();
        String subString1 = strQuZiGuaThine1.substring(0, 1);//第一位
        String subString2 = strQuZiGuaThine1.substring(1, 2);//第二位

        // Digits 1 to 8 select the matching ic_hexagram drawable. Any other character leaves the
        // image's current background unchanged.
        switch (subString1){
            case "1":hexagramImage.setBackgroundResource(R.drawable.ic_hexagram1);
                break;
            case "2":hexagramImage.setBackgroundResource(R.drawable.ic_hexagram2);
                break;
            case "3":hexagramImage.setBackgroundResource(R.drawable.ic_hexagram3);
                break;
            case "4":hexagramImage.setBackgroundResource(R.drawable.ic_hexagram4);
                break;
            case "5":hexagramImage.setBackgroundResource(R.drawable.ic_hexagram5);
                break;
            case "6":hexagramImage.setBackgroundResource(R.drawable.ic_hexagram6);
                break;
            case "7":hexagramImage.setBackgroundResource(R.drawable.ic_hexagram7);
                break;
            case "8":hexagramImage.setBackgroundResource(R.drawable.ic_hexagram8);
                break;
        }

        // The second character drives wuImage through the same 1-to-8 table.
        switch (subString2){
            case "1":wuImage.setBackgroundResource(R.drawable.ic_hexagram1);
                break;
            case "2":wuImage.setBackgroundResource(R.drawable.ic_hexagram2);
                break;
            case "3":wuImage.setBackgroundResource(R.drawable.ic_hexagram3);
                break;
            case "4":wuImage.setBackgroundResource(R.drawable.ic_hexagram4);
                break;
            case "5":wuImage.setBackgroundResource(R.drawable.ic_hexagram5);
                break;
            case "6":wuImage.setBackgroundResource(R.drawable.ic_hexagram6);
                break;
            case "7":wuImage.setBackgroundResource(R.drawable.ic_hexagram7);
                break;
            case "8":wuImage.setBackgroundResource(R.drawable.ic_hexagram8);
                break;
        }
    }

    /**
     * Writes stroke counts, luck labels, numeric values, introductions and meanings for the five
     * grids. Then it maps the three-character wxGroup onto three element icons.
     */
    private void showStrokesAndElements(NameDetailEntity entity) {
        heavenStrokes.setText("天格：" + entity.getHeaven().getStrokes());
        landStrokes.setText("地格：" + entity.getLand().getStrokes());
        manStrokes.setText("人格：" + entity.getMan().getStrokes());
        outerStrokes.setText("外格：" + entity.getOuter().getStrokes());
        totalStrokes.setText("总格：" + entity.getTotal().getStrokes());

        heavenJx.setText("" + entity.getHeaven().getJx());
        landJx.setText("" + entity.getLand().getJx());
        manJx.setText("" + entity.getMan().getJx());
        outerJx.setText("" + entity.getOuter().getJx());
        totalJx.setText("" + entity.getTotal().getJx());

        // The qz* fields are positional. They take heaven, man, land, total and outer in that
        // order, which differs from the heaven, land, man, outer, total order of the lines above.
        qzText.setText("(" + entity.getHeaven().getMathematical() + ")");
        qzoneText.setText("(" + entity.getMan().getMathematical() + ")");
        qzthreeText.setText("(" + entity.getLand().getMathematical() + ")");
        qzfourText.setText("(" + entity.getTotal().getMathematical() + ")");
        qzfiveText.setText("(" + entity.getOuter().getMathematical() + ")");

        qzcText.setText("" + entity.getHeaven().getIntroduce());
        qzconeText.setText("" + entity.getMan().getIntroduce());
        qzcthreeText.setText("" + entity.getLand().getIntroduce());
        qzcfourText.setText("" + entity.getTotal().getIntroduce());
        qzcfiveText.setText("" + entity.getOuter().getIntroduce());

        heavenMean.setText("" + entity.getHeaven().getMean());
        landMean.setText("" + entity.getLand().getMean());
        manMean.setText("" + entity.getMan().getMean());
        outerMean.setText("" + entity.getOuter().getMean());
        totalMean.setText("" + entity.getTotal().getMean());


        //三才五行
        String wuXingGroup = entity.getSc().getWxGroup();
        String wuXingFirst = wuXingGroup.substring(0, 1);
        String wuXingSecond = wuXingGroup.substring(1, 2);
        String wuXingThree = wuXingGroup.substring(2, 3);
        // The first character sets the top icon, the second the lower-left icon and the third the
        // bottom icon. A character outside the five cases leaves that icon as it was.
        switch (wuXingFirst) {
            case "金":
                topElementImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                topElementImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                topElementImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                topElementImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                topElementImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;

        }

        switch (wuXingSecond) {
            case "金":
                leftBottomElementImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                leftBottomElementImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                leftBottomElementImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                leftBottomElementImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                leftBottomElementImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }

        switch (wuXingThree) {
            case "金":
                bottomElementImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                bottomElementImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                bottomElementImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                bottomElementImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                bottomElementImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }


        // The full group text is shown as well as the icons built from it.
        scWuxingText.setText(entity.getSc().getWxGroup());
        godText.setText(entity.getSc().getGod());
        scMeansText.setText(entity.getSc().getMeans());

    }

    /**
     * Fills the wood section: the eight bazi cells, the five element bars and values, the percent
     * line, the coloured matching text and four element icons.
     */
    private void showWoodElements(NameDetailEntity entity) {
        String baZiText = entity.getBazi();
        //八字信息
        if (baZiText != null && !baZiText.isEmpty()) {
            mStemsZero.setText(baZiText.substring(0, 1));
            mStemsFour.setText(baZiText.substring(1, 2));
            mStemsOne.setText(baZiText.substring(2, 3));
            mStemsFive.setText(baZiText.substring(3, 4));
            mStemsTwo.setText(baZiText.substring(4, 5));
            mStemsSex.setText(baZiText.substring(5, 6));
            mStemsThree.setText(baZiText.substring(6, 7));
            mStemsSeven.setText(baZiText.substring(7, 8));
        }


        //五形处理
        int jinFloat = (int) (entity.getJin() * 10.0);
        int muFloat = (int) (entity.getMu() * 10.0);
        int shuiFloat = (int) (entity.getShui() * 10.0);
        int huoFloat = (int) (entity.getHuo() * 10.0);
        int tuFloat = (int) (entity.getTu() * 10.0);
        // Any scaled value from 1 to 9 is raised to a progress of 3, so a small non-zero share
        // still shows a visible bar. For example, 0.5 scales to 5 and the bar shows 3. Zero stays
        // empty, and 10 or more is used as is.
        if (jinFloat < 10 && jinFloat > 0) {
            jinProgress.setProgress(3);
        } else if (jinFloat == 0) {
            jinProgress.setProgress(0);
        } else {
            jinProgress.setProgress(jinFloat);
        }

        if (muFloat < 10 && muFloat > 0) {
            muProgress.setProgress(3);
        } else if (muFloat == 0) {
            muProgress.setProgress(0);
        } else {
            muProgress.setProgress(muFloat);
        }

        if (shuiFloat < 10 && shuiFloat > 0) {
            shuiProgress.setProgress(3);
        } else if (shuiFloat == 0) {
            shuiProgress.setProgress(0);
        } else {
            shuiProgress.setProgress(shuiFloat);
        }

        if (huoFloat < 10 && huoFloat > 0) {
            huoProgress.setProgress(3);
        } else if (huoFloat == 0) {
            huoProgress.setProgress(0);
        } else {
            huoProgress.setProgress(huoFloat);
        }

        if (tuFloat < 10 && tuFloat > 0) {
            tuProgress.setProgress(3);
        } else if (tuFloat == 0) {
            tuProgress.setProgress(0);
        } else {
            tuProgress.setProgress(tuFloat);
        }

        // The labels use the unrounded scaled value with one decimal. For example, 2.34 is shown
        // as "23.4", even though its bar uses 23.
        DecimalFormat df = new DecimalFormat("0.0");
        jinValue.setText("" + df.format(entity.getJin() * 10.0));
        muValue.setText("" + df.format(entity.getMu() * 10.0));
        shuiValue.setText("" + df.format(entity.getShui() * 10.0));
        huoValue.setText("" + df.format(entity.getHuo() * 10.0));
        tuValue.setText("" + df.format(entity.getTu() * 10.0));

        // Empty or null percent clears the label instead of leaving the text from an earlier
        // response.
        if (!TextUtils.isEmpty(entity.getPercent())) {
            percentText.setText("" + entity.getPercent());
        } else {
            percentText.setText("");
        }

        // These four strings are switched on below. Switching on a null String throws
        // NullPointerException, so the response must supply all four.
        String firGod = entity.getFirGod();
        String secGod = entity.getSecGod();
        String wuXingFirPro = entity.getFirPro();
        String wuXingSecPro = entity.getSecPro();

        // Empty or null matching text leaves txt_wood unchanged.
        if (!TextUtils.isEmpty(entity.getMatching())) {
            //为五行文字着色
            String formattedMatching = entity.getMatching();
            // Each element character is wrapped in a font tag with its own colour. The tags
            // contain only ASCII, so a later replace never re-wraps text an earlier one inserted.
            formattedMatching = formattedMatching.replace("金", "<font color='#EBBB79'>金</font>");
            formattedMatching = formattedMatching.replace("木", "<font color='#9DC294'>木</font>");
            formattedMatching = formattedMatching.replace("水", "<font color='#90C4D4'>水</font>");
            formattedMatching = formattedMatching.replace("火", "<font color='#E6988E'>火</font>");
            formattedMatching = formattedMatching.replace("土", "<font color='#A78F80'>土</font>");

            // Html.fromHtml turns the font tags into coloured spans.
            txt_wood.setText(Html.fromHtml(formattedMatching));
        }

        // firGod, secGod, firPro and secPro set img_one to img_four respectively. Characters
        // outside the five cases leave that image unchanged.
        switch (firGod) {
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

        switch (secGod) {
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

        switch (wuXingFirPro) {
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

        switch (wuXingSecPro) {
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
     * Returns the same coloured font tag for one element character as the replacements in
     * showWoodElements. Any other string gives null, and a null argument throws
     * NullPointerException at the switch.
     */
    private String wrapWithElementColor(String element) {
        switch (element) {
            case "金":
                return "<font color='#EBBB79'>" + element + "</font>";
            case "木":
                return "<font color='#9DC294'>" + element + "</font>";
            case "水":
                return "<font color='#90C4D4'>" + element + "</font>";
            case "火":
                return "<font color='#E6988E'>" + element + "</font>";
            case "土":
                return "<font color='#A78F80'>" + element + "</font>";
            default:
                return null;
        }
    }


    //显示寓意内涵内容
    private void showPoetryInfo(NameDetailEntity entity) {
        NameDetailEntity.FirBean firbean = entity.getFir();
        NameDetailEntity.SecBean secBean = entity.getSec();

        // Both header labels are hidden on every call, whatever data arrives.
        strongMoral.setVisibility(View.GONE);
        repairMoral.setVisibility(View.GONE);

        String secondPoet;
        String secondPoetry;
        // Without a second bean, its widgets are hidden and poet and title become "". The
        // source-line logic below then clears mTxtTwoBook.
        if (secBean != null) {
            secondNameText.setText(secBean.getWord());
            repairMoralContent.setText("" + secBean.getPoetrys());
            secondMoral.setText(secBean.getMoral());
            secondPoet = secBean.getPoet();
            secondPoetry = secBean.getTitle();
        } else {
            secondNameText.setVisibility(View.GONE);
            repairMoralContent.setVisibility(View.GONE);
            secondMoral.setVisibility(View.GONE);
            mTxtTwoBook.setVisibility(View.GONE);
            repairMoral.setVisibility(View.GONE);
            secondPoetry = "";
            secondPoet = "";
        }

        // The first bean is not null-checked here. showNameDetail calls this only after checking
        // getFir().
        firstNameText.setText(firbean.getWord());
        strongMoralContent.setText("" + firbean.getPoetrys());
        firstMoral.setText(firbean.getMoral());
        String firstPoet = firbean.getPoet();
        String firstPoetry = firbean.getTitle();

        // A poet that is non-empty and not the literal "null" is shown before the title, as "——" +
        // poet + title. Otherwise only a non-empty title is shown, and an empty title clears the
        // line.
        if (!TextUtils.isEmpty(firstPoet) && !firstPoet.equals("null")) {
            if (TextUtils.isEmpty(firstPoet) && TextUtils.isEmpty(firstPoetry)) {
                mTxtBookName.setText("");
            } else {
                mTxtBookName.setText("——" + firstPoet + firstPoetry);
            }
        } else {
            if (TextUtils.isEmpty(firstPoetry)) {
                mTxtBookName.setText("");
            } else {
                mTxtBookName.setText("——" + firstPoetry);
            }
        }

        // The same rule applies to the second source line. For example, poet "" and title "T"
        // gives "——T".
        if (!TextUtils.isEmpty(secondPoet) && !secondPoet.equals("null")) {
            if (TextUtils.isEmpty(secondPoet) && TextUtils.isEmpty(secondPoetry)) {
                mTxtTwoBook.setText("");
            } else {
                mTxtTwoBook.setText("——" + secondPoet + secondPoetry);
            }
        } else {
            if (TextUtils.isEmpty(secondPoetry)) {
                mTxtTwoBook.setText("");
            } else {
                mTxtTwoBook.setText("——" + secondPoetry);
            }
        }

    }


    @Override
    public void showNameDetailStatus(String message) {
        // When the device is offline, a fixed network-failure message replaces the presenter's
        // message.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(message);
        }
    }

    /**
     * Creates the presenter that requests name details for this view.
     */
    public ApiContracts.NameContracts.NameDetailPresenter createPresenter() {
        return new NameSolutionPresenter();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above and the five included section layouts
        // looked up in initViews.
        return R.layout.activity_name_detail;
    }

}
