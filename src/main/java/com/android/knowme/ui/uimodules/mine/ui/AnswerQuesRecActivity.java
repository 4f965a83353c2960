/*
 * Shows a horizontal gallery of topic cards loaded for the current customer, with a bottom bar of
 * answer button, like button, view count and subscribe label that follows the selected card.
 * loadData asks the presenter for the list, and showLikedTopIcs hands the result to GalleryAdapter
 * and attaches the GalleryLayoutManager at the position taken from the intent. The item-selected
 * listener and the card-click listener both write selectedIndex, collectFlag and cardId, which
 * onClick later reads to share a card or to send a collect or uncollect request. A touch listener
 * on the outer scroll view splits each gesture between that view and the gallery by its direction.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.ui.uimodules.mine.adapter.GalleryAdapter;
import com.android.knowme.ui.uimodules.mine.presenter.MineLikedTopicPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.SpeedRecyclerView;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.system.ImmersionModeUtil;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.List;

public class AnswerQuesRecActivity extends BaseMvpActivity<ApiContracts.PrayContracts.TopIcDetailPresenter>  implements ApiContracts.PrayContracts.TopIcDetailView {


@BindView(R.id.toolbar)
Toolbar toolbar;
@BindView(R.id.rec)
SpeedRecyclerView rec;

/**
 * Index of the card to show first, read from the intent extra "position" (default 0); it is used
 * in attach and again in showLikedTopIcs.
 */
private int position;
private GalleryAdapter adapter;
private GalleryLayoutManager layoutManager;
/**
 * Null until showLikedTopIcs succeeds; the selection listener and onClick index into it, so both
 * assume the list has loaded.
 */
private List<LikeTopIcListEntity.TopicListBean> topicList;
private String cardId;
private ValueAnimator.AnimatorUpdateListener animatorListener;
String emptyText = "";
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
    /**
     * Last position reported by the gallery's selection listener; onClick uses it to find the row
     * and view holder for sharing and for the collect toggle.
     */
    private int selectedIndex;
    /**
     * Read only by the paid-answer button's toast; set from the first card in showLikedTopIcs or
     * from a selected card whose state is 0.
     */
    private String price;
    private String topicId;
    /**
     * "1" means the current card is collected; any other value, including null, is handled as not
     * collected by the love button.
     */
    private String collectFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_ques_rec;
    }

    @Override
    public ApiContracts.PrayContracts.TopIcDetailPresenter createPresenter() {
        return new MineLikedTopicPresenter();
    }

    @Override
    public ApiContracts.PrayContracts.TopIcDetailPresenter getPresenter() {
        return (ApiContracts.PrayContracts.TopIcDetailPresenter) presenter;
    }

@Override
protected void initViews() {
    super.initViews();
    ImmersionModeUtil.setStatusBar(this, false);
    // The toolbar's top padding and its height both grow by the status bar height, so its content
    // keeps its size; e.g. a 56 px toolbar with a 24 px bar becomes 80 px with 24 px top padding.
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
    // Created here, with its listener set in initListeners, but attached to rec only in
    // showLikedTopIcs once data has arrived.
    layoutManager=new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
    adapter = new GalleryAdapter();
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
            // A vertical step of more than 200 px disables both buttons; the next selection
            // enables them again.
            if (dy > 200) {
                quesBtn.setEnabled(false);
                quesLoveBtn.setEnabled(false);
            }
        }
    });
    // Mostly vertical movement goes to the scroll view, anything else to the gallery
    nestedScrollView3.setOnTouchListener(new View.OnTouchListener() {
        float startX;
        float startY;
        boolean newGesture = true;
        boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Records the start point on the first event of each gesture; ACTION_UP resets
            // newGesture so the next touch starts fresh.
            if (newGesture) {
                moved = true;
                newGesture = false;
                startX = event.getX();
                startY = event.getY();
            }

            // ACTION_DOWN and any other action are consumed without being forwarded to either
            // view.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float diff = Math.abs(startY - event.getY());
                    // A move that has travelled further vertically than horizontally goes to the
                    // scroll view. Otherwise the gallery receives it.
                    if (diff > Math.abs(startX - event.getX())) {
                        nestedScrollView3.onTouchEvent(event);
                    } else {
                        rec.onTouchEvent(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The release goes to both views so whichever one was receiving the moves sees
                    // the end of the gesture.
                    nestedScrollView3.onTouchEvent(event);
                    rec.onTouchEvent(event);
                    newGesture = true;
                    moved = true;
                    break;
            }

            // Returning true consumes every event, so the scroll view's own handling runs only
            // through the onTouchEvent calls above.
            return true;
        }
    });
    layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
        @Override
        public void onItemSelected(RecyclerView recyclerView, View item, int position) {
            selectedIndex = position;
            LikeTopIcListEntity.TopicListBean bean = topicList.get(position);


            // The first two branches check the card three steps in from either end: selecting the
            // first card keeps card 3 open if it already is, and selecting the last card of a list
            // longer than five does the same for the card four from the end (with 10 cards, card
            // 6); neither branch closes anything.
            if (position == 0 && topicList.size() > 3 && topicList.get(3) != null && topicList.get(3).isOpen()) {
                topicList.get(3).setOpen(true);
            } else if (position == topicList.size() - 1 && topicList.size() > 5 && topicList.get(topicList.size() - 4) != null && topicList.get(topicList.size() - 4).isOpen()) {
                topicList.get(topicList.size() - 4).setOpen(true);
            } else {
                // Close cards that are three positions away from the selection
                if (position - 3 >= 0) {
                    topicList.get(position - 3).setOpen(false);
                }
                if (position + 3 < topicList.size()) {
                    topicList.get(position + 3).setOpen(false);

                }
            }

            // The bound views are nulled on unbind, so a late selection stops here after the open
            // flags above have already been changed.
            if (quesBtn == null || quesLoveBtn == null || shareImg == null || quesDingyue == null || quesLoveCount == null) {
                return;
            }
            // Starts from the answer-button state; an open card swaps in the like button, chooses
            // its icon from the collect value "1", and records its id and flag for the love
            // button.
            quesBtn.setEnabled(true);
            quesLoveBtn.setEnabled(true);
            quesBtn.setVisibility(View.VISIBLE);
            quesLoveBtn.setVisibility(View.INVISIBLE);
            if (bean.isOpen()) {
                quesBtn.setVisibility(View.INVISIBLE);
                quesLoveBtn.setVisibility(View.VISIBLE);
                collectFlag = bean.getCollect();
                cardId = bean.getTopicId();
                if (bean.getCollect() != null && bean.getCollect().equals("1")) {
                    quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.rec_item_like_yes));
                } else {
                    quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.rec_item_like));

                }

            }
            if (quesDingyue == null) {
                return;
            }
            // Building from toString() drops any earlier span, so only the new colour applies; the
            // span covers characters 4 to 8, so the label's text needs at least eight characters.
            SpannableString string = new SpannableString(quesDingyue.getText().toString());
            // Three tiers: price 0 is green; price 1024 is orange, with a label that depends on
            // isShare being 1; any other price is blue. For those, the priced label appears only
            // when getIsDy() is not "1" and the card's state is 0, e.g. price 9 gives "￥9" plus
            // the suffix and saves price and topicId.
            if (bean.getPrice() == 0) {
                quesBtn.setText("点击卡片查看答案");
                quesBtn.setBackground(getResources().getDrawable(R.drawable.bg_ques_btn_green));
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff357039")), 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (bean.getPrice() == 1024) {
                if (bean.getIsShare() == 1) {
                    quesBtn.setText("点击卡片查看答案");

                } else {
                    quesBtn.setText("分享获取答案");
                }
                quesBtn.setBackground(getResources().getDrawable(R.drawable.bg_ques_btn_orange));
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe27e22")), 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                quesBtn.setBackground(getResources().getDrawable(R.drawable.bg_ques_btn_blue));
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0D3355")), 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (UserUtil.getIsDy().equals("1")) {
                    quesBtn.setText("点击卡片查看答案");
                } else {
                    if (bean.getState() == 0) {
                        quesBtn.setText("￥" + bean.getPrice() + "获取答案");
                        price = "" + bean.getPrice();
                        topicId = bean.getTopicId();
                    } else {
                        quesBtn.setText("点击卡片查看答案");
                    }
                }

            }
            quesLoveCount.setText(bean.getLookCount() + "人已查看");
            quesDingyue.setText(string);
        }
    });
    adapter.setOnCardClickListener(new GalleryAdapter.GalleryCardClickListener() {
        @Override
        public void onCardClick(String collectFlag, String cardId) {
            // A card click sets collectFlag and cardId from the card's detail, as the selection
            // of an open card does from its row; the love button reads them.
            AnswerQuesRecActivity.this.collectFlag = collectFlag;
            AnswerQuesRecActivity.this.cardId = cardId;
            quesBtn.setVisibility(View.INVISIBLE);
            quesLoveBtn.setVisibility(View.VISIBLE);
            if ("1".equals(collectFlag)) {
                quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.rec_item_like_yes));

            } else {
                quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.rec_item_like));

            }
        }
    });
}

@Override
protected void loadData() {
    super.loadData();
    setLoadingBackgroundColorName("#EBEBEB", nestedScrollView3);
    showLoadingMode(2);
    presenter.loadTopIcDetailComments(UserUtil.getCustomerId());
}

private void showErrorWithRetry(String msg) {
    // Retry shows the loading view again and repeats the same request as loadData.
    showErrorWithRetryIcon(msg, new LoadingView.OnRetryListener() {
        @Override
        public void onRetry() {
            showLoadingMode(2);
            presenter.loadTopIcDetailComments(UserUtil.getCustomerId());
        }
    }, R.drawable.ic_no_net);
}

/**
 * Detail results are ignored here; the screen uses only the list from showLikedTopIcs.
 */
@Override
public void showTopIcDetail(TopIcDetailEntity data) {

}

@Override
public void showTopIcError(String result) {
    // Only the icon is reset; collectFlag and the row's collect value keep what onClick set before
    // the request.
    showToast(result);
    quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.rec_item_like));
}

@Override
public void showTopIcResult(String result) {
    showToast(result);
    quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.rec_item_like_yes));
}

@Override
public void showTopIcStatus(String msg) {
    showErrorWithRetry(msg);
}

@Override
public void showLikedTopIcs(LikeTopIcListEntity data) {
    // A state of "1" marks success; any other state shows data.getMsg() with a retry.
    if (data != null && data.getState().equals("1")) {
        topicList = data.getTopicList();
        adapter.setTopicList(topicList);
        layoutManager.attach(rec, position);
        // When the screen opens on the first card and that card's isBuy is "0", its price and id
        // are stored up front for the paid button.
        if (position == 0&&!data.getTopicList().isEmpty()&&data.getTopicList().get(0).getIsBuy().equals("0")) {
            price = "" + data.getTopicList().get(0).getPrice();
            topicId = data.getTopicList().get(0).getTopicId();
        }
        hideLoading();
    } else {
        showErrorWithRetry(data.getMsg());
    }
}

@OnClick({R.id.ques_btn, R.id.ques_dingyue, R.id.ques_love_btn, R.id.share_img})
public void onClick(View view) {
    switch (view.getId()) {
        case R.id.share_img:

            // Sharing acts only on an open card and is passed to the view holder at the selected
            // adapter position.
            LikeTopIcListEntity.TopicListBean bean = topicList.get(selectedIndex);
            if (bean.isOpen()) {
                GalleryAdapter.GalleryViewHolder holder = (GalleryAdapter.GalleryViewHolder) rec.findViewHolderForAdapterPosition(selectedIndex);
                assert holder != null;
                holder.shareCard();
            }
            break;
        case R.id.ques_dingyue:
            startActivity(SubscribeActivity.class, null);

            break;
        case R.id.ques_btn:
            // The action is chosen from the button's own label: a label with ￥ shows the stored
            // price and id, one with 分享 shows a share toast, and any other label does nothing.
            String text = quesBtn.getText().toString();
            if (text.contains("￥")) {
                showToast("钱数:" + price + "  id:" + topicId);
            } else if (text.contains("分享")) {
                showToast("话题分享");
            }
            break;
        case R.id.ques_love_btn:
            // Toggle: if collected, set "0" locally and call loadTopIcComments with the card id;
            // otherwise set "1" and call likeTopIc, but only when a selection or card click has
            // recorded a cardId. The local values change before any response.
            if ("1".equals(collectFlag)) {
                collectFlag = "0";
                topicList.get(selectedIndex).setCollect("0");
                presenter.loadTopIcComments(UserUtil.getCustomerId(), cardId);
            } else {
                if (cardId != null) {
                    collectFlag = "1";
                    topicList.get(selectedIndex).setCollect("1");
                    presenter.likeTopIc("" + UserUtil.getCustomerId(), cardId);
                } else {
                    ToastUtil.showShort(getApplicationContext(), "收藏失败");
                }

            }

            break;
        default:
            break;
    }
}

}
