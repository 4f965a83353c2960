/*
 * Runs a six-card flipping promotion screen. loadData asks the presenter for the user's flip
 * state, and showCardFlip opens the event, fills a rolling ViewFlipper with other users' rewards
 * and paints every card already flipped. Tapping a card asks the presenter for that card, and
 * showCardInfo marks it used, shows it in a popup with a flip animation and mirrors it onto the
 * grid. Cards 4–6 also need at least three friends; until then a share popup appears whose button
 * leads to a WeChat web share built in showCardShare. These calls share selectedCard,
 * cardUnlocked, friendCount, activityOpen and the clickEnabled guard.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.app.SampleApplicationLike;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.home.TurnCardFlip;
import com.android.knowme.data.entity.home.TurnCardInfo;
import com.android.knowme.data.entity.mine.CreateCardShare;
import com.android.knowme.ui.uimodules.home.presenter.TurnCardPresenter;
import com.android.knowme.ui.uimodules.mine.ui.ActivityStrategyActivity;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class TurnCardActivity extends BaseMvpActivity implements View.OnClickListener, ApiContracts.CardTurn.CardTurnView {

    /**
     * The numbered grid views 1–6 match the values of selectedCard and the position field of a
     * flip, and sit at cardUnlocked index number minus one.
     */
    @BindView(R.id.day_hint)
    TextView dayHint;
    @BindView(R.id.lock01)
    ImageView lock01;
    @BindView(R.id.lock02)
    ImageView lock02;
    @BindView(R.id.lock03)
    ImageView lock03;
    @BindView(R.id.lock_count)
    TextView lockCount;
    @BindView(R.id.received_state4)
    ImageView receivedState4;
    @BindView(R.id.received_state5)
    ImageView receivedState5;
    @BindView(R.id.received_state6)
    ImageView receivedState6;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.turn_card1)
    ConstraintLayout turnCard1;
    @BindView(R.id.turn_card2)
    ConstraintLayout turnCard2;
    @BindView(R.id.turn_card3)
    ConstraintLayout turnCard3;
    @BindView(R.id.turn_card4)
    ConstraintLayout turnCard4;
    @BindView(R.id.turn_card5)
    ConstraintLayout turnCard5;
    @BindView(R.id.turn_card6)
    ConstraintLayout turnCard6;
    @BindView(R.id.turn_card_content1)
    TextView turnCardContent1;
    @BindView(R.id.turn_card_content2)
    TextView turnCardContent2;
    @BindView(R.id.turn_card_content3)
    TextView turnCardContent3;
    @BindView(R.id.turn_card_content4)
    TextView turnCardContent4;
    @BindView(R.id.turn_card_content5)
    TextView turnCardContent5;
    @BindView(R.id.turn_card_content6)
    TextView turnCardContent6;
    @BindView(R.id.turn_card_img_c1)
    ImageView turnCardImgC1;
    @BindView(R.id.turn_card_img_c2)
    ImageView turnCardImgC2;
    @BindView(R.id.turn_card_img_c3)
    ImageView turnCardImgC3;
    @BindView(R.id.turn_card_img_c4)
    ImageView turnCardImgC4;
    @BindView(R.id.turn_card_img_c5)
    ImageView turnCardImgC5;
    @BindView(R.id.turn_card_img_c6)
    ImageView turnCardImgC6;
    @BindView(R.id.turn_card_info1)
    ConstraintLayout turnCardInfo1;
    @BindView(R.id.turn_card_info2)
    ConstraintLayout turnCardInfo2;
    @BindView(R.id.turn_card_info3)
    ConstraintLayout turnCardInfo3;
    @BindView(R.id.turn_card_info4)
    ConstraintLayout turnCardInfo4;
    @BindView(R.id.turn_card_info5)
    ConstraintLayout turnCardInfo5;
    @BindView(R.id.turn_card_info6)
    ConstraintLayout turnCardInfo6;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    /**
     * Both holders and their popup views are built once in initHolders and reused for every popup,
     * so each popup shows whatever its last bind call set.
     */
    private TurnCardHolder cardHolder;
    private TurnCardShareHolder shareHolder;

    private PopupUtil popupUtil;

    /**
     * 1-based number of the card last tapped, -1 before any tap. unlockCard indexes cardUnlocked
     * with selectedCard - 1, so a card result must follow a tap that set it.
     */
    private int selectedCard = -1;

    /**
     * Guards against a second tap while a card request is in flight; every branch that sends no
     * request sets it back to true, and the result and error callbacks reset it.
     */
    private boolean clickEnabled = true;
    private String customerId;

    /**
     * Indexed 0–5 for cards 1–6; true while a tap on that card may still send a request, false
     * once it is flipped or, for cards 4–6, while fewer than three friends have joined after one
     * of them is shown flipped.
     */
    private boolean[] cardUnlocked = {true, true, true, true, true, true};
    /**
     * Taken from the flip state; cards 4–6 request a card only when it is at least 3.
     */
    private int friendCount;
    /**
     * Set only by a successful showCardFlip; until then every card tap just shows a toast.
     */
    private boolean activityOpen;

    private boolean waitingShareResult; // 是否等待分享结果

    /**
     * Receives the outcome of the WeChat share started in showCardShare.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Saving to WeChat favourites gets its own toast and leaves waitingShareResult as it
            // is.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                showToast("收藏成功");
            } else {
                // A share started from the share popup closes that popup before showing the long
                // centred toast, then clears the flag.
                if (waitingShareResult) {
                    popupUtil.dismiss(shareView);
                    ToastUtil.showLongCenter(TurnCardActivity.this, "分享成功,3名朋友打开页面,即可翻开终极福利");
                    waitingShareResult = false;
                } else {
                    if (waitingShareResult) waitingShareResult = false;
                    showToast("分享成功");
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
            // Error and cancel both clear the flag, so a later result is not taken as the popup's
            // share.
            waitingShareResult = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消");
            waitingShareResult = false;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    /**
     * Popup content views inflated once in initHolders; also passed to popupUtil.dismiss to close
     * the matching popup.
     */
    private View cardView;
    private View shareView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_turn_card;
    }

    @Override
    public ApiContracts.CardTurn.CardTurnPresenter getPresenter() {
        // Returns a new TurnCardPresenter on each call; loadData and the tap handlers use the
        // presenter field instead.
        return createPresenter();
    }

    @Override protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Only the top padding is replaced, with the value from SystemUtils.getStateBar2; left,
        // right and bottom keep their layout values.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setBackgroundColor(Color.parseColor("#FFCE1515"));
        toolbarRightBtn.setText("活动攻略");
        // Read once and passed to the flipCard and loadCardByIndex requests; the share paths read
        // UserUtil again themselves.
        customerId = UserUtil.getCustomerId();
        // The holders must exist before any card result arrives, as showUnlockPopup and
        // showFlipPopup use them without null checks.
        initHolders();
    }

    @Override protected void loadData() {
        ApiContracts.CardTurn.CardTurnPresenter presenter = (ApiContracts.CardTurn.CardTurnPresenter) this.presenter;
        // Requests the user's flip state; showCardFlip is the view callback that consumes it.
        presenter.flipCard(customerId);
    }

    private void initHolders() {
        // The null checks let repeated calls reuse the views and holders already built.
        if (cardView == null) {
            cardView = LayoutInflater.from(this).inflate(R.layout.popup_item_turn_card, null);
        }
        if (cardHolder == null) {
            cardHolder = new TurnCardHolder(cardView);
        }
        if (shareView == null) {
            shareView = LayoutInflater.from(this).inflate(R.layout.popup_item_turn_card_share, null);
        }
        if (shareHolder == null) {
            shareHolder = new TurnCardShareHolder(shareView);
        }
    }

    private void showUnlockPopup(TurnCardInfo.InfoBean data) {
        // Fetched lazily on first use; the holders' onClick calls popupUtil.dismiss and so depends
        // on one of the two show methods having set it.
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        // Bind, then show, then flip: startAnimation waits 500 ms before the scale runs, so the
        // popup is on screen when the card turns.
        cardHolder.showUnlockedInfo(data);
        popupUtil.createPopup(cardView).showAt(cardView);
        cardHolder.startAnimation();

        String text = data.getFf_name();
        if (!TextUtils.isEmpty(text)) {
            // The pattern is the Java literal for backslash, backslash, n; each such sequence
            // becomes a real line break, and a null or empty name is left unchanged.
            text = text.replace("\\\\n", "\n");
        }

        // Mirrors the result onto the grid: the face image is hidden but keeps its space, and the
        // info block shows the name. A selectedCard outside 1–6 changes nothing here.
        switch (selectedCard) {
            case 1:
                turnCardImgC1.setVisibility(View.INVISIBLE);
                turnCardContent1.setText(text);
                turnCardInfo1.setVisibility(View.VISIBLE);
                break;
            case 2:
                turnCardImgC2.setVisibility(View.INVISIBLE);
                turnCardContent2.setText(text);
                turnCardInfo2.setVisibility(View.VISIBLE);
                break;
            case 3:
                turnCardImgC3.setVisibility(View.INVISIBLE);
                turnCardContent3.setText(text);
                turnCardInfo3.setVisibility(View.VISIBLE);
                break;
            case 4:
                turnCardImgC4.setVisibility(View.INVISIBLE);
                turnCardContent4.setText(text);
                turnCardInfo4.setVisibility(View.VISIBLE);
                break;
            case 5:
                turnCardImgC5.setVisibility(View.INVISIBLE);
                turnCardContent5.setText(text);
                turnCardInfo5.setVisibility(View.VISIBLE);
                break;
            case 6:
                turnCardImgC6.setVisibility(View.INVISIBLE);
                turnCardContent6.setText(text);
                turnCardInfo6.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showFlipPopup(TurnCardFlip.FlipBean flip) {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        shareHolder.bindFlip(flip);
        popupUtil.createPopup(shareView).showAt(shareView);
        // With a null flip the popup shows the locked card and share button and does not animate;
        // with a flip it shows the name and plays the turn.
        if (flip != null)
            shareHolder.startAnimation();
    }

    @Override protected void initListeners() {
        // Back finishes this activity; the right toolbar button opens ActivityStrategyActivity.
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();   //结束当前activity
            }
        });
        toolbarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(ActivityStrategyActivity.class, null);
            }
        });
    }

    /**
     * Tap handler for the six grid cards. Before the event opens it only toasts. After that
     * clickEnabled drops taps while a request is pending, and each case either sends
     * loadCardByIndex with selectedCard set, or sets clickEnabled back to true because no callback
     * will. Example: friendCount is 2 and card 5 is tapped while cardUnlocked[4] is true, so
     * selectedCard becomes 5, the share popup opens with no flip and no request is sent.
     */
    @OnClick({R.id.turn_card1, R.id.turn_card2, R.id.turn_card3, R.id.turn_card4, R.id.turn_card5, R.id.turn_card6}) @Override public void onClick(View v) {
        if (!activityOpen) {
            showToast("活动未开启~");
            return;
        }
        if (clickEnabled) {
            clickEnabled = false;
            switch (v.getId()) {
                case R.id.turn_card1:
                    // Cards 1–3 need only their flag; tapping a card already flipped does nothing.
                    if (cardUnlocked[0]) {
                        selectedCard = 1;
                        ((ApiContracts.CardTurn.CardTurnPresenter) presenter).loadCardByIndex(customerId, selectedCard);
                    } else {
                        clickEnabled = true;
                    }
                    break;
                case R.id.turn_card2:
                    if (cardUnlocked[1]) {
                        selectedCard = 2;
                        ((ApiContracts.CardTurn.CardTurnPresenter) presenter).loadCardByIndex(customerId, selectedCard);
                    } else {
                        clickEnabled = true;
                    }
                    break;
                case R.id.turn_card3:
                    if (cardUnlocked[2]) {
                        selectedCard = 3;
                        ((ApiContracts.CardTurn.CardTurnPresenter) presenter).loadCardByIndex(customerId, selectedCard);
                    } else {
                        clickEnabled = true;
                    }
                    break;
                case R.id.turn_card4:
                    if (cardUnlocked[3]) {
                        selectedCard = 4;
                        // Cards 4–6 also need three friends; below that the share popup appears
                        // instead, and selectedCard is still set so bindFlip shows this card's
                        // face.
                        if (friendCount >= 3) {
                            ((ApiContracts.CardTurn.CardTurnPresenter) presenter).loadCardByIndex(customerId, selectedCard);
                        } else {
                            showFlipPopup(null);
                            clickEnabled = true;
                        }
                    } else {
                        clickEnabled = true;
                    }
                    break;
                case R.id.turn_card5:
                    if (cardUnlocked[4]) {
                        selectedCard = 5;
                        if (friendCount >= 3) {
                            ((ApiContracts.CardTurn.CardTurnPresenter) presenter).loadCardByIndex(customerId, selectedCard);
                        } else {
                            showFlipPopup(null);
                            clickEnabled = true;
                        }
                    } else {
                        clickEnabled = true;
                    }
                    break;
                case R.id.turn_card6:
                    if (cardUnlocked[5]) {
                        selectedCard = 6;
                        if (friendCount >= 3) {
                            ((ApiContracts.CardTurn.CardTurnPresenter) presenter).loadCardByIndex(customerId, selectedCard);
                        } else {
                            showFlipPopup(null);
                            clickEnabled = true;
                        }
                    } else {
                        clickEnabled = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Card result callback. The guard is released first so any reply re-enables taps; only state
     * "1" with non-null info marks the card used and shows it, and other states do nothing.
     */
    @Override public void showCardInfo(TurnCardInfo cardInfo) {
        clickEnabled = true;
        if (cardInfo.getState().equals("1")) {
            if (cardInfo.getInfo() != null) {
                unlockCard(cardInfo.getInfo());
            }
        }
    }

    /**
     * Flip-state callback. On state "1" the event opens and friendCount is stored; the banner and
     * the restored cards are built only when the flip list is non-empty, so a user with no flips
     * yet sees neither. Any other state shows the server message.
     */
    @Override public void showCardFlip(TurnCardFlip cardFlip) {
        clickEnabled = true;
        if (cardFlip.getState().equals("1")) {
            activityOpen = true;
            dayHint.setText(cardFlip.getText());
            friendCount = cardFlip.getCount();
            if (cardFlip.getFlip() != null && cardFlip.getFlip().size() > 0) {
                List<TurnCardFlip.GiftBean> gift = cardFlip.getGift();
                if (gift != null && gift.size() > 0) {
                    for (int i = 0; i < gift.size(); i++) {
                        TurnCardFlip.GiftBean giftBean = gift.get(i);
                        // One banner row per gift, with nick name and description in the text and
                        // the portrait loaded by Glide as a circle. Rows are appended, so a second
                        // callback adds a second set after the first.
                        View view = getLayoutInflater().inflate(R.layout.item_flipper_turn_card, null);
                        TextView userContent = view.findViewById(R.id.user_content);
                        ImageView userHead = view.findViewById(R.id.user_head);
                        userContent.setText(String.format("%s 翻中%s", giftBean.getNick_name(), giftBean.getDesc()));
                        ((RequestBuilder) Glide.with(this).load(giftBean.getPortrait()).circleCrop()).into(userHead);
                        viewFlipper.addView(view);
                    }
                    viewFlipper.setFlipInterval(3000);
                    viewFlipper.startFlipping();
                } else {
                    // With flips but no gifts the banner is hidden.
                    viewFlipper.setVisibility(View.GONE);
                }
                // Each earlier flip is painted into its grid slot and, as showFlippedCard decides,
                // blocked from further taps.
                for (TurnCardFlip.FlipBean flip : cardFlip.getFlip()) {
                    showFlippedCard(flip);
                }
            }
        } else {
            showToast(cardFlip.getMsg());
        }
    }

    /**
     * Share-link callback. On state "1" it URL-encodes the query string and the landing page
     * chosen by SampleApplicationLike.isTest, and puts them into a WeChat OAuth authorize URL as
     * state and redirect_uri. It then shares that page to WeChat and sets waitingShareResult so
     * shareListener closes the share popup on success.
     */
    @Override public void showCardShare(CreateCardShare createCardShare) {
        if (createCardShare.getState().equals("1")) {
            // couponId comes from the reply, type is fixed at 4, and the content and hint values
            // are fixed labels.
            String param = String.format("customerId=%s&couponId=%d&content=%s&dataHint=%s&userName=%s&type=%d", UserUtil.getCustomerId(), createCardShare.getCouponId(), "卡片解锁", "翻一翻福利卡", UserUtil.getNickName(), 4);
            String link = null;
            try {
                if (SampleApplicationLike.isTest) {
                    link = URLEncoder.encode("https://www.cardshare.example/shareunlocktest.html", "UTF-8");
                } else {
                    link = URLEncoder.encode("https://www.cardshare.example/shareunlock.html", "UTF-8");
                }
                param = URLEncoder.encode(param, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (link != null) {
                link = String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=%s&connect_redirect=1#wechat_redirect", "YOUR_WECHAT_APP_ID", link, param);
                String text =  "我正在悦享翻一翻卡券，快帮忙解锁我的卡券吧！";
                String title = "悦享翻一翻卡券，好礼相赠快来领取吧!";
                ShareUtil.shareWeb(this, link, text, title, null, R.drawable.ic_share_test, SHARE_MEDIA.WEIXIN, shareListener);
                waitingShareResult = true;
            } else {
                showToast("分享出错了");
            }
        }
    }

    /**
     * Marks the tapped card used before showing it, so a later tap on it is ignored; selectedCard
     * must be 1–6 here.
     */
    private void unlockCard(TurnCardInfo.InfoBean info) {
        cardUnlocked[selectedCard - 1] = false;
        showUnlockPopup(info);
    }

    /**
     * Restores one flipped card from the flip state. Positions 1–3 are blocked directly; positions
     * 4–6 go through updateLockViews, which blocks them only when fewer than three friends have
     * joined.
     */
    private void showFlippedCard(TurnCardFlip.FlipBean flip) {
        int position = flip.getPosition();
        String text = flip.getFf_name();
        if (!TextUtils.isEmpty(text)){
            text = text.replace("\\\\n", "\n");
        }
        switch (position) {
            case 1:
                turnCardImgC1.setVisibility(View.INVISIBLE);
                turnCardContent1.setText(text);
                turnCardInfo1.setVisibility(View.VISIBLE);
                // position - 1 turns the 1-based slot into the array index.
                cardUnlocked[position - 1] = false;
                break;
            case 2:
                turnCardImgC2.setVisibility(View.INVISIBLE);
                turnCardContent2.setText(text);
                turnCardInfo2.setVisibility(View.VISIBLE);
                cardUnlocked[position - 1] = false;
                break;
            case 3:
                turnCardImgC3.setVisibility(View.INVISIBLE);
                turnCardContent3.setText(text);
                turnCardInfo3.setVisibility(View.VISIBLE);
                cardUnlocked[position - 1] = false;
                break;
            case 4:
                turnCardImgC4.setVisibility(View.INVISIBLE);
                turnCardContent4.setText(text);
                turnCardInfo4.setVisibility(View.VISIBLE);
                updateLockViews(position);
                break;
            case 5:
                turnCardImgC5.setVisibility(View.INVISIBLE);
                turnCardContent5.setText(text);
                turnCardInfo5.setVisibility(View.VISIBLE);
                updateLockViews(position);
                break;
            case 6:
                turnCardImgC6.setVisibility(View.INVISIBLE);
                turnCardContent6.setText(text);
                turnCardInfo6.setVisibility(View.VISIBLE);
                updateLockViews(position);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the lock row and the three final cards after one of them is shown flipped. With
     * three or more friends the lock icons go; with fewer, all of cards 4–6 are blocked. The count
     * line then says how many friends are still needed, and the other two final cards are marked
     * as received.
     */
    private void updateLockViews(int position) {
        {
            if (friendCount >= 3) {
                lock03.setVisibility(View.GONE);
                lock02.setVisibility(View.GONE);
                lock01.setVisibility(View.GONE);
            } else {
                cardUnlocked[3] = false;
                cardUnlocked[4] = false;
                cardUnlocked[5] = false;
            }
        }

        {
            // Worked example: friendCount 1 gives 3 - 1 = 2, one digit at index 2; the spans
            // colour indices 0–1 and 3 to the end, so only the digit keeps the default colour. Any
            // other count gets the unlocked message.
            if (friendCount == 0 || friendCount == 1 || friendCount == 2) {
                String countText = friendCount + "";
                String text = String.format("还差%d名朋友参与,即可翻开下方终极福利卡", 3 - friendCount);
                SpannableString ss = new SpannableString(text);
                ForegroundColorSpan sp = new ForegroundColorSpan(Color.parseColor("#FFB01C"));
                ss.setSpan(sp, 3, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan sp2 = new ForegroundColorSpan(Color.parseColor("#FFB01C"));
                ss.setSpan(sp2, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                lockCount.setText(ss);
            } else {
                lockCount.setTextColor(Color.parseColor("#FFB01C"));
                lockCount.setText("终极福利卡已解锁,你有一次翻牌机会");
            }
        }

        // Position 4 marks 5 and 6 as received and drops the first lock; positions 5 and 6 work
        // the same way for the other two.
        switch (position) {
            case 4:
                receivedState5.setVisibility(View.VISIBLE);
                receivedState6.setVisibility(View.VISIBLE);
                lock01.setVisibility(View.GONE);
                break;
            case 5:
                receivedState4.setVisibility(View.VISIBLE);
                receivedState6.setVisibility(View.VISIBLE);
                lock02.setVisibility(View.GONE);
                break;
            case 6:
                receivedState4.setVisibility(View.VISIBLE);
                receivedState5.setVisibility(View.VISIBLE);
                lock03.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Error callback: re-enables taps and, when SystemFacade reports no connection, shows a
     * network toast in place of the server message.
     */
    @Override public void showCardError(String msg) {
        clickEnabled = true;
        boolean online = SystemFacade.isOnInternet(this);
        if (!online) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    public ApiContracts.CardTurn.CardTurnPresenter createPresenter() {
        return new TurnCardPresenter();
    }

    /**
     * Popup content for cards 1–3. It holds one card view whose face image and info block are
     * swapped partway through a scale-X flip.
     */
    class TurnCardHolder {
        @BindView(R.id.turn_card_img_c1) ImageView turnCardImgC1;
        @BindView(R.id.turn_card_content1) TextView turnCardContent1;
        @BindView(R.id.turn_card_info1) ConstraintLayout turnCardInfo1;
        @BindView(R.id.turn_card1) ConstraintLayout turnCard1;
        @BindView(R.id.hint) TextView hint;
        @BindView(R.id.close) ImageView close;

        /**
         * Squeezes the card to 0.01 of its width and back over 500 ms; built once and restarted on
         * each flip.
         */
        private ObjectAnimator scaleAnimator;

        TurnCardHolder(View view) {
            ButterKnife.bind(this, view);
            setupAnimator();
        }

        private final int animDuration = 500;
        private final int hideDelay = 230;
        private int lastPosition;

        /**
         * Swaps face for result 230 ms after the animation starts, just before the 250 ms halfway
         * point where the card is thinnest, so the change happens while it is nearly edge-on.
         */
        private Runnable showContentTask = new Runnable() {
            @Override
            public void run() {
                turnCardInfo1.setVisibility(View.VISIBLE);
                turnCardImgC1.setVisibility(View.GONE);
            }
        };

        private void setupAnimator() {
            scaleAnimator = ObjectAnimator.ofFloat(turnCard1, View.SCALE_X, 1f, 0.01f, 1f);
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationStart(Animator animation) {
                    turnCard1.postDelayed(showContentTask, hideDelay);
                }
            });
            scaleAnimator.setDuration(animDuration);
        }

        /**
         * Resets the popup to face-up for selectedCard before it is shown: face image visible,
         * info hidden, text and hint taken from data. Cards outside 1–3 keep the previous face
         * image.
         */
        public void showUnlockedInfo(TurnCardInfo.InfoBean data) {
            switch (selectedCard) {
                case 1:
                    turnCardImgC1.setImageResource(R.drawable.ic_xin);
                    break;
                case 2:
                    turnCardImgC1.setImageResource(R.drawable.ic_nian);
                    break;
                case 3:
                    turnCardImgC1.setImageResource(R.drawable.ic_dao);
                    break;
                default:
                    break;
            }
            turnCardInfo1.setVisibility(View.GONE);
            turnCardImgC1.setVisibility(View.VISIBLE);

            String text = data.getFf_name();
            if (!TextUtils.isEmpty(text)) {
                text = text.replace("\\\\n", "\n");
            }
            turnCardContent1.setText(text);

            hint.setText(String.format("恭喜你,成功获得%s一张\n请在 个人中心-优惠券 查看", data.getDesc()));
        }

        /**
         * Background and close button both dismiss the card popup; popupUtil is already set once
         * this popup has been shown.
         */
        @OnClick({R.id.popup_bg, R.id.close}) public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_bg:
                case R.id.close:
                    popupUtil.dismiss(cardView);
                    break;
            }
        }

        private Runnable startAnimTask = new Runnable() {
            @Override
            public void run() {
                scaleAnimator.start();
            }
        };

        /**
         * Waits 500 ms before starting, so the popup is on screen when the flip begins.
         */
        public void startAnimation() {
            if (scaleAnimator != null && turnCard1 != null)
                turnCard1.postDelayed(startAnimTask, animDuration);
        }
    }

    /**
     * Popup content for cards 4–6. It shows either the locked card with a share button when no
     * flip is given, or a flipped card using the same 500 ms scale-X swap as TurnCardHolder.
     */
    class TurnCardShareHolder {
        @BindView(R.id.turn_card_img_c1) ImageView turnCardImgC1;
        @BindView(R.id.turn_card_content1) TextView turnCardContent1;
        @BindView(R.id.turn_card_info1) ConstraintLayout turnCardInfo1;
        @BindView(R.id.turn_card1) ConstraintLayout turnCard1;
        @BindView(R.id.hint) TextView hint;
        @BindView(R.id.lock01) ImageView lock01;
        @BindView(R.id.text_date) TextView textDate;
        @BindView(R.id.share_btn) TextView shareBtn;

        private ObjectAnimator scaleAnimator;

        TurnCardShareHolder(View view) {
            ButterKnife.bind(this, view);
            setupAnimator();
        }

        private final int animDuration = 500;
        private final int hideDelay = 230;

        private Runnable showContentTask = new Runnable() {
            @Override
            public void run() {
                turnCardInfo1.setVisibility(View.VISIBLE);
                turnCardImgC1.setVisibility(View.GONE);
            }
        };

        private void setupAnimator() {
            scaleAnimator = ObjectAnimator.ofFloat(turnCard1, View.SCALE_X, 1f, 0.01f, 1f);
            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationStart(Animator animation) {
                    turnCard1.postDelayed(showContentTask, hideDelay);
                }
            });
            scaleAnimator.setDuration(animDuration);
        }

        /**
         * Always resets to the locked look first, then picks the face image from selectedCard. A
         * non-null flip hides the lock and share button and fills the text and hint from its name;
         * a null flip makes the share button request loadCard for the current user.
         */
        public void bindFlip(TurnCardFlip.FlipBean flip) {
            turnCardInfo1.setVisibility(View.GONE);
            turnCardImgC1.setVisibility(View.VISIBLE);
            lock01.setVisibility(View.VISIBLE);
            shareBtn.setVisibility(View.VISIBLE);
            switch (selectedCard) {
                case 4:
                    turnCardImgC1.setImageResource(R.drawable.ic_hao);
                    break;
                case 5:
                    turnCardImgC1.setImageResource(R.drawable.ic_yun);
                    break;
                case 6:
                    turnCardImgC1.setImageResource(R.drawable.ic_lai);
                    break;
            }

            if (flip != null) {
                turnCardInfo1.setVisibility(View.GONE);
                turnCardImgC1.setVisibility(View.VISIBLE);
                lock01.setVisibility(View.GONE);
                shareBtn.setVisibility(View.GONE);

                String text = flip.getFf_name();
                if (!TextUtils.isEmpty(text)){
                    text = text.replace("\\\\n", "\n");
                }
                turnCardContent1.setText(text);
                String hintText = String.format("恭喜你,成功获得%s一张\n请在 个人中心-优惠券 查看", flip.getFf_name());
                hint.setText(hintText);
            } else {
                // Each locked bind replaces the previous listener; this tap is not guarded by
                // clickEnabled.
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        ((ApiContracts.CardTurn.CardTurnPresenter) presenter).loadCard(UserUtil.getCustomerId());
                    }
                });
            }
        }

        /**
         * Dismisses the share popup; shareListener also closes it after a successful share.
         */
        @OnClick({R.id.popup_bg, R.id.close}) public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_bg:
                case R.id.close:
                    popupUtil.dismiss(shareView);
                    break;
            }
        }

        private Runnable startAnimTask = new Runnable() {
            @Override
            public void run() {
                scaleAnimator.start();
            }
        };

        /**
         * Same 500 ms delay as the card popup before the flip starts.
         */
        public void startAnimation() {
            if (scaleAnimator != null && turnCard1 != null)
                turnCard1.postDelayed(startAnimTask, animDuration);
        }
    }
}
