/*
 * Drives the recommend screen: it fills five lists, five progress bars and a number from
 * TodayPresenter callbacks, and routes taps to question, prayer, answer and subscription pages.
 * onResume asks the presenter for data and resets the two saved cycle counters through
 * loadDefaults, and the show* callbacks then push each result into its adapter or view. Tapping a
 * priced, unbought topic stores its id, name and price in fields and opens a pay popup. The WeChat
 * button places an order with those fields and keeps orderNo. A sticky PayStatus event later
 * checks that order and opens the topic's detail page.
 */
package com.android.knowme.ui.uimodules.recommend;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts.PrayContracts.PrayOwnPresenter;
import com.android.knowme.data.ApiContracts.PrayContracts.PrayOwnView;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.MyPrayList;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.recommend.today.AnswerKnowEntity;
import com.android.knowme.data.entity.recommend.today.EntropyEntity;
import com.android.knowme.data.entity.recommend.today.HomeDoubtEntity;
import com.android.knowme.data.entity.recommend.today.TopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopWeekEntity;
import com.android.knowme.data.entity.recommend.today.UpdateKnowCount;
import com.android.knowme.ui.uimodules.find.pray.ui.MinePrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.PrayActivity;
import com.android.knowme.ui.uimodules.mine.ui.SubscribeActivity;
import com.android.knowme.ui.uimodules.recommend.adapter.AnswerKnowAdapter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendAdapter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendLifeAdapter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendPrayAdapter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendTopAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.TodayPresenter;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerKnowActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesDetailActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionTypeActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerWebActivity;
import com.android.knowme.ui.uimodules.recommend.ui.TodayMeActivity;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseActivity;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseMvpFragment implements PrayOwnView {
    @BindView(R.id.img_doubt)
    ImageView mImg_doubt;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.progress)
    ProgressBar mBarMoney;
    @BindView(R.id.progress_cause)
    ProgressBar mProgressCause;
    @BindView(R.id.progress_love)
    ProgressBar mProgressLove;
    @BindView(R.id.progress_people)
    ProgressBar mProgressPeople;
    @BindView(R.id.progress_health)
    ProgressBar mProgressHealth;
    @BindView(R.id.textView16)
    TextView mTxtLuckMoney;
    @BindView(R.id.textView17)
    TextView mTxtCase;
    @BindView(R.id.textView18)
    TextView mTxtlove;
    @BindView(R.id.textView19)
    TextView mTxtPersonal;
    @BindView(R.id.textView20)
    TextView mTxtHealth;
    @BindView(R.id.cl_todayme)
    ConstraintLayout clTodayme;
    /**
     * Starts as an empty entity in initView and is replaced by the entity passed to showOwnDoubt
     * when that response has a non-null list.
     */
    HomeDoubtEntity homeDoubt;
    @BindView(R.id.rvList_know)
    RecyclerView rvListKnow;
    @BindView(R.id.rvList_lifeask)
    RecyclerView rvList_LifeAsk;
    @BindView(R.id.rvList_top)
    RecyclerView rvList_top;
    @BindView(R.id.rvList_pray)
    RecyclerView rvListPray;
    /**
     * Nothing in this class changes it, so loadDefaults always stores "1" for the next-number
     * cycle and "2" for the life-topic cycle.
     */
    private int currentNum = 0;
    /**
     * No code in this class reads or writes this list; the know section uses knowAdapter's own
     * data instead.
     */
    private List<AnswerKnowEntity> knowList;
    private RecommendAdapter recommendAdapter;
    private RecommendTopAdapter topAdapter;
    private RecommendLifeAdapter lifeAdapter;
    private AnswerKnowAdapter knowAdapter;
    private RecommendPrayAdapter prayAdapter;
    /**
     * Holds the URL of the last tapped know item; showOwnKnowCount opens it once the count update
     * comes back with state "1", and it is null if nothing was tapped.
     */
    private String knowUrl;
    /**
     * Created lazily in showPayPopup, so it is null until the pay popup has been shown once.
     */
    private PopupUtil popupUtil;
    /**
     * Inflated once in initView with no parent, then reused as both content and anchor every time
     * the popup is shown.
     */
    private View popupView;
    private ViewHolder popupHolder;
    //微信支付订单
    private ParHelper parHelper;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private StringBuffer textBuffer;
    @BindView(R.id.textView10)
    TextView textView10;
    private StringBuffer otherBuffer;
    private int counter;
    //订单号，话题id,话题名称，价格
    private String orderNo;
    /**
     * topicId, price and topicName are overwritten on every paid-item tap in the three lists, so
     * the order and the detail page always use the last tapped topic.
     */
    private String topicId;
    private String price;
    private String topicName;
    /**
     * Only the first list's handler assigns this; the other lists keep their item in a local
     * variable.
     */
    TopIcEntity.TopicBean selectedTopic;

    /**
     * Supplies the presenter for the MVP base class; every cast of presenter in this class relies
     * on it implementing PrayOwnPresenter.
     */
    public PrayOwnPresenter createPresenter() {
        return new TodayPresenter();
    }

    @Override
    public PrayOwnPresenter getPresenter() {
        // Each call builds a new TodayPresenter through createPresenter rather than returning the
        // stored presenter field.
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Keeps the other paddings and adds the value from SystemUtils.getStateBar2 on top, so the
        // scroll content begins below that height.
        mScroll.setPadding(mScroll.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                mScroll.getPaddingRight(), mScroll.getPaddingBottom());
        // Must run before initListeners uses knowAdapter, or setting its listener there throws a
        // NullPointerException.
        initAdapters();
        homeDoubt = new HomeDoubtEntity();
        // The null checks keep the popup view and its holder when initView runs again, so its
        // listeners are bound only once.
        if (popupView == null)
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        if (popupHolder == null)
            popupHolder = new ViewHolder(popupView);
        parHelper = new ParHelper<>(FateDataModel.getInstance());
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // more than once.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops PayStatus events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onPrayOwnLoading() {

    }

    @Override
    public void onPrayOwnLoaded() {

    }

    //初始化默认数据
    private void loadDefaults() {
        ((PrayOwnPresenter) presenter).loadPrayOwnDetail("1");
        // With currentNum at 0 this stores "1" before any presenter check, so the next-number
        // cycle restarts at 1 on every onResume.
        PrefHelper.setNextNum(getActivity(), "" + (currentNum + 1));
        if (presenter != null) {
            ((PrayOwnPresenter) presenter).sharePrayOwn("xy");
            // Step 1 of the life-topic cycle pairs "xy" with this label, the same pair the life
            // list's refresh button uses for number 1.
            PrefHelper.setPersonLife(getActivity(), "学业30问");
            ((PrayOwnPresenter) presenter).loadPrayOwnDetail("1");
            PrefHelper.setNextNum(getActivity(), "" + (currentNum + 1));
            // Stores "2" so the next refresh tap in the life list moves on from the "xy" step that
            // was just loaded.
            PrefHelper.setNextNumPerson(getActivity(), "" + (currentNum + 2));
            ((PrayOwnPresenter) presenter).followPrayOwn("1");
            ((PrayOwnPresenter) presenter).deletePrayOwn("1");
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        //人生30问的数据
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.next_trade: {
                        // The stored value cycles 1 to 5: "3" becomes 4 and loads "4", while "5"
                        // wraps to "1" and returns early. A stored value that isn't a number makes
                        // parseInt throw NumberFormatException.
                        String currN = PrefHelper.getNextNum(getActivity());
                        if (currN.equals("5")) {
                            PrefHelper.setNextNum(getActivity(), "1");
                            ((PrayOwnPresenter) presenter).loadPrayOwnDetail("1");
                            return;
                        }
                        int nextNum = Integer.parseInt(currN) + 1;
                        PrefHelper.setNextNum(getActivity(), "" + nextNum);
                        ((PrayOwnPresenter) presenter).loadPrayOwnDetail("" + nextNum);
                    }
                    break;
                    case R.id.rl_item_bg: {
                        // Position 0 holds a placeholder row, so only positions from 1 on are real
                        // topics.
                        if (position == 0) {
                            //0的时候是跳转到用户提问界面的
                            openQuestionType();
                        } else {
                            //判断用户提问是否支付
                            Intent intent = new Intent();
                            // The cast assumes this adapter's items are TopicBean; another item
                            // type would throw ClassCastException.
                            selectedTopic = (TopIcEntity.TopicBean) adapter.getData().get(position);
                            intent.putExtra("topicid", selectedTopic.getTopicId());
                            intent.putExtra("tioicname", selectedTopic.getTopic());
                            // The price string is parsed before anything else is decided, so a
                            // non-numeric price throws NumberFormatException and nothing opens.
                            double price = Double.parseDouble(selectedTopic.getPrice());
                            // These fields are stored before the branch, so a later order or order
                            // check uses this topic even if the popup opens.
                            topicId = selectedTopic.getTopicId();
                            topicName = selectedTopic.getTopic();
                            RecommendFragment.this.price = selectedTopic.getPrice();
                            // When getIsDy() is "0", a priced, unbought topic goes through the pay
                            // popup. Any other value opens the detail page directly. With "0" and
                            // a price of 0 or less, the detail page opens as well.
                            if (UserUtil.getIsDy().equals("0")) {
                                if (price > 0) {
                                    //弹起弹窗，如果成功跳转
                                    if (selectedTopic.getIsBuy().equals("0")) {
                                        //没有支付，显示支付的弹出框
                                        showPayPopup();
                                    } else {
                                        //支付过就可以直接跳到包含详情的详情页
                                        startActivity(AnswerQuesDetailActivity.class, intent);
                                    }
                                } else {
                                    startActivity(AnswerQuesDetailActivity.class, intent);
                                }
                            } else {
                                startActivity(AnswerQuesDetailActivity.class, intent);
                            }

                        }
                    }
                    break;
                }

            }
        });

        //生活30问的数据
        rvList_LifeAsk.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.next_trade: {
                        //刷新以后的随机人生30问
                        String tempSt = randomTopicType();
                        String currentPerson = PrefHelper.getNextNumPerson(getActivity());
                        // When the counter reaches "6" it resets to "1" and returns without asking
                        // the presenter for anything, so that tap loads nothing.
                        if (currentPerson.equals("6")) {
                            PrefHelper.setNextNumPerson(getActivity(), "1");
                            return;
                        }
                        int num = Integer.parseInt(currentPerson);
                        String lifeType = "";
                        if (num == 1) {
                            tempSt = "xy";
                            lifeType = "学业30问";
                        } else if (num == 2) {
                            tempSt = "rj";
                            lifeType = "人际30问";
                        } else if (num == 3) {
                            tempSt = "cy";
                            lifeType = "财运30问";
                        } else if (num == 4) {
                            tempSt = "zc";
                            lifeType = "职场50问";
                        } else if (num == 5) {
                            tempSt = "gq";
                            lifeType = "情感30问";
                        }

                        // Example: a stored "2" picks "rj" with its label, asks the presenter for
                        // "rj" and stores "3" for the next tap.
                        int nextNum = num + 1;
                        PrefHelper.setPersonLife(getActivity(), lifeType);
                        ((PrayOwnPresenter) presenter).sharePrayOwn("" + tempSt);
                        PrefHelper.setNextNumPerson(getActivity(), "" + nextNum);
                    }
                    break;
                    case R.id.rl_item_bg: {
                        if (position == 0) {
                            //0的时候是跳转到用户提问界面的
                            openQuestionType();
                        } else {
                            Intent intent = new Intent();
                            // Position 0 is the placeholder that showOwnDoubt inserts, so the cast
                            // here only runs for the server's own items.
                            HomeDoubtEntity.DoubtBean doubtBean = (HomeDoubtEntity.DoubtBean) adapter.getData().get(position);
                            intent.putExtra("topicid", doubtBean.getTopicId());
                            intent.putExtra("tioicname", doubtBean.getTopic());
                            double price = Double.parseDouble(doubtBean.getPrice());
                            topicId = doubtBean.getTopicId();
                            topicName = doubtBean.getTopic();
                            RecommendFragment.this.price = doubtBean.getPrice();
                            if (UserUtil.getIsDy().equals("0")) {
                                if (price > 0) {
                                    // A missing isBuy value is treated like "0", so a priced topic
                                    // without it still goes through the pay popup.
                                    if (doubtBean.getIsBuy() != null) {
                                        if (doubtBean.getIsBuy().equals("0")) {
                                            //没有支付，显示支付的弹出框
                                            showPayPopup();
                                        } else {
                                            //支付过就可以直接跳到包含详情的详情页
                                            startActivity(AnswerQuesDetailActivity.class, intent);
                                        }
                                    } else {
                                        showPayPopup();
                                    }

                                } else {
                                    startActivity(AnswerQuesDetailActivity.class, intent);
                                }
                            } else {
                                startActivity(AnswerQuesDetailActivity.class, intent);
                            }
                        }
                    }
                    break;
                }

            }
        });
        //本周热门的数据
        rvList_top.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    // Unlike the other two lists, this refresh button passes a fixed "1" and keeps
                    // no counter.
                    case R.id.next_trade: {
                        ((PrayOwnPresenter) presenter).deletePrayOwn("1");
                    }
                    break;
                    case R.id.rl_bg: {
                        // Position 0 is the placeholder from showOwnTopWeek; here it opens the
                        // free question page, not the question-type page.
                        if (position == 0) {
                            //0的时候是跳转到用户提问界面的
                            openAnswerQuestion();
                        } else {
                            Intent intent = new Intent();
                            TopWeekEntity.DoubtBean doubtBean = (TopWeekEntity.DoubtBean) adapter.getData().get(position);
                            intent.putExtra("topicid", doubtBean.getTopicId());
                            intent.putExtra("tioicname", doubtBean.getTopic());
                            double price = Double.parseDouble(doubtBean.getPrice());
                            topicId = doubtBean.getTopicId();
                            topicName = doubtBean.getTopic();
                            RecommendFragment.this.price = doubtBean.getPrice();
                            if (UserUtil.getIsDy().equals("0")) {
                                if (price > 0) {
                                    //弹起弹窗，如果成功跳转
                                    if (doubtBean.getIsBuy().equals("0")) {
                                        //没有支付，显示支付的弹出框
                                        showPayPopup();
                                    } else {
                                        //支付过就可以直接跳到包含详情的详情页
                                        startActivity(AnswerQuesDetailActivity.class, intent);
                                    }
                                } else {
                                    startActivity(AnswerQuesDetailActivity.class, intent);
                                }
                            } else {
                                startActivity(AnswerQuesDetailActivity.class, intent);
                            }
                        }
                    }
                    break;
                }
            }
        });
        // BaseQuickAdapter keeps a single item listener, so this replaces the empty one set in
        // initAdapters.
        knowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnswerKnowEntity.ListBean listBean = (AnswerKnowEntity.ListBean) adapter.getData().get(position);
                ((PrayOwnPresenter) presenter).reportPrayOwn(listBean.getArtId());
                knowUrl = listBean.getUrl();
            }
        });
    }

    /**
     * Pairs of ids share a branch, so the image and its row open the same page.
     */
    @OnClick({R.id.rl_doubt, R.id.img_pray,R.id.rl_pray_go, R.id.img_doubt, R.id.cl_todayme, R.id.btn_toSubscribe,R.id.rl_know,R.id.rl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
            case R.id.rl_know:
                startActivity(AnswerKnowActivity.class,null);
                break;
            case R.id.img_doubt:
            case R.id.rl_doubt:
                openAnswerQuestion();
                break;
            case R.id.img_pray:
            case R.id.rl_pray_go:
                startActivity(PrayActivity.class, null);
                break;
            case R.id.cl_todayme:
                ((BaseActivity) getActivity()).startActivity(TodayMeActivity.class, null);
                break;
            case R.id.btn_toSubscribe:
                startActivity(SubscribeActivity.class, null);
                break;
        }
    }

    //跳转提问界面
    private void openAnswerQuestion() {
        startActivity(AnswerQuestionActivity.class, null);
    }

    //跳转提问类型界面
    private void openQuestionType() {
        Intent intent = new Intent();
        // The question-type page receives this fixed literal as its "type" extra.
        intent.putExtra("type", "你在2020");
        startActivity(AnswerQuestionTypeActivity.class, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two presenter calls are skipped if no presenter exists yet, but loadDefaults still
        // runs after them.
        if (presenter != null) {
            ((PrayOwnPresenter) presenter).loadPrayOwnPage(UserUtil.getCustomerId(), UserUtil.getNatalId() + "");
            ((PrayOwnPresenter) presenter).unfollowPrayOwn("123");
        }


        loadDefaults();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mScroll is null until the views are bound, because this hint can arrive before the view
        // exists.
        if (isVisibleToUser) {
            if (mScroll != null) {
                mScroll.scrollTo(0, 0);
            }
        }
    }

    //初始化列表
    private void initAdapters() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each adapter starts with null data and is filled later by a show* callback through
        // setNewData.
        recommendAdapter = new RecommendAdapter(R.layout.fragment_recommend_item, null);
        rvList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rvList_LifeAsk.setLayoutManager(new LinearLayoutManager(getActivity()));
        lifeAdapter = new RecommendLifeAdapter(R.layout.fragment_recommend_life_item, null);
        rvList_LifeAsk.setAdapter(lifeAdapter);
        lifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rvList_top.setLayoutManager(new LinearLayoutManager(getActivity()));
        topAdapter = new RecommendTopAdapter(R.layout.fragment_recommend_top_item, null);
        rvList_top.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rvListKnow.setLayoutManager(new LinearLayoutManager(getActivity()));
        knowAdapter = new AnswerKnowAdapter(R.layout.answer_know_rec_item, null, getActivity());
        rvListKnow.setAdapter(knowAdapter);
        knowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //我的许愿树数据
        rvListPray.setLayoutManager(new LinearLayoutManager(getActivity()));
        prayAdapter = new RecommendPrayAdapter(R.layout.fragment_recommend_pray_item, null);
        rvListPray.setAdapter(prayAdapter);
        prayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items in this list are BlessBean, so the position indexes straight into the
                // adapter's data.
                BlessBean blessBean = (BlessBean) adapter.getData().get(position);
                Intent intent = new Intent();

                //自己的祝福额外带上类型标记
                if (UserUtil.getCustomerId().equals(blessBean.getCustomerId())) {
                    intent.putExtra("type", 1);
                }
                intent.putExtra("blessId", blessBean.getId());
                intent.putExtra("customerId", blessBean.getCustomerId());
                intent.putExtra("blessIndex", blessBean.getBlessIndex());
                startActivity(MinePrayActivity.class, intent);
            }
        });
    }


    private void animateProgress(ProgressBar progressBar, int score) {
        // Animates from 0 to the score over 5000 ms; a score of 80 sweeps the bar through 0 to 80,
        // and each frame writes the current value as its progress.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, score).setDuration(5000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progressBar.setProgress((int) valueAnimator.getAnimatedValue());
            }
        });
        progressAnimator.start();
    }

    @Override
    public void showOwnTopIc(TopIcEntity topicEntity) {
        if (topicEntity != null) {
            if (topicEntity.getState().equals("1")) {
                topicEntity.getTopic();
            }

        }
    }

    //显示错误
    @Override
    public void showOwnError(String exception) {
        // The offline check comes first, so with no connection the fixed network message is shown
        // and the exception text is dropped.
        if (!SystemFacade.isOnInternet(getContext())) {
            showToast("网络连接失败,请确认网络状态!");
            return;
        }
        showToast(exception);
    }


    @Override
    public void showOwnDoubt(HomeDoubtEntity doubtEntity) {
        // Nothing changes unless state is "1" and the list is not null, so a failed response
        // leaves the previous list on screen.
        if (doubtEntity != null && doubtEntity.getState().equals("1")) {
            if (doubtEntity.getDoubt() != null) {
                homeDoubt = doubtEntity;
                // The inserted row carries only a topic text, no id or price, so it sits at
                // position 0 and the click handlers send that position to the question-type page.
                // Three server items become four rows.
                HomeDoubtEntity.DoubtBean doubtBean = new HomeDoubtEntity.DoubtBean();
                doubtBean.setTopic("第一条数据");
                doubtEntity.getDoubt().add(0, doubtBean);
                lifeAdapter.setNewData(doubtEntity.getDoubt());
            }
        }
    }

    @Override
    public void showMyPrayOwn(MyPrayList myPrayList) {
        // A response without state "1" or with a null bless list keeps the current prayer rows.
        if (myPrayList != null && myPrayList.getState().equals("1")) {
            if (myPrayList.getBless() != null)
                prayAdapter.setNewData(myPrayList.getBless());
        }
    }


    //本周热门的数据
    @Override
    public void showOwnTopWeek(TopWeekEntity topWeekEntity) {
        if (topWeekEntity != null && topWeekEntity.getState().equals("1")) {
            if (topWeekEntity.getDoubt() != null) {
                // Same placeholder trick as showOwnDoubt: the new first row shifts the server
                // items to positions 1 and up, matching the position check in the top list's
                // handler.
                TopWeekEntity.DoubtBean prayEntity = new TopWeekEntity.DoubtBean();
                //首项占位，点击时跳转提问界面
                prayEntity.setTopic("第一条数据");
                topWeekEntity.getDoubt().add(0, prayEntity);
                topAdapter.setNewData(topWeekEntity.getDoubt());
            }
        }

    }

    //拿到今日与我的数据
    @Override
    public void showOwnEntropy(EntropyEntity entropyEntity) {
        // The number and the five bars all animate from 0, so every accepted response replays the
        // animation from the start.
        if (entropyEntity != null && entropyEntity.getState().equals("1")) {
            animateCount(0, entropyEntity.getEntropy());
            // Each label joins its fixed prefix with the score, so a fortunes value of 75 shows
            // the prefix followed by "75".
            mTxtLuckMoney.setText("财运" + entropyEntity.getFortunes());
            mTxtCase.setText("事业" + entropyEntity.getCause());
            mTxtlove.setText("爱情" + entropyEntity.getEmotion());
            mTxtPersonal.setText("人际" + entropyEntity.getFriend());
            mTxtHealth.setText("健康" + entropyEntity.getHealth());
            animateProgress(mBarMoney, entropyEntity.getFortunes());
            animateProgress(mProgressCause, entropyEntity.getCause());
            animateProgress(mProgressLove, entropyEntity.getEmotion());
            animateProgress(mProgressPeople, entropyEntity.getFriend());
            animateProgress(mProgressHealth, entropyEntity.getHealth());
        }
    }

    @Override
    public void showOwnAnswer(AnswerKnowEntity entity) {
        // The know list is only replaced when both the state and the list check pass.
        if (entity != null && entity.getState().equals("1")) {
            if (entity.getList() != null) {
                knowAdapter.setNewData(entity.getList());
            }
        }
    }

    @Override
    public void showOwnKnowCount(UpdateKnowCount count) {
        if (count != null) {
            // A count result with state "1" opens the web page at knowUrl, which the last
            // know-item tap stored.
            if (count.getState().equals("1")) {
                //看点添加次数，
                Intent intent = new Intent();
                intent.putExtra("url", knowUrl);
                startActivity(AnswerWebActivity.class, intent);
            }
        }
    }


    //用于随机生活30问专题
    private String randomTopicType() {
        String[] preset = new String[]{"xy", "rj", "cy", "zc", "gq", "rs"};
        // Math.random returns a value in [0, 1), so the product stays below 6 and the cast yields
        // 0 to 5; for example 0.9 gives 5.4, then index 5, "rs".
        int index = (int) (Math.random() * 6.0);
        String temp = preset[index];
        return temp;
    }

    private void animateCount(int source, int target) {
        // Counts from source to target over 5000 ms and writes each value as text; showOwnEntropy
        // always starts it at 0.
        ValueAnimator animator = ValueAnimator.ofInt(source, target);
        animator.setDuration(5000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The null check skips frames that arrive after textView10 is gone, since the
                // animator keeps running for up to five seconds.
                if (textView10 != null)
                    textView10.setText(animation.getAnimatedValue().toString() + "");
            }
        });
        animator.start();
    }

    /**
     * 调起弹出框.
     */
    private void showPayPopup() {
        if (popupUtil == null) {
            // The util is fetched once and then reused, so later calls, including the background
            // tap that dismisses the popup, use the same instance.
            popupUtil = PopupUtil.getpopupUtil();
        }
        // The popup view is used as both content and anchor.
        popupUtil.createPopup(popupView).showAt(this.popupView);
    }

    /**
     * On success it runs the same order check as the WeChat event, so orderNo must already hold
     * the placed order.
     */
    private class PayResultCallback implements com.zys.paylib.alipay.PayTools.PayCallback {
        @Override
        public void onPaySuccess(String transactionId, String extraMsg) {
            refreshPayStatus();
        }

        @Override
        public void onPayFailed(String errMsg) {
        }
    }

    /**
     * Being sticky, the last posted PayStatus is also delivered when the fragment registers, which
     * can happen after the payment screen returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(PayStatus payStatus) {
        // The popup is closed first whatever the result, so a failed payment also dismisses it.
        if(popupUtil!=null){
            if(popupView!=null){
                popupUtil.dismiss(popupView);
            }
        }

        // Only code 1 starts the order check; any other code just ends with the event removed.
        if (payStatus.getCode() == 1) {
            refreshPayStatus();
        } else {
            payStatus.getCode();
        }
        // Removing the sticky event stops the same result from being delivered again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(payStatus);
    }

    /**
     * 查询订单支付状态.
     */
    private void refreshPayStatus() {
        // Checks orderNo for the current user; on state "1" it opens the detail page with the
        // topic stored at tap time, and a failed call leaves the screen as it is.
        parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, new ParHelper.BaseCallback<OrderState>() {
            @Override
            public void onCallSuccessful(OrderState baseBean) {
                if (baseBean.getState().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("topicid", topicId);
                    intent.putExtra("tioicname", topicName);
                    startActivity(AnswerQuesDetailActivity.class, intent);
                }
            }

            @Override
            public void onCallFailed(Throwable t) {

            }
        });
    }


    /**
     * Holds the pay popup's views; being an inner class, its listeners read the fragment's topic
     * fields, parHelper and popupUtil.
     */
    class ViewHolder {
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;
        @BindView(R.id.weiXinPay)
        TextView weiXinPay;
        @BindView(R.id.alPay)
        TextView alPay;
        @BindView(R.id.cardView)
        CardView cardView;

        ViewHolder(View view) {
            // Binding must finish before initPayListeners, which sets listeners on the bound
            // fields.
            ButterKnife.bind(this, view);
            initPayListeners();
        }

        /**
         * 绑定监听.
         */
        private void initPayListeners() {
            // Returning true consumes every touch on the card, so the card itself reacts to no
            // taps.
            cardView.setOnTouchListener((v, event) -> true);
            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("支付宝功能暂未开启");
                }
            });

            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //微信支付：先下单，成功后发起支付
                    Map<String, String> map = new HashMap<>();
                    map.put("customerId", UserUtil.getCustomerId());
                    map.put("topicId", topicId);
                    map.put("amount", price);
                    parHelper.getOrder(map, "pay/topicOrder", new ParHelper.BaseCallback<ParOrder>() {
                        @Override
                        public void onCallSuccessful(ParOrder baseBean) {
                            // orderNo is stored before the WeChat call so that the later order
                            // check sends this same order.
                            orderNo = baseBean.getOrderno();
                            // The amount is parsed back from the sent string, so a price of "9.9"
                            // is passed as 9.9; a non-numeric price makes Double.valueOf throw
                            // NumberFormatException.
                            ParHelper.toWXPay(getActivity(), orderNo, Double.valueOf(map.get("amount")), "微信订单-" + orderNo);
                        }

                        @Override
                        public void onCallFailed(Throwable t) {
                            showToast(t.getMessage());
                        }
                    });
                }
            });


            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This background is only visible after showPayPopup, which sets popupUtil
                    // first.
                    popupUtil.dismiss(popupView);
                }
            });
        }
    }
}
