/*
 * Shows one category of questions as a horizontal card gallery and lets the user unlock, like or
 * share the card in focus. loadData maps the "title" extra to a category code and asks the
 * presenter for the list; showTopicList fills the adapter and attaches the layout manager at the
 * "position" extra. Each gallery selection stores the focused card, closes cards three places away
 * and restyles the action button, like button and subscription text from the card's price,
 * purchase and share flags. The action button's label decides whether a tap opens payment or the
 * WeChat share flow. initListeners uses the adapter and layout manager created in initViews, so
 * initViews must run first.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.app.SampleApplicationLike;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.TopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.ui.uimodules.mine.ui.SubscribeActivity;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.ui.uimodules.recommend.adapter.GalleryAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.TopIcPresenter;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.SpeedRecyclerView;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.mymvp.base.ApiCallback;
import com.android.utils.system.ImmersionModeUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the presenter's results through the topic-search view callbacks: the list arrives in
 * showTopicList, and the like results arrive in showTopicError and showTopicStatus.
 */
public class AnswerQuesRecActivity extends BaseMvpActivity implements ApiContracts.RecommendContracts.TopicSearchView {

    @BindView(R.id.ques_btn)
    TextView quesBtn;
    @BindView(R.id.ques_dingyue)
    TextView quesDingyue;
    @BindView(R.id.rec)
    SpeedRecyclerView rec;
    @BindView(R.id.nestedScrollView3)
    NestedScrollView nestedScrollView3;
    @BindView(R.id.ques_love_btn)
    ImageView quesLoveBtn;
    @BindView(R.id.ques_love_count)
    TextView quesLoveCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.share_img)
    ImageView shareImg;
    /**
     * Created in initViews but attached to rec only in showTopicList, so selection events start
     * once data has arrived.
     */
    private GalleryLayoutManager galleryLayoutManager;
    private GalleryAdapter galleryAdapter;
    /**
     * Stays empty until loadData maps the title; the retry in showError resends whatever code was
     * last set.
     */
    String categoryCode = "";
    private String title;
    /**
     * Null until the first successful list response; the selection listener, card clicks and
     * button clicks all index into it.
     */
    private List<TopIcListEntity.DoubtBean> doubts;
    /**
     * Like state of the focused card; the like button treats "1" as liked and any other value,
     * null included, as not liked.
     */
    private String collectState;
    private String topicId;
    /**
     * Index of the focused card, kept in step with currentDoubt by the selection listener and used
     * by the share and like clicks.
     */
    private int currentPosition;
    /**
     * Starting card index read from the intent, applied when the layout manager is attached.
     */
    private int position;
    private TopIcListEntity.DoubtBean currentDoubt;

    @Override
    protected void initViews() {
        super.initViews();
        //沉浸状态栏
        ImmersionModeUtil.setStatusBar(this, false);
        //设置沉浸面板
        int statusBarHeight = SystemUtils.getStateBar2(getContext());
        // The status bar height is added to both the top padding and the layout height, so the
        // toolbar's own content keeps its full height below the status bar area.
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.getLayoutParams().height += statusBarHeight;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Defaults to 0 when the intent carries no start index.
        position = intent.getIntExtra("position", 0);
        galleryLayoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        galleryAdapter = new GalleryAdapter();
        rec.setAdapter(galleryAdapter);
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
                // A scroll with a vertical delta above 200 disables the share, action and like
                // buttons; onItemSelected enables them again for the next focused card.
                if (dy > 200) {
                    shareImg.setEnabled(false);
                    quesBtn.setEnabled(false);
                    quesLoveBtn.setEnabled(false);
                }
            }
        });
        // Routes gestures by hand and returns true for every event, so the scroll view sees only
        // what is forwarded here; DOWN and other actions are consumed without being forwarded.
        nestedScrollView3.setOnTouchListener(new View.OnTouchListener() {
            boolean touching = false;
            boolean first = true;
            float startX;
            float startY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The first event of a gesture records startX and startY. The flag resets on
                // ACTION_UP, so the next gesture records a fresh start point.
                if (first) {
                    touching = true;
                    first = false;
                    startX = event.getX();
                    startY = event.getY();
                }
                switch (event.getAction()) {
                    // Example: from a start of (100, 100), a move to (110, 160) has dy 60 > dx 10
                    // and scrolls the page, while a move to (180, 110) goes to the gallery.
                    case android.view.MotionEvent.ACTION_MOVE:
                        // A move that has travelled further vertically than horizontally goes to
                        // the scroll view. Otherwise the gallery receives it.
                        if (Math.abs(startY - event.getY()) > Math.abs(startX - event.getX())) {
                            nestedScrollView3.onTouchEvent(event);
                        } else {
                            rec.onTouchEvent(event);
                        }
                        break;
                    // On release both views get the event, so whichever one was tracking the
                    // gesture can finish it, and first is reset for the next gesture.
                    case android.view.MotionEvent.ACTION_UP:
                        nestedScrollView3.onTouchEvent(event);
                        rec.onTouchEvent(event);
                        touching = true;
                        first = true;
                        break;
                }
                return true;
            }
        });

        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // The focused index and card are kept in fields because the share, like and pay
                // actions work on them later.
                currentPosition = position;
                currentDoubt = doubts.get(position);
                // The cards three places either side are normally closed; selecting 5 in a list of
                // 10 closes 2 and 8. At the first card an open card 3 stays open. At the last card
                // of a list longer than five, an open card at size-4 stays open, which is card 6
                // in a list of 10.
                if (position == 0 && doubts.size() > 3
                        && doubts.get(3) != null
                        ? doubts.get(3).isOpen() : false) {
                    doubts.get(3).setOpen(true);
                } else if (position == doubts.size() - 1 && doubts.size() > 5
                        && doubts.get(doubts.size() - 4) != null
                        ? doubts.get(doubts.size() - 4).isOpen() : false) {
                    doubts.get(doubts.size() - 4).setOpen(true);
                } else {
                    if (position - 3 >= 0) {
                        doubts.get(position - 3).setOpen(false);
                    }
                    if (position + 3 < doubts.size()){
                        doubts.get(position + 3).setOpen(false);
                    }
                }
                topicName = doubts.get(position).getTopic();
                topicId = doubts.get(position).getTopicId();
                // If any bound view is null, only topicName and topicId are updated and the UI is
                // left unchanged.
                if (quesBtn == null || quesLoveBtn == null || shareImg == null || quesDingyue == null|| quesLoveCount == null) {
                    return;
                }
                topicName = doubts.get(position).getTopic();
                topicId = doubts.get(position).getTopicId();
                quesBtn.setEnabled(true);
                quesLoveBtn.setEnabled(true);

                // These are the defaults for a closed card: the action button is shown, the like
                // button is hidden but still takes its space, and the share icon is removed.
                quesBtn.setVisibility(View.VISIBLE);
                quesLoveBtn.setVisibility(View.INVISIBLE);
                shareImg.setVisibility(View.GONE);
                shareImg.setEnabled(true);
                // Only an open card shows the like button instead of the action button, and the
                // card's collect value becomes the like state. A collect value of "1" picks the
                // filled icon; null or anything else picks the empty one.
                if (currentDoubt.isOpen()) {
                    quesBtn.setVisibility(View.INVISIBLE);
                    quesLoveBtn.setVisibility(View.VISIBLE);
                    collectState = currentDoubt.getCollect();
                    if (currentDoubt.getCollect() != null && currentDoubt.getCollect().equals("1")) {
                        quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_yes));
                    } else {
                        quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_no));
                    }
                }
                if (quesDingyue == null) {
                    return;
                }
                // Rebuilt from the plain text via toString, which drops the spans of an earlier
                // selection, so only the new colour applies to characters 4 to 7.
                SpannableString spannableString = new SpannableString(quesDingyue.getText().toString());

                // The price string must parse as a double. A price of 0 gets the free style, 1024
                // gets the share-to-unlock style whose label depends on getIsShare, and any other
                // price gets the paid style.
                double price = Double.parseDouble(currentDoubt.getPrice());
                if (price == 0) {
                    quesBtn.setText("点击卡片查看答案");
                    quesBtn.setBackground(getResources().getDrawable(R.drawable.bg_ques_btn_green));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff357039")),
                            4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    if (price == 1024) {
                        if (currentDoubt.getIsShare() == 1) {
                            quesBtn.setText("点击卡片查看答案");
                        } else {
                            quesBtn.setText("分享获取答案");
                        }
                        quesBtn.setBackground(getResources().getDrawable(R.drawable.bg_ques_btn_orange));
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe27e22")),
                                4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        quesBtn.setBackground(getResources().getDrawable(R.drawable.bg_ques_btn_blue));
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0D3355")),
                                4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // For a paid card with price "9.9", getIsDy "0" and getIsBuy "0", the
                        // label becomes "￥9.9获取答案", so onClick opens the pay page. When getIsDy is
                        // "1" or the card is bought, the view label is shown instead.
                        if (UserUtil.getIsDy().equals("1")) {
                            quesBtn.setText("点击卡片查看答案");
                        } else {
                            if (currentDoubt.getIsBuy().equals("0")) {
                                quesBtn.setText("￥" + currentDoubt.getPrice() + "获取答案");
                            } else {
                                quesBtn.setText("点击卡片查看答案");
                            }
                        }
                    }
                }
                quesLoveCount.setText(currentDoubt.getLookCount() + "人已查看");
                quesDingyue.setText(spannableString);
            }
        });
        // Tapping a card scrolls it into focus and switches straight to the like button, using the
        // collect value the adapter passes in.
        galleryAdapter.setOnCardClickListener(new GalleryAdapter.OnCardClickListener() {
            @Override
            public void onCardClicked(String collect, String topic) {
                // Finds the card by topic id; if none matches, pos stays 0 and the gallery scrolls
                // to the first card.
                int pos = 0;
                for (int i = 0; i < doubts.size(); i++) {
                    if (doubts.get(i).getTopicId().equals(topic)) {
                        pos = i;
                        break;
                    }
                }
                galleryLayoutManager.smoothScrollToPosition(rec, null, pos);
                collectState = collect;
                topicId = topic;

                topicName = doubts.get(pos).getTopic();
                topicId = doubts.get(pos).getTopicId();

                quesBtn.setVisibility(View.INVISIBLE);
                quesLoveBtn.setVisibility(View.VISIBLE);
                if ("1".equals(collect)) {
                    quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_yes));
                } else {
                    quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_no));
                }
            }
        });
    }

    /**
     * 1、人生80问
     * 2、职场30问
     * 3、情感50问
     * 4、财运30问
     * 5、人际30问
     * 6、学业30问
     * 7、你在2020
     */
    @Override
    protected void loadData() {
        super.loadData();

        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Any title not listed falls back to "xy"; an empty title has already returned above
        // without sending a request.
        if (title.equals("人生80问")) {
            categoryCode = "rs";
        } else if (title.equals("职场30问")) {
            categoryCode = "zc";
        } else if (title.equals("情感50问")) {
            categoryCode = "gq";
        } else if (title.equals("财运30问")) {
            categoryCode = "cy";
        } else if (title.equals("人际30问")) {
            categoryCode = "rj";
        } else if (title.equals("学业30问")) {
            categoryCode = "xy";
        } else if (title.equals("你在2020")) {
            categoryCode = "m";
        } else {
            categoryCode = "xy";
        }

        // The loading state covers the scroll view until showTopicList hides it or replaces it
        // with an error.
        setLoadingBackgroundColorName("#EBEBEB", nestedScrollView3);
        showLoadingMode(2);
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic(categoryCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_ques_rec;
    }

    @Override
    public ApiContracts.RecommendContracts.TopicSearchPresenter getPresenter() {
        return createPresenter();
    }

    public ApiContracts.RecommendContracts.TopicSearchPresenter createPresenter() {
        return new TopIcPresenter();
    }

    @Override
    public void showTopic(TopIcEntity entity) {

    }

    @Override
    public void showTopicList(TopIcListEntity entity) {
        // State "1" means success. The gallery is attached at the start position only after the
        // adapter has its items; any other state shows the response message with a retry.
        if (entity != null && entity.getState().equals("1")) {
            doubts = entity.getDoubt();
            galleryAdapter.setItems(doubts);
            galleryLayoutManager.attach(rec, position);
            hideLoading();
        } else {
            showError(entity.getMsg());
        }
    }

    private void showError(String msg) {
        // Retry re-enters the loading mode and resends the search with the current categoryCode,
        // repeating the request made by loadData.
        showErrorWithRetryIcon(msg, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoadingMode(2);
                ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic(categoryCode);
            }
        }, R.drawable.ic_no_net);
    }

    @Override
    public void showTopicError(String msg) {
        showToast(msg);
        // Both like callbacks show the message and set the like icon: this one sets the empty
        // icon, and showTopicStatus sets the filled one.
        quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_no));
    }

    @Override
    public void showTopicStatus(String msg) {
        showToast(msg);
        quesLoveBtn.setImageDrawable(getResources().getDrawable(R.drawable.topic_rec_item_like_yes));
    }

    @Override
    public void showTopicResult(String msg) {
        showError(msg);
    }

    @OnClick({R.id.ques_btn, R.id.ques_love_btn, R.id.share_img, R.id.ques_dingyue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_img:
                // Share works only on an open card and passes the action to that card's view
                // holder, which findViewHolderForAdapterPosition returns only while the card is
                // laid out.
                if (doubts.get(currentPosition).isOpen()) {
                    GalleryAdapter.GalleryViewHolder holder = (GalleryAdapter.GalleryViewHolder) rec.findViewHolderForAdapterPosition(currentPosition);
                    assert holder != null;
                    holder.share();
                }

                break;
            case R.id.ques_dingyue:
                startActivity(SubscribeActivity.class, null);
                break;
            case R.id.ques_btn:
                // The action depends on the label set in onItemSelected. A label with the yen sign
                // opens the pay page, a label containing "分享" starts the share flow, and the view
                // label does nothing here.
                String con = quesBtn.getText().toString();

                if (con.contains("￥")) {
                    openPayPage();
                } else if (con.contains("分享")) {
                    shareTopic();
                }
                break;
            case R.id.ques_love_btn:
                // The local state and the card's collect value are flipped before the presenter
                // request is sent, and unliking and liking call different presenter methods.
                // Liking needs topicId, which is set once a card has been selected or clicked.
                if ("1".equals(collectState)) {
                    collectState = "0";
                    doubts.get(currentPosition).setCollect("0");
                    ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopicPage(UserUtil.getCustomerId(), topicId);
                } else {
                    if (topicId != null) {
                        collectState = "1";
                        doubts.get(currentPosition).setCollect("1");
                        (((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter)).loadTopicPage(UserUtil.getCustomerId() + "", topicId);
                    } else {
                        ToastUtil.showShort(getApplicationContext(), "收藏失败");
                    }
                }
                break;
        }
    }

    //打开支付界面
    private void openPayPage() {
        Intent intent = new Intent();

        // The pay page gets its parameters as a flat list of alternating keys and values:
        // customerId, topicId and amount.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("customerId");
        strings.add(UserUtil.getCustomerId());
        strings.add("topicId");
        strings.add(currentDoubt.getTopicId());
        strings.add("amount");
        strings.add(currentDoubt.getPrice());

        intent.putExtra("url", "pay/topicOrder");
        intent.putExtra("price", Double.parseDouble(currentDoubt.getPrice()));
        intent.putStringArrayListExtra("list", strings);
        intent.putExtra("title", currentDoubt.getTopic());
        // Request code 2 ties this launch to the check in onActivityResult.
        startActivityForResult(PayActivity.class, 2, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the pay page marks the card as bought and switches the label, so the
        // next tap no longer opens payment. The adapter is then refreshed so the card shows the
        // purchase.
        if (requestCode == 2 && resultCode == 1) {
            currentDoubt.setIsBuy("1");
            quesBtn.setText("点击卡片查看答案");
            galleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set once a share has been launched from shareTopic, so onResult can show the unlock message
     * for it; each handled callback clears it.
     */
    private boolean sharePending;
    private String topicName;
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    //弹出分享页面
    private void shareTopic() {

        // The share first registers the customer and topic through addUserQuick to obtain a share
        // id; the link is built only in the success callback.
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", UserUtil.getCustomerId());
        map.put("topicId", topicId);
        FateDataModel.getInstance().addUserQuick(null, map, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                AddUser addUser = (AddUser) obj;
                // The query string carries the user, type 5, a message with topicName and the
                // share id. This string and the landing page URL are each URL-encoded, then placed
                // as the state and redirect_uri of a WeChat OAuth authorize link.
                String s = String.format("customerId=%s&userName=%s&type=%d&content=%s&shareId=%s", UserUtil.getCustomerId(),
                        UserUtil.getNickName(), 5, "我正在知我之象查看话题“" + topicName + "”，快来帮我解锁它的答案吧！", addUser.getShareId());

                String urlWechat = null;
                String urlWechatBefore = null;

                try {
                    // isTest chooses the test landing page over the live one.
                    if (SampleApplicationLike.isTest) {
                        urlWechatBefore = URLEncoder.encode("https://www.app-host.example/shareunlocktest.html", "UTF-8");
                    } else {
                        urlWechatBefore = URLEncoder.encode("https://www.app-host.example/shareunlock.html", "UTF-8");
                    }
                    s = URLEncoder.encode(s, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // urlWechatBefore is still null only if encoding threw; in that case an error
                // toast is shown and nothing is shared.
                if (urlWechatBefore != null) {
                    urlWechat = String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=%s&connect_redirect=1#wechat_redirect",
                            "YOUR_WECHAT_APP_ID", urlWechatBefore, s);

                    ShareUtil.shareWeb(AnswerQuesRecActivity.this, urlWechat
                            , "我正在知我之象查看话题，快来帮我解锁它的答案吧！"
                            , "还有更多惊喜福利等你领取"
                            , null, R.drawable.ic_app_logo
                            , SHARE_MEDIA.WEIXIN
                            , shareListener);

                    sharePending = true;
                } else {
                    ToastUtil.showShortCenter(AnswerQuesRecActivity.this, "分享出错了");
                }
            }
        });
    }

    /**
     * A single listener instance is passed to every share call, and all of its callbacks read and
     * clear the same sharePending flag.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            //忽略微信收藏的回调
            if (!platform.name().equals("WEIXIN_FAVORITE")) {
                // A pending share from shareTopic gets the long unlock message; any other
                // successful share gets a short success toast.
                if (sharePending) {
                    ToastUtil.showLongCenter(AnswerQuesRecActivity.this, "分享成功,1名朋友打开页面,即可解锁话题");
                    sharePending = false;
                } else {
                    if (sharePending) {
                        sharePending = false;
                    }
                    ToastUtil.showShortCenter(AnswerQuesRecActivity.this, "分享成功");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShortCenter(AnswerQuesRecActivity.this, "分享失败");
            // Clearing the flag on error and on cancel means a later unrelated share result is not
            // reported as an unlock share.
            sharePending = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showShortCenter(AnswerQuesRecActivity.this, "分享取消");
            sharePending = false;
        }
    };
}
