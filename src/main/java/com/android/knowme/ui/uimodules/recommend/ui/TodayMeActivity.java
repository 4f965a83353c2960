/*
 * Shows a daily "entropy" page for the logged-in customer: loadData requests the entropy record
 * and spins a loading image, and the presenter answers through showEntropyDetail, which fills
 * totals, five fortune progress bars, two lists and ten tappable bubble slots. Bubble texts come
 * from pipe-separated "add" and "less" strings stored in entropyTexts under keys made of the kind
 * plus a single slot digit; "less" slots are drawn lit and disabled, while "add" slots stay
 * tappable. The score counts up from zero, and only when it finishes does the spinner give way to
 * the score image and the staggered bubble pop animations. Tapping a bubble lights it, disables it
 * and sends its raw text with amount "10" through loadEntropyDetail. showEntropyError then lowers
 * the shown score by 10, never below 0, and raises today's and the total entropy by 10, using the
 * text in mTxtCopy, txt_today_less and mTxtEntropyTotal as its stored numbers.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.home.GetEntropyContentBean;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.AnalyzeEntity;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.android.knowme.ui.uimodules.recommend.presenter.EntropyPresenter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendAnalyzeAdapter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendMustNnowAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.littlejie.circleprogress.WaveProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐模块中今日之我的所有代码内容 动画效果 所有事件的触发
 */
public class TodayMeActivity extends BaseMvpActivity implements ApiContracts.RecommendContracts.EntropyView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Five-row fortune list; created empty in initAdapters and replaced with scoreList on each
     * successful detail response.
     */
    RecommendAnalyzeAdapter analyzeAdapter;

    List<AnalyzeEntity> analyzeList;//分析列表数据

    /**
     * Filled with the answer list from the detail response; it starts with no data.
     */
    RecommendMustNnowAdapter mustKnowAdapter;


    /**
     * Rebuilt from scratch on every successful detail response, so it never keeps rows from an
     * earlier call.
     */
    List<AnalyzeEntity> scoreList;


    /**
     * Tapping it scrolls the ScrollView back to the top; see initListeners.
     */
    @BindView(R.id.rl_totop)
    RelativeLayout rlTotop;

    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.txt_case)
    TextView txt_case;
    @BindView(R.id.txt_love)
    TextView txt_love;
    @BindView(R.id.txt_personal)
    TextView txt_personal;
    @BindView(R.id.txt_health)
    TextView txt_health;
    @BindView(R.id.txt_today_less)
    TextView txt_today_less;     //中间熵减
    @BindView(R.id.txt_entropy_office)
    TextView txt_entropy_office;//解析内容

    @BindView(R.id.txt_entropy_total)
    TextView mTxtEntropyTotal;//总的熵

    /**
     * Shows the entropy count from the detail response; showEntropyError does not change it.
     */
    @BindView(R.id.txt_entropy_count)
    TextView mTxtEntropyCount;




    //1、进度条部分动画效果的使用....

    @BindView(R.id.img)
    ImageView mImgRoat;
    /**
     * Kept hidden until the score reveal, which happens either at the end of animateScore or at
     * once when the score is zero or less.
     */
    @BindView(R.id.img_score)
    ImageView mImgscore;
    /**
     * Moves together with the first wave of bubbles in startPopAnimations.
     */
    @BindView(R.id.img_right)
    ImageView mImgright;

    /**
     * Bubble area; it only becomes visible at the same moment as mImgscore.
     */
    @BindView(R.id.rl_anim)
    RelativeLayout mRlanim;
    /**
     * Bubble images, paired with their containers and labels by slot: 0
     * mImageCenter/fl_anim/mTxtShow1, 1 img_center_h/fl_anim_centerH/mTxtShow2, 2
     * mImageLeftTop/fl_anim_centerv/mTxtShow3, 3 mImageLeftBottom/fl_anim_bottoml/mTxtShow4, 4 to
     * 7 the pop images with the right containers, 8 and 9 nine and ten. fillTextViews and
     * onViewClicked must both keep this same mapping.
     */
    @BindView(R.id.img_center)
    ImageView mImageCenter;
    @BindView(R.id.img_center_h)
    ImageView img_center_h;//中间横向的

    @BindView(R.id.img_left_bottom)
    ImageView mImageLeftBottom; //左侧底部的
    @BindView(R.id.img_left_top)
    ImageView mImageLeftTop;
    @BindView(R.id.img_pop_one)
    ImageView mImg_pop_One;
    @BindView(R.id.img_pop_two)
    ImageView img_pop_two;
    @BindView(R.id.img_pop_three)
    ImageView img_pop_three;
    @BindView(R.id.img_pop_four)
    ImageView img_pop_four;
    @BindView(R.id.img_pop_nine)
    ImageView img_pop_nine;
    @BindView(R.id.img_pop_ten)
    ImageView img_pop_ten;

    //可点击的最外层容器
    @BindView(R.id.fl_anim)
    FrameLayout fl_anim;
    @BindView(R.id.fl_anim_center_h)
    FrameLayout fl_anim_centerH;


    @BindView(R.id.fl_anim_bottoml)
    FrameLayout fl_anim_bottoml;
    @BindView(R.id.fl_anim_centerv)
    FrameLayout fl_anim_centerv;
    @BindView(R.id.fl_anim_righttop)
    FrameLayout fl_anim_righttop;
    @BindView(R.id.fl_anim_righttopbe)
    FrameLayout fl_anim_righttopbe;
    @BindView(R.id.fl_anim_rightbottom)
    FrameLayout fl_anim_rightbottom;
    @BindView(R.id.fl_anim_rightbottom_top)
    FrameLayout fl_anim_rightbottom_top;
    @BindView(R.id.fl_anim_nine)
    FrameLayout fl_anim_nine;
    @BindView(R.id.fl_anim_ten)
    FrameLayout fl_anim_ten;



    /**
     * Labels for slots 0 to 9. Each one shows a wrapped bubble text, or the layout's own text when
     * no entry exists for that slot.
     */
    @BindView(R.id.txt_progress_show1)
    TextView mTxtShow1;
    @BindView(R.id.txt_progress_show2)
    TextView mTxtShow2;
    @BindView(R.id.txt_progress_show3)
    TextView mTxtShow3;
    @BindView(R.id.txt_progress_show4)
    TextView mTxtShow4;
    @BindView(R.id.txt_progress_show5)
    TextView mTxtShow5;
    @BindView(R.id.txt_progress_show6)
    TextView mTxtShow6;
    @BindView(R.id.txt_progress_show7)
    TextView mTxtShow7;
    @BindView(R.id.txt_progress_show8)
    TextView mTxtShow8;
    @BindView(R.id.txt_progress_show9)
    TextView mTxtShow9;
    @BindView(R.id.txt_progress_show10)
    TextView mTxtShow10;

    @BindView(R.id.txt_num)
    TextView mTxtnumAdd;//活动分数
    @BindView(R.id.wave_progress_bar)
    WaveProgress mWaveProgress;//进度条

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rvMustKnow)
    RecyclerView rvMustKnow;

    @BindView(R.id.progress_luckmonney)
    ProgressBar mBarMoney;//运气进度条
    @BindView(R.id.progress_cause)
    ProgressBar mProgressCause;//事业

    @BindView(R.id.progress_love)
    ProgressBar mProgressLove;
    @BindView(R.id.progress_person)
    ProgressBar mProgressPeople;
    @BindView(R.id.progress_health)
    ProgressBar mProgressHealth;
    @BindView(R.id.txt_lucky_money)
    TextView txt_lucky_money;//运气显示
    /**
     * Holds the current score as plain digits, without the wrapping used on screen, so
     * showEntropyError can parse it back into an int.
     */
    @BindView(R.id.txt_copy)
    TextView mTxtCopy;

    /**
     * Tapping it opens EntropySubMeActivity; see initListeners.
     */
    @BindView(R.id.line_entrop)
    LinearLayout mLineEntrop;



    /**
     * A Handler built with no argument uses the looper of the thread that creates the activity, so
     * the delayed bubble reveals run on the UI thread.
     */
    Handler handler = new Handler();//用于延时执行动画


    private List<String> tags;

    private boolean isLoaded = false;


    /**
     * Keys are "add" or "les" followed by the slot index, for example "add0" or "les3". Values are
     * the unwrapped texts, so sourceText can send exactly what the server supplied.
     */
    private Map<String, String> entropyTexts;//存放加减熵的文字

    private int itemIndex;

    /**
     * Sends the server text for an "add" slot when one exists, because the label may hold the
     * wrapped form with leading spaces and a newline. Otherwise it falls back to the label's
     * current text; for a slot with no entry that is the layout's text.
     */
    private String sourceText(int index, TextView textView) {
        String text = entropyTexts.get("add" + index);
        return text != null ? text : textView.getText().toString();
    }

    /**
     * Delegates to createPresenter, so every call builds a new EntropyPresenter.
     */
    @Override
    public ApiContracts.RecommendContracts.EntropyPresenter getPresenter() {

        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_me;
    }


    @Override
    protected void initViews() {
        super.initViews();

        ImmersionModeUtil.setStatusBar(this, false);

        // Adds the status bar height to the top padding so the toolbar content sits below the
        // status bar while the other paddings stay as they are.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        initAdapters();


    }


    @Override
    protected void loadData() {
        super.loadData();

        //加载今日之我的熵值数据
        ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropy(UserUtil.getCustomerId());

        // The spinner keeps turning until animateScore reaches its target or showEntropyDetail
        // takes the zero-score path.
        startLoadingAnimation();

        // The map must exist before showEntropyDetail puts entries into it. At this point it is
        // empty, so the next call changes no views.
        entropyTexts = new HashMap<>();

        fillTextViews();


        // Builds five rows that carry titles only and no content or score.
        analyzeList = new ArrayList<>();

        AnalyzeEntity itemScore = new AnalyzeEntity();
        itemScore.setTitle("今日财运运势");

        AnalyzeEntity itemScore2 = new AnalyzeEntity();
        itemScore2.setTitle("今日事业运势");

        AnalyzeEntity itemScore3 = new AnalyzeEntity();
        itemScore3.setTitle("今日爱情运势");

        AnalyzeEntity itemScore4 = new AnalyzeEntity();
        itemScore4.setTitle("今日人际运势");

        AnalyzeEntity itemScore5 = new AnalyzeEntity();
        itemScore5.setTitle("今日健康运势");


        analyzeList.add(itemScore);
        analyzeList.add(itemScore2);
        analyzeList.add(itemScore3);
        analyzeList.add(itemScore4);
        analyzeList.add(itemScore5);
    }


    /**
     * Goes through every stored entry and writes it into the slot named by the fourth character of
     * its key. "add" entries only set text. "les" entries also switch the bubble to the lit
     * drawable, switch the label to the light colour and disable the container, so a used slot
     * looks and acts like one already tapped. Entries may arrive in any order, since HashMap gives
     * no order.
     */
    @SuppressLint("ResourceAsColor")
    private void fillTextViews() {


        for (Map.Entry<String, String> entry : entropyTexts.entrySet()) {

            String key = entry.getKey();

            String value = entry.getValue();

            // Reads the single character after the three-letter prefix, so "add7" gives slot 7.
            // Only one digit is read, which is how slots 0 to 9 are addressed.
            int k = Integer.parseInt("" + key.substring(3, 4));

            int valueLen = value.getBytes().length;//统计字节长度
            //视需求换行显示
            if (value.length() > 4) {

                // Long texts are wrapped over two lines with a two-space lead and cut to five
                // characters. For example "ABCDEFG" becomes "  AB\nCDE", and characters after the
                // fifth are dropped. Texts of four characters or fewer are shown as they are.
                value = "  " + value.substring(0, 2) + "\n" + value.substring(2, 5);
            }

            // The "add" prefix is tested first, so an "add" key never reaches the "les" branch.
            if (key.contains("add")) {


                switch (k) {
                    case 0:

                        mTxtShow1.setText("" + value);
                        break;
                    case 1:

                        mTxtShow2.setText("" + value);
                        break;
                    case 2:

                        mTxtShow3.setText("" + value);
                        break;
                    case 3:

                        mTxtShow4.setText("" + value);
                        break;
                    case 4:

                        mTxtShow5.setText("" + value);
                        break;
                    case 5:

                        mTxtShow6.setText("" + value);
                        break;
                    case 6:
                        mTxtShow7.setText("" + value);
                        break;
                    case 7:
                        mTxtShow8.setText("" + value);
                        break;
                    case 8:
                        mTxtShow9.setText("" + value);
                        break;
                    case 9:
                        mTxtShow10.setText("" + value);
                        break;
                }
            } else if (key.contains("les")) {


                // These cases must use the same images and containers as the matching cases in
                // onViewClicked; otherwise a slot could be lit without being disabled, or the
                // other way round.
                switch (k) {
                    case 0:

                        mTxtShow1.setText("" + value);
                        mImageCenter.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        //.....已点击字体颜色变化
                        mTxtShow1.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        // A disabled container ignores clicks, so this slot can never send a
                        // loadEntropyDetail request.
                        fl_anim.setEnabled(false);//让已点击的不可再点击...
                        break;

                    case 1:

                        mTxtShow2.setText("" + value);

                        img_center_h.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow2.setTextColor(getResources().getColor(R.color.color_pop_color_light));
                        fl_anim_centerH.setEnabled(false);
                        break;

                    case 2:

                        mTxtShow3.setText("" + value);

                        mImageLeftTop.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow3.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        fl_anim_centerv.setEnabled(false);
                        break;

                    case 3:

                        mTxtShow4.setText("" + value);

                        mImageLeftBottom.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow4.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        fl_anim_bottoml.setEnabled(false);
                        break;

                    case 4:

                        mTxtShow5.setText("" + value);

                        mImg_pop_One.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow5.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        fl_anim_righttop.setEnabled(false);
                        break;

                    case 5:

                        mTxtShow6.setText("" + value);

                        img_pop_two.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow6.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        fl_anim_righttopbe.setEnabled(false);
                        break;

                    case 6:
                        mTxtShow7.setText("" + value);

                        img_pop_three.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow7.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        fl_anim_rightbottom.setEnabled(false);
                        break;

                    case 7:
                        mTxtShow8.setText("" + value);
                        img_pop_four.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow8.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        fl_anim_rightbottom_top.setEnabled(false);

                        break;

                    case 8:
                        mTxtShow9.setText("" + value);
                        img_pop_nine.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow9.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        fl_anim_nine.setEnabled(false);
                        break;

                    case 9:
                        mTxtShow10.setText("" + value);
                        img_pop_ten.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                        mTxtShow10.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                        fl_anim_ten.setEnabled(false);
                        break;

                }
            }
        }
    }

    //初始化两个列表

    private void initAdapters() {

        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Both adapters start with null data and get their rows through setNewData in
        // showEntropyDetail.
        analyzeAdapter = new RecommendAnalyzeAdapter(R.layout.recommend_analyze_item, null);

        rvList.setAdapter(analyzeAdapter);

        analyzeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rvMustKnow.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mustKnowAdapter = new RecommendMustNnowAdapter(R.layout.recommend_mustknow_item, null);

        rvMustKnow.setAdapter(mustKnowAdapter);

        mustKnowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

    }

    /**
     * Handles the explain link and the ten bubble containers. Each bubble tap lights its bubble
     * and greys its label, sends that slot's text with amount "10", and then disables the
     * container so a second tap cannot send the same request again.
     */
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.fl_anim, R.id.fl_anim_center_h, R.id.fl_anim_bottoml, R.id.fl_anim_centerv, R.id.fl_anim_righttop, R.id.fl_anim_righttopbe, R.id.fl_anim_rightbottom, R.id.fl_anim_rightbottom_top, R.id.fl_anim_nine, R.id.fl_anim_ten, R.id.txt_sh})
    public void onViewClicked(View view) {

        // Only txt_sh matches here. Its id is not a case in the second switch, so that switch does
        // nothing for it.
        switch (view.getId()) {

            case R.id.txt_sh:

                startActivity(EntropyExplainActivity.class, null);//跳转到解释内容页面
                break;
        }

        // Bubble taps fall through the first switch and are handled here.
        switch (view.getId()) {

            case R.id.fl_anim:

                mImageCenter.setBackgroundResource(R.drawable.ic_recomment_lightpop);

                //.....已点击字体颜色变化

                mTxtShow1.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                //点击完成后发送数据，然后更新当前界面.....
                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(0, mTxtShow1), "10");

                fl_anim.setEnabled(false);//让已点击的不可再点击...
                break;


            case R.id.fl_anim_center_h:

                img_center_h.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow2.setTextColor(getResources().getColor(R.color.color_pop_color_light));


                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(1, mTxtShow2), "10");


                fl_anim_centerH.setEnabled(false);


                break;

            // This container is slot 3: mTxtShow4 and mImageLeftBottom, the same pairing that
            // fillTextViews uses.
            case R.id.fl_anim_bottoml:

                mImageLeftBottom.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow4.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(3, mTxtShow4), "10");

                fl_anim_bottoml.setEnabled(false);
                break;

            // This container is slot 2: mTxtShow3 and mImageLeftTop, so the container order
            // differs from the case order here.
            case R.id.fl_anim_centerv:

                mImageLeftTop.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow3.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(2, mTxtShow3), "10");

                fl_anim_centerv.setEnabled(false);
                break;

            case R.id.fl_anim_righttop:


                mImg_pop_One.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow5.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(4, mTxtShow5), "10");

                fl_anim_righttop.setEnabled(false);
                break;


            case R.id.fl_anim_righttopbe:

                img_pop_two.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow6.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(5, mTxtShow6), "10");

                fl_anim_righttopbe.setEnabled(false);
                break;


            case R.id.fl_anim_rightbottom:

                img_pop_three.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow7.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(6, mTxtShow7), "10");

                fl_anim_rightbottom.setEnabled(false);
                break;


            case R.id.fl_anim_rightbottom_top:

                img_pop_four.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow8.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(7, mTxtShow8), "10");

                fl_anim_rightbottom_top.setEnabled(false);
                break;


            case R.id.fl_anim_nine:

                img_pop_nine.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow9.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(8, mTxtShow9), "10");

                fl_anim_nine.setEnabled(false);
                break;


            case R.id.fl_anim_ten:

                img_pop_ten.setBackgroundResource(R.drawable.ic_recomment_lightpop);
                mTxtShow10.setTextColor(getResources().getColor(R.color.color_pop_color_light));

                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyDetail(UserUtil.getCustomerId(), "" + sourceText(9, mTxtShow10), "10");

                fl_anim_ten.setEnabled(false);

                break;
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

        //一键置顶
        rlTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // FOCUS_UP makes fullScroll jump to the top of the content.
                scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        //跳转熵值页面
        mLineEntrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(EntropySubMeActivity.class, null);
            }
        });
    }

    //加载中的旋转动画

    private void startLoadingAnimation() {

        // The rotation runs until mImgRoat.clearAnimation() is called during the score reveal.
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading_animation);

        mImgRoat.startAnimation(loadAnimation);

    }


    /**
     * Reveals the bubbles in three waves. Seven views start at once with one shared animation,
     * then two more containers become visible and animate after 2 s, and the last two after 5 s.
     * Each delayed wave has its own Animation instance so that its timing is separate from the
     * first wave.
     */
    private void startPopAnimations() {

        //平移动画
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_animation);

        // This one instance is shared by all first-wave views, so they all run in step.
        Animation popAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_out_animation);
        Animation popAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_out_animation);
        Animation popAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_out_animation);


        //在所有控件还没有出来之前，是不能用动画效果的 ！！！！！！！

        if (mImgright != null && fl_anim != null && fl_anim_centerv != null && fl_anim_bottoml != null &&
                fl_anim_righttop != null && fl_anim_righttopbe != null && fl_anim_rightbottom != null &&
                fl_anim_rightbottom_top != null && fl_anim_centerH != null && fl_anim_nine != null && fl_anim_ten != null) {

            // The long null check above guards against fields that have not been bound to views.
            mImgright.startAnimation(popAnimation);

            fl_anim.startAnimation(popAnimation);
            fl_anim_bottoml.startAnimation(popAnimation);

            fl_anim_righttopbe.startAnimation(popAnimation);
            fl_anim_rightbottom.startAnimation(popAnimation);
            // setAnimation only attaches the animation, unlike startAnimation. Because the
            // instance was already started above, these views follow the same shared timing.
            fl_anim_centerH.setAnimation(popAnimation);
            fl_anim_ten.setAnimation(popAnimation);


            // Two seconds later fl_anim_nine and fl_anim_rightbottom_top are made visible and
            // popped out together.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Checked again because the activity's views may be gone by the time the
                    // delayed task runs.
                    if (fl_anim_nine != null && fl_anim_rightbottom_top != null) {

                        fl_anim_nine.setVisibility(View.VISIBLE);
                        fl_anim_nine.startAnimation(popAnimation2);

                        fl_anim_rightbottom_top.setVisibility(View.VISIBLE);
                        fl_anim_rightbottom_top.startAnimation(popAnimation2);
                    }

                }
            }, 2000);


            // Five seconds later the last two containers, slots 2 and 4, appear.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (fl_anim_centerv != null && fl_anim_righttop != null) {

                        fl_anim_centerv.setVisibility(View.VISIBLE);
                        fl_anim_centerv.startAnimation(popAnimation3);

                        fl_anim_righttop.setVisibility(View.VISIBLE);
                        fl_anim_righttop.startAnimation(popAnimation3);
                    }


                }
            }, 5000);


            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 10000);

        }

    }

    //平移动画
    private void startTranslateAnimations() {

        // Applies the general slide animation to the right image, slot 2 and the slot 1 and 9
        // containers, and the top slide to slots 5 and 0.
        Animation translate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_animation);

        Animation translateTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_animation_top);


        if (mImgright != null && fl_anim != null && fl_anim_centerv != null && fl_anim_bottoml != null &&
                fl_anim_righttop != null && fl_anim_righttopbe != null && fl_anim_rightbottom != null &&
                fl_anim_rightbottom_top != null && fl_anim_centerH != null && fl_anim_nine != null && fl_anim_ten != null) {

            mImgright.startAnimation(translate);

            fl_anim_centerv.startAnimation(translate);

            fl_anim_centerH.setAnimation(translate);
            fl_anim_ten.setAnimation(translate);


            fl_anim_righttopbe.startAnimation(translateTop);
            fl_anim.startAnimation(translateTop);

        }

    }


    /**
     * Starts a left-right slide on the right image and on slots 3, 7, 8, 6 and 4, all sharing one
     * animation instance.
     */
    private void startLeftRightAnimations() {

        Animation translate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_animation_leftright);

        if (mImgright != null && fl_anim != null && fl_anim_centerv != null && fl_anim_bottoml != null &&
                fl_anim_righttop != null && fl_anim_righttopbe != null && fl_anim_rightbottom != null &&
                fl_anim_rightbottom_top != null && fl_anim_centerH != null && fl_anim_nine != null && fl_anim_ten != null) {

            mImgright.startAnimation(translate);//左右平移

            fl_anim_bottoml.startAnimation(translate);

            fl_anim_rightbottom_top.startAnimation(translate);
            fl_anim_nine.setAnimation(translate);

            fl_anim_rightbottom.startAnimation(translate);
            fl_anim_righttop.startAnimation(translate);


        }
    }


    //添加显示分值
    private void animateScore(int either, int oradd) {

        // Counts the score from either to oradd over 2 s. When the animated value equals oradd, it
        // runs the bubble reveal and swaps the spinner for the score image. With oradd equal to 0
        // the reveal never runs here, which is why showEntropyDetail handles scores of zero or
        // less itself.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(either, oradd);//分数

        valueAnimator.setDuration(2000);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The view may be unbound while the animator is still running, so each frame
                // checks it first.
                if (mTxtnumAdd != null) {

                    mTxtnumAdd.setText("" + animation.getAnimatedValue().toString());
                }

                //0不需要用动画效果的
                if (oradd != 0) {
                    // The IntEvaluator truncates toward the start value, so the target value is
                    // normally reached only at the end of the run. For example, counting 0 to 25
                    // shows 25 only on the last frame.
                    if (oradd == Integer.parseInt(animation.getAnimatedValue().toString())) {

                        //动画结束打开动画效果
                        startPopAnimations();

                        //分数展示出来....
                        if (mImgRoat != null && mImgscore != null && mRlanim != null) {

                            //分值图片消失并执行之前动画效果

                            mImgRoat.clearAnimation();
                            // INVISIBLE keeps the spinner's layout space, so the views around it
                            // do not move when it hides.
                            mImgRoat.setVisibility(View.INVISIBLE);

                            mImgscore.setVisibility(View.VISIBLE);

                            mRlanim.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        valueAnimator.start();

    }


    /**
     * Counts the shown score from targetEd to targetNum over 1 s and only changes text, with no
     * reveal. showEntropyError uses it to count the score down.
     */
    private void animateCounter(int targetEd, int targetNum) { //有分数变化参数

        ValueAnimator valueAnimator = ValueAnimator.ofInt(targetEd, targetNum);//分数变化范围

        valueAnimator.setDuration(1000);

        //注册监听器
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            //整个变化过程
            public void onAnimationUpdate(ValueAnimator animation) {

                if (mTxtnumAdd != null) {


                    mTxtnumAdd.setText("" + animation.getAnimatedValue().toString());
                }

            }
        });

        valueAnimator.start();


    }


    public ApiContracts.RecommendContracts.EntropyPresenter createPresenter() {

        return new EntropyPresenter();
    }

    @Override
    public void showEntropyUser(AddUser entropyEntity) {


    }

    /**
     * Handles the detail response. The page is filled only when state is "1" and a record is
     * present; other responses are ignored without any message. Bubble texts are added to
     * entropyTexts and drawn first, then the labels and score, then the animations and lists.
     */
    @Override
    public void showEntropyDetail(EntropyDetailEntity entropyEntity) {

        if (entropyEntity != null) {


            if (entropyEntity.getState().equals("1")) {


                mTxtEntropyTotal.setText("" + entropyEntity.getEntropy());

                mTxtEntropyCount.setText("" + entropyEntity.getEntropyCount());


                if (entropyEntity.getEntropyRecord() != null) {

                    //取出集合中的所有内容
                    String[] conents = entropyEntity.getEntropyRecord().getContentAdd().split("\\|");

                    // The pipe is escaped because split takes a regex. For example "a|b" gives
                    // ["a", "b"], and trailing empty pieces are dropped.
                    String[] contents2 = entropyEntity.getEntropyRecord().getContentLess().split("\\|");

                    // Numbering comes from the map size, so it keeps running across both loops.
                    // For example, add texts "a|b" and less text "c" give add0, add1 and les2,
                    // which places the less text in slot 2.
                    for (int i = 0; i < conents.length; i++) {

                        String s = conents[i];

                        if (conents[i] != "" && !TextUtils.isEmpty(s)) {

                            // The map is never cleared, so a later response keeps numbering from
                            // the current size. Keys already present are overwritten rather than
                            // added again.
                            entropyTexts.put("add" + entropyTexts.size(), "" + conents[i]);

                        }
                    }

                    for (int i = 0; i < contents2.length; i++) {

                        String s = contents2[i];

                        if (contents2[i] != "" && !TextUtils.isEmpty(s)) {

                            entropyTexts.put("les" + entropyTexts.size(), contents2[i]);
                        }
                    }

                    //调用填充的方法
                    fillTextViews();


                    txt_entropy_office.setText("" + entropyEntity.getEntropyRecord().getEntropyMeans());
                    // showEntropyError later parses this text back into an int.
                    txt_today_less.setText("" + entropyEntity.getEntropyRecord().getEntropyLess());//中间熵值


                    // Set first so the real number is visible even on the zero-score path, which
                    // then overwrites it with "0".
                    mTxtnumAdd.setText("" + entropyEntity.getEntropyRecord().getEntropyAdd());//中部分数显示

                    // A score of zero or less has nothing to count, so the reveal that
                    // animateScore would trigger at its end is run here at once.
                    if (entropyEntity.getEntropyRecord().getEntropyAdd() <= 0) {

                        if (mTxtnumAdd != null) {

                            mTxtnumAdd.setText("0");
                        }

                        //动画结束打开动画效果
                        startPopAnimations();

                        //分数展示出来....
                        if (mImgRoat != null && mImgscore != null && mRlanim != null) {

                            //分值图片消失并执行之前动画效果

                            mImgRoat.clearAnimation();
                            mImgRoat.setVisibility(View.INVISIBLE);

                            mImgscore.setVisibility(View.VISIBLE);

                            mRlanim.setVisibility(View.VISIBLE);
                        }

                    } else {

                        // Saved so showEntropyError has a number to subtract from; on the
                        // zero-score path this text is not set.
                        mTxtCopy.setText("" + entropyEntity.getEntropyRecord().getEntropyAdd());

                        //动画效果(分数变化)
                        animateScore(0, entropyEntity.getEntropyRecord().getEntropyAdd());


                    }

                    //进度条动画效果

                    animateProgress(mBarMoney, entropyEntity.getEntropyRecord().getFortunes());
                    // Each bar fills from 0 to its fortune value over 5 s while the matching label
                    // below shows the final number straight away.
                    animateProgress(mProgressCause, entropyEntity.getEntropyRecord().getCause());
                    animateProgress(mProgressLove, entropyEntity.getEntropyRecord().getEmotion());

                    animateProgress(mProgressPeople, entropyEntity.getEntropyRecord().getFriend());
                    animateProgress(mProgressHealth, entropyEntity.getEntropyRecord().getHealth());


                    //动画没做的时候先加载文字
                    txt_lucky_money.setText("财运" + entropyEntity.getEntropyRecord().getFortunes());
                    txt_case.setText("事业" + entropyEntity.getEntropyRecord().getCause());
                    txt_love.setText("爱情" + entropyEntity.getEntropyRecord().getEmotion());
                    txt_personal.setText("人际" + entropyEntity.getEntropyRecord().getFriend());
                    txt_health.setText("健康" + entropyEntity.getEntropyRecord().getHealth());


                    // Rows follow the bar order of fortunes, cause, emotion, friend and health;
                    // each row has its meaning text as content and its number as the score.
                    scoreList = new ArrayList<>();
                    AnalyzeEntity score = new AnalyzeEntity();
                    score.setTitle("今日财运运势");
                    score.setContent("" + entropyEntity.getEntropyRecord().getFortunesMeans());
                    score.setScore("" + entropyEntity.getEntropyRecord().getFortunes());

                    AnalyzeEntity score2 = new AnalyzeEntity();
                    score2.setTitle("今日事业运势");
                    score2.setContent("" + entropyEntity.getEntropyRecord().getCauseMeans());
                    score2.setScore("" + entropyEntity.getEntropyRecord().getCause());

                    AnalyzeEntity score3 = new AnalyzeEntity();
                    score3.setTitle("今日爱情运势");
                    score3.setContent("" + entropyEntity.getEntropyRecord().getEmotionMeans());
                    score3.setScore("" + entropyEntity.getEntropyRecord().getEmotion());

                    AnalyzeEntity score4 = new AnalyzeEntity();
                    score4.setTitle("今日人际运势");
                    score4.setContent("" + entropyEntity.getEntropyRecord().getFriendMeans());
                    score4.setScore("" + entropyEntity.getEntropyRecord().getFriend());

                    AnalyzeEntity score5 = new AnalyzeEntity();
                    score5.setTitle("今日健康运势");
                    score5.setContent("" + entropyEntity.getEntropyRecord().getHealthMeans());
                    score5.setScore("" + entropyEntity.getEntropyRecord().getHealth());

                    scoreList.add(score);
                    scoreList.add(score2);
                    scoreList.add(score3);
                    scoreList.add(score4);
                    scoreList.add(score5);

                    // Replaces whatever the analyze list held before with these five rows.
                    analyzeAdapter.setNewData(scoreList);

                    mustKnowAdapter.setNewData(entropyEntity.getAnswer());


                }


            }

        }

    }

    @Override
    public void showEntropyList(EntropyListEntity usersEntity) {


    }

    @Override
    public void showEntropyUserAlt(AddUser entropyUser) {

    }

    /**
     * Animates the bar from 0 to value over 5 s. The bar is final so the listener can reach it.
     */
    private void animateProgress(final ProgressBar progressBar, int value) {

        ValueAnimator objectAnimator = ValueAnimator.ofInt(0, value).setDuration(5000); //5000、5s

        //添加一个动画值变化的监听器。
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // ofInt produces Integer values, so the cast to int is valid.
                int storeprogress = (int) animation.getAnimatedValue();
                progressBar.setProgress(storeprogress);//5s中从0变为目标值


            }
        });

        objectAnimator.start();

    }

    /**
     * Replaces the server message with a network failure notice when the device is offline, and
     * shows the message itself otherwise.
     */
    @Override
    public void showEntropyStatus(String statuStr) {

        if (!SystemFacade.isOnInternet(this)) {

            showToast("网络连接失败,请确认网络状态!");

        } else {

            showToast(statuStr);
        }

    }


    @Override
    public void showEntropyContent(GetEntropyContentBean entropyContentEntity) {

    }


    /**
     * Shows the error, then counts the score down by 10 and raises today's and the total entropy
     * by 10. All three values are read back from their TextViews, so those views must hold plain
     * integers before this runs.
     */
    @Override
    public void showEntropyError(String error) {

        ToastUtil.showShort(getApplicationContext(), error);

        String copynum = mTxtCopy.getText().toString();

        // mTxtCopy is parsed here rather than mTxtnumAdd, because mTxtCopy holds the plain number.
        int targetnum = Integer.parseInt(copynum);


        // The score never goes below zero. For example, 7 counts down to 0, while 25 counts down
        // to 15.
        if (targetnum <= 10) {


            // This always gives 0.
            int i1 = targetnum - targetnum;

            animateCounter(targetnum, i1);

            mTxtCopy.setText("" + i1);

        } else if (targetnum > 10) {

            int enddress = targetnum - 10;

            animateCounter(targetnum, enddress);

            mTxtCopy.setText("" + enddress);

        }


        String toctv = txt_today_less.getText().toString();

        String entropyTotal = mTxtEntropyTotal.getText().toString();


        // Parsed as plain integers. For example, 30 becomes 40 after the addition below.
        int today = Integer.parseInt(toctv);

        int total = Integer.parseInt(entropyTotal);


        // Both entropy figures rise by the same 10 as the amount sent in each bubble request.
        txt_today_less.setText("" + (today + 10)); //中间熵值

        mTxtEntropyTotal.setText("" + (total + 10));//熵值显示


    }


}
