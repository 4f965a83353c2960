/*
 * Shows the user's paid topic cards as a horizontal gallery and lets them open, like and share a
 * card. After loadData asks the presenter for the records, showPaidTopIcs stores the list, hands
 * it to the adapter and attaches the gallery layout manager at the position passed in the intent.
 * From then on, the item-selected and card-click callbacks keep selectedIndex, collectState and
 * topicId current. The click handler reads those three fields to pick the record and the id it
 * sends to the presenter. A touch listener on the outer scroll view routes each move either to the
 * scroll view or to the card list.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.android.knowme.ui.uimodules.mine.presenter.PaidTopIconPresenter;
import com.android.knowme.ui.uimodules.mine.adapter.GalleryAdapter;
import com.android.knowme.ui.uimodules.mine.adapter.GalleryAleardyPaySayAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.SpeedRecyclerView;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.List;

public class OwnPayAlreadySayRecActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.PaidTopIcView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rec)
    SpeedRecyclerView rec;
    @BindView(R.id.ques_btn)
    TextView quesBtn;
    @BindView(R.id.ques_love_count)
    TextView quesLoveCount;

    @BindView(R.id.ques_dingyue)
    TextView quesDingyue;
    @BindView(R.id.ques_love_btn)
    ImageView quesLoveBtn;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.nestedScrollView3)
    NestedScrollView nestedScrollView3;

    private GalleryLayoutManager layoutManager;
    private GalleryAleardyPaySayAdapter adapter;
    /**
     * Initial gallery index read from the "position" intent extra, defaulting to 0; it is used
     * only when the layout manager is attached.
     */
    private int position;
    /**
     * Stays null until the first successful load, so the selection, like and share paths all rely
     * on showPaidTopIcs having run first.
     */
    private List<PayAleradyTopIcEntity.RecordBean> records;
    /**
     * Like flag ("1" means liked) of the card last clicked; the like button toggles on this value.
     */
    private String collectState;
    /**
     * Id of the card last clicked; the like button sends it to the presenter and refuses to act
     * while it is null.
     */
    private String topicId;
    String placeholder = "";
    private int pageNum = 1;
    /**
     * Index of the centred card, set by the gallery's selection callback and used to index
     * records.
     */
    private int selectedIndex;

    private ValueAnimator.AnimatorUpdateListener animatorListener;
    private String orderId;
    private String money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_ques_rec;
    }

    public ApiContracts.PrayContracts.PaidTopIcPresenter createPresenter() {
        return new PaidTopIconPresenter();
    }

    /**
     * Calls createPresenter, so each call returns a new PaidTopIconPresenter instance.
     */
    @Override
    public ApiContracts.PrayContracts.PaidTopIcPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        // The status bar height is added to both the toolbar's top padding and its height, so its
        // content sits below the status bar without shrinking.
        int stateBar2 = SystemUtils.getStateBar2(getContext());
        toolbar.setPadding(toolbar.getPaddingLeft(), stateBar2, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.getLayoutParams().height = toolbar.getLayoutParams().height + stateBar2;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        position = getIntent().getIntExtra("position", 0);
        // The manager is only created here; it is attached to the list in showPaidTopIcs once
        // records exist.
        layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        adapter = new GalleryAleardyPaySayAdapter();
        rec.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        rec.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A fast vertical scroll of more than 200 pixels in one step disables both action
                // buttons; the next card selection enables them again.
                if (dy > 200) {
                    quesBtn.setEnabled(false);
                    quesLoveBtn.setEnabled(false);
                }
            }
        });

        // 纵向滑动交给 NestedScrollView，否则交给卡片列表
        nestedScrollView3.setOnTouchListener(new View.OnTouchListener() {
            boolean canIntercept;
            boolean first = true;
            float x;
            float y;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The start point is taken from the first event of each gesture and cleared on
                // ACTION_UP, so every direction test compares against where that gesture began.
                if (first) {
                    canIntercept = true;
                    x = event.getX();
                    y = event.getY();
                    first = false;
                }
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A move that has travelled further vertically than horizontally goes to
                        // the scroll view. Otherwise the card list receives it.
                        if (Math.abs(y - event.getY()) > Math.abs(x - event.getX())) {
                            nestedScrollView3.onTouchEvent(event);
                        } else {
                            rec.onTouchEvent(event);
                        }
                        break;
                    // Both views get the UP so neither is left halfway through a drag, and the
                    // reset lets the next gesture capture a fresh start point.
                    case MotionEvent.ACTION_UP:
                        nestedScrollView3.onTouchEvent(event);
                        rec.onTouchEvent(event);
                        canIntercept = true;
                        first = true;
                        break;
                }

                // Returning true consumes every event, so the scroll view's own handling only runs
                // through the calls above.
                return true;
            }
        });

        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                selectedIndex = position;
                PayAleradyTopIcEntity.RecordBean recordBean = records.get(position);
                // Cards three places from the selection are closed, except that at either end one
                // card that is already open stays open. Example: with 10 records, selecting 5
                // closes records 2 and 8. Selecting 0 while record 3 is open leaves record 3 open.
                if (position == 0 && records.size() > 3 && records.get(3) != null && records.get(3).isOpen()) {
                    records.get(3).setOpen(true);
                } else if (position == records.size() - 1 && records.size() > 5 && records.get((records.size() - 4)) != null && records.get((records.size() - 4)).isOpen()) {
                    records.get((records.size() - 4)).setOpen(true);
                } else {
                    if (position - 3 >= 0) {
                        records.get(position - 3).setOpen(false);
                    }
                    if (position + 3 < records.size()) {
                        records.get(position + 3).setOpen(false);
                    }
                }
                // The bound views are nulled on unbind, so a selection callback that arrives after
                // that stops here.
                if (quesBtn == null || quesLoveBtn == null || shareImg == null || quesDingyue == null || quesLoveCount == null) {
                    return;
                }
                quesBtn.setEnabled(true);
                quesLoveBtn.setEnabled(true);
                quesBtn.setVisibility(View.VISIBLE);
                quesLoveBtn.setVisibility(View.INVISIBLE);

                // An opened card swaps the answer button for the like button, whose icon follows
                // the record's collect flag.
                if (recordBean.isOpen()) {
                    quesBtn.setVisibility(View.INVISIBLE);
                    quesLoveBtn.setVisibility(View.VISIBLE);
                    if (recordBean.getCollect() != null && recordBean.getCollect().equals("1")) {
                        quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_yes));
                    } else {
                        quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_no));
                    }
                }
                if (quesDingyue == null) {
                    return;
                }
                final SpannableString styleDingyue = new SpannableString(quesDingyue.getText().toString());
                quesBtn.setBackground(getResources().getDrawable(R.drawable.bg_ques_btn_blue));
                quesBtn.setText("点击卡片查看答案");
                // Characters 4 to 8 of the subscribe text are coloured, so that text must be at
                // least 8 characters long or setSpan throws.
                styleDingyue.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0D3355")), 4, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                quesDingyue.setText(styleDingyue);
            }
        });

        adapter.setOnCardClickListener(new GalleryAleardyPaySayAdapter.PaySayCardClickListener() {
            @Override
            public void onCardClick(String collect, String id) {
                // These values feed the like toggle in onClick.
                collectState = collect;
                topicId = id;
                quesBtn.setVisibility(View.INVISIBLE);
                quesLoveBtn.setVisibility(View.VISIBLE);
                // A null collect flag shows the unliked icon.
                if ("1".equals(collect)) {
                    quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_yes));
                } else {
                    quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_no));
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        setLoadingBackgroundColorName("#EBEBEB", nestedScrollView3);
        // The retry path calls showLoadingMode with the same argument 2.
        showLoadingMode(2);

        //获取已付费卡片
        ((ApiContracts.PrayContracts.PaidTopIcPresenter) presenter).loadPaidTopIcs(UserUtil.getCustomerId(), pageNum);
    }

    /**
     * Shows an error with a retry icon; tapping retry shows the loading state again and repeats
     * the same request.
     */
    private void showRetryError(String msg) {
        showErrorWithRetryIcon(msg, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoadingMode(2);
                ((ApiContracts.PrayContracts.PaidTopIcPresenter) presenter).loadPaidTopIcs(UserUtil.getCustomerId(), pageNum);
            }
        }, R.drawable.ic_no_net);
    }

    @Override
    public void showPaidTopIcError(String msg) {
        // Shows the message and puts the unliked icon back.
        showToast((CharSequence) msg);
        quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_no));
    }

    @Override
    public void showPaidTopIcStatus(String msg) {
        // Shows the message and sets the liked icon.
        showToast((CharSequence) msg);
        quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_yes));

    }

    @Override
    public void showPaidTopIcs(PayAleradyTopIcEntity topIconEntity) {
        //获取线上数据
        if (topIconEntity == null || !topIconEntity.getState().equals("1")) {
            showRetryError(topIconEntity != null ? topIconEntity.getMsg() : null);
        } else {
            records = topIconEntity.getRecord();
            adapter.setRecords(records);
            // The gallery is attached only after the adapter has data, starting at the index from
            // the intent.
            layoutManager.attach(rec, position);
            hideLoading();
        }

    }

    @Override
    public void showPaidTopIcDetail(String msg) {
        showRetryError(msg);
    }

    @OnClick({R.id.ques_dingyue, R.id.ques_love_btn, R.id.share_img, R.id.ques_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ques_dingyue:
                startActivity(SubscribeActivity.class, null);
                break;
            case R.id.ques_btn:
                String btnText = quesBtn.getText().toString();
                // The button text decides the action: text with a currency sign shows the price
                // and order id, and text mentioning sharing shows a placeholder toast.
                if (btnText.contains("￥")) {//按钮状态为未付费
                    showToast("钱数:" + money + "  id:" + orderId);
                } else if (btnText.contains("分享")) {
                    showToast("话题分享");
                    //TODO 处理分享逻辑
                }
                break;
            case R.id.ques_love_btn:
                // The local flag and the selected record are changed before the presenter call, so
                // the icon state does not wait for the server.
                if ("1".equals(collectState)) {
                    collectState = "0";
                    records.get(selectedIndex).setCollect("0");
                    //点击取消收藏的同时，存储其收藏状态
                    ((ApiContracts.PrayContracts.PaidTopIcPresenter) presenter).loadPaidTopIcDetail(UserUtil.getCustomerId(), topicId);
                } else {
                    if (topicId != null) {
                        collectState = "1";
                        records.get(selectedIndex).setCollect("1");
                        //点击收藏的同时存储其收藏状态
                        ((ApiContracts.PrayContracts.PaidTopIcPresenter) presenter).checkPaidTopIc("" + UserUtil.getCustomerId(), topicId);
                    } else {
                        ToastUtil.showShort(getApplicationContext(), "收藏失败");
                    }
                }
                break;
            case R.id.share_img:
                // Sharing needs the selected card to be open and its view holder to be laid out;
                // findViewHolderForAdapterPosition returns null otherwise.
                if (records.get(selectedIndex).isOpen()) {
                    GalleryAleardyPaySayAdapter.GalleryViewHolder holder = (GalleryAleardyPaySayAdapter.GalleryViewHolder) rec.findViewHolderForAdapterPosition(selectedIndex);
                    assert holder != null;
                    holder.shareCard();
                }
                break;
        }

    }


}
