/*
 * Lists the sections of a report, with an optional coupon row after the last section whose
 * presence depends on the coupon state from UserUtil. Three fixed section titles switch a row to
 * one of three prepared layouts: two animated progress bars, or one of two cards. Any other
 * section gets a nested list through LibraryReportInfoRecItemRecAdapter. Tapping the coupon row
 * opens a popup. In state 1 its button starts a WeChat share, and shareListener reports the
 * outcome. In state 2 the button claims a coupon over the network, then sets the state to 3, which
 * removes the coupon row from the count.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.app.SampleApplicationLike;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.NewCoupon;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoNewActivity;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.SystemFacade;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * 报告分段的adapter
 */

public class LibraryReportInfeRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference as passed in, so changes the caller makes show up only after a notify call
     * on this adapter.
     */
    private List<LibraryReportInfoNewActivity.ReportSection> sections;
    private Context context;
    /**
     * Static, so every instance of this adapter shares one popup helper; it is created on the
     * first popup open.
     */
    private static PopupUtil popupUtil;
    /**
     * Inflated on the first popup open and reused afterwards, so the popup's listeners are
     * attached only once per adapter.
     */
    private View popupView;
    private PopViewHolder popViewHolder;
    private int itemViewType = 0x01;
    private int couponViewType = 0x02;
    /**
     * Set after a share is started and read by shareListener.onResult to choose which success
     * message to show; error and cancel reset it.
     */
    private boolean awaitingShare;
    private String label;
    /**
     * Selects the share content prefix in shareForCoupon: 0 gives a fixed prefix, and any other
     * value prefixes the number itself.
     */
    private int kind;

    public LibraryReportInfeRecAdapter(List<LibraryReportInfoNewActivity.ReportSection> sections, Context context, int kind, String label) {
        this.sections = sections;
        this.context = context;
        this.kind = kind;
        this.label = label;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == couponViewType) {
            return new BottomViewHolder(LayoutInflater.from(context).inflate(R.layout.report_info_bottom_img, parent, false));
        } else {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.library_report_info_rec_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Coupon rows need no binding here, because BottomViewHolder sets up its click handler
        // when it is created.
        int itemType = getItemViewType(position);
        if (itemType == itemViewType) {
            Holder holderFactory = (Holder) holder;
            // The extra coupon position equals sections.size(); this guard stops it from reading
            // past the end of the list if it is ever typed as a normal row.
            if (position >= sections.size()) {
                return;
            }
            if (sections.get(position).getTitle().equals("先天人际完美度")) {
                holderFactory.titleTv.setVisibility(View.VISIBLE);
                holderFactory.imageView14.setVisibility(View.VISIBLE);
                holderFactory.titleTv.setText(sections.get(position).getTitle());
                holderFactory.rec.setVisibility(View.GONE);
                holderFactory.cons1.setVisibility(View.VISIBLE);
                holderFactory.cons2.setVisibility(View.GONE);
                holderFactory.cons3.setVisibility(View.GONE);
                List<LibraryReportInfoNewActivity.ReportSection.ReportItem> list = sections.get(position).getItems();
                holderFactory.friendIndexTv.setText(list.get(position).getTitle());
                holderFactory.workIndexTv.setText(list.get(position).getContent());
                // Drops the last character before parsing, so a title of "85%" animates the bar to
                // 85; an empty string or a non-numeric remainder throws.
                setProgressAnimated(holderFactory.friendPro, Integer.parseInt(list.get(position).getTitle().substring(0, list.get(position).getTitle().length() - 1)));
                setProgressAnimated(holderFactory.workPro, Integer.parseInt(list.get(position).getContent().substring(0, list.get(position).getContent().length() - 1)));
            } else if (sections.get(position).getTitle().equals("单身")) {
                // Each branch sets the visibility of every child explicitly, because a recycled
                // holder keeps whatever its previous section showed.
                holderFactory.titleTv.setVisibility(View.GONE);
                holderFactory.imageView14.setVisibility(View.GONE);
                holderFactory.rec.setVisibility(View.GONE);
                holderFactory.cons1.setVisibility(View.GONE);
                holderFactory.cons2.setVisibility(View.VISIBLE);
                holderFactory.cons3.setVisibility(View.GONE);
            } else if (sections.get(position).getTitle().equals("双身")) {
                holderFactory.titleTv.setVisibility(View.GONE);
                holderFactory.imageView14.setVisibility(View.GONE);
                holderFactory.rec.setVisibility(View.GONE);
                holderFactory.cons1.setVisibility(View.GONE);
                holderFactory.cons2.setVisibility(View.GONE);
                holderFactory.cons3.setVisibility(View.VISIBLE);
            } else {
                holderFactory.cons1.setVisibility(View.GONE);
                holderFactory.cons2.setVisibility(View.GONE);
                holderFactory.cons3.setVisibility(View.GONE);
                // A section with a single item and empty content collapses its row completely: the
                // title, icon and nested list are all hidden.
                if (sections.get(position).getItems().size() == 1 && TextUtils.isEmpty(sections.get(position).getItems().get(0).getContent())) {
                    holderFactory.titleTv.setVisibility(View.GONE);
                    holderFactory.rec.setVisibility(View.GONE);
                    holderFactory.imageView14.setVisibility(View.GONE);

                } else {
                    holderFactory.rec.setVisibility(View.VISIBLE);
                    holderFactory.titleTv.setVisibility(View.VISIBLE);
                    holderFactory.imageView14.setVisibility(View.VISIBLE);
                    holderFactory.titleTv.setText(sections.get(position).getTitle());
                    // A new nested adapter is built on every bind; the holder's constructor has
                    // already supplied the layout manager it needs.
                    LibraryReportInfoRecItemRecAdapter adapter = new LibraryReportInfoRecItemRecAdapter(sections.get(position).getItems(), context);
                    holderFactory.rec.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Worked example: with 5 sections in state 1 or 2, the count is 6, and position 5 becomes
        // the coupon row through getItemViewType.
        if ((UserUtil.getReportOneCoupon() == 1 || UserUtil.getReportOneCoupon() == 2)) {
            return sections.size() + 1;
        } else {
            return sections.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The count includes the extra position only for states 1 and 2, so in practice this check
        // picks the coupon type only in those states.
        if (position == sections.size() && (UserUtil.getReportOneCoupon() != 0)) {
            return couponViewType;
        }
        return itemViewType;
    }

    /**
     * ViewHolder
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.workIndexTv)
        TextView workIndexTv;
        @BindView(R.id.friendIndexTv)
        TextView friendIndexTv;
        @BindView(R.id.friendTitleTv)
        TextView titleTv;
        @BindView(R.id.friendPro)
        ProgressBar friendPro;
        @BindView(R.id.workPro)
        ProgressBar workPro;
        @BindView(R.id.cons1)
        ConstraintLayout cons1;
        @BindView(R.id.cons2)
        CardView cons2;
        @BindView(R.id.cons3)
        CardView cons3;
        @BindView(R.id.imageView14)
        ImageView imageView14;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The vertical layout manager is set once per holder, so onBindViewHolder only has to
            // swap the nested adapter.
            rec.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * 动态进度条
     */
    private void setProgressAnimated(final ProgressBar progressBar, int end) {
        // Each bind starts a fresh animation from 0 to end over 3000 ms, so a rebound row replays
        // its fill.
        ValueAnimator animator = ValueAnimator.ofInt(0, end).setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            // The click handler is attached once here rather than on each bind, because the coupon
            // row carries no per-position data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCouponPopup();
                }
            });
        }
    }

    /***
     * 底部优惠券弹窗
     */
    private void showCouponPopup() {
        // The helper, the view and the popup holder are each built on the first open. The button
        // text is therefore fixed by the coupon state at that moment, while the click handler
        // reads the state again on each tap.
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        if (popupView == null) {
            popupView = LayoutInflater.from(context).inflate(R.layout.pop_report_get_coupon, null);
        }
        if (popViewHolder == null) {
            popViewHolder = new PopViewHolder(popupView);
        }
        // The popup is created on each open, but it reuses the same inflated view.
        popupUtil.createPopup(popupView).showAt(popupView);
    }

    /**
     * popView
     */
    class PopViewHolder {
        @BindView(R.id.shareBtn)
        TextView shareBtn;// 分享按钮
        @BindView(R.id.couponContent)
        TextView couponContent;
        @BindView(R.id.popup_bg)
        LinearLayout popup_bg;

        public PopViewHolder(View view) {
            ButterKnife.bind(this, view);
            // State 1 keeps the layout's button text for sharing; state 2 relabels the button for
            // an immediate claim. Both pass 30 into the coupon text format.
            if (UserUtil.getReportOneCoupon() == 1) {
                couponContent.setText(context.getString(R.string.text_get_coupon, 30));
            } else if (UserUtil.getReportOneCoupon() == 2) {
                couponContent.setText(context.getString(R.string.text_get_coupon, 30));
                shareBtn.setText("立即领取");
            }
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state is read at click time, so a claim that already moved it to 3 makes
                    // later taps do nothing.
                    if (UserUtil.getReportOneCoupon() == 1) {
                        shareForCoupon();
                    } else if (UserUtil.getReportOneCoupon() == 2) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("code", "C003");
                        param.put("customerId", UserUtil.getCustomerId());
                        param.put("source", "sysCoupon");

                        // 领取优惠券
                        if (UserUtil.getReportOneCoupon() == 1 || UserUtil.getReportOneCoupon() == 2 ) {
                            // Sends code C003, the current customer id and source sysCoupon;
                            // success and failure arrive through the callback.
                            FateDataModel.getInstance().getNewCoupon(null, param, new ApiCallback<NewCoupon>() {
                                @Override
                                public void onCallSuccessful(NewCoupon newCoupon) {
                                    ToastUtil.showShortCenter(context, "领取成功");
                                    // 刷新界面
                                    UserUtil.setReportOneCoupon(3);
                                    notifyDataSetChanged();
                                    // 关闭弹窗
                                    popupUtil.dismiss(popupView);
                                    UserUtil.upDateUser();
                                }

                                @Override
                                public void onCallFailed(Throwable throwable) {
                                    // When the device is offline, a fixed connection message
                                    // replaces the throwable's message.
                                    if (!SystemFacade.isOnInternet(context)) {
                                        ToastUtil.showShortCenter(context, "网络连接失败,请确认网络状态!");
                                        return;
                                    }
                                    ToastUtil.showShortCenter(context, throwable.getMessage());
                                }
                            });
                        }else {
                            ToastUtil.showShortCenter(context, "已领取，请到个人中心-优惠券中查看");
                        }

                    }
                }
            });

            // A tap on the popup background closes the popup through the shared helper.
            popup_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupUtil.dismiss(popupView);
                }
            });
        }
    }

    /**
     * 分享优惠券
     */
    private void shareForCoupon() {
        String appId = "YOUR_WECHAT_APP_ID";
        String shareUrl = null;
        String parm;
        // The type is always 2 and the sender text is fixed. The content is the fixed prefix plus
        // label when kind is 0, and otherwise the kind number plus label, so kind 3 with label "X"
        // gives "3X".
        if (kind == 0) {
            parm = String.format("customerId=%s&userName=%s&type=%d&from=%s&content=%s", UserUtil.getCustomerId(), UserUtil.getNickName(), 2, "系统赠送", "先天" + label);
        }else {
            parm = String.format("customerId=%s&userName=%s&type=%d&from=%s&content=%s", UserUtil.getCustomerId(), UserUtil.getNickName(), 2, "系统赠送", kind + label);
        }

        // The page URL and the parameter string are both percent-encoded as UTF-8, because they
        // become the redirect_uri and state values of the authorize URL. If encoding throws,
        // shareUrl stays null and the error toast is shown.
        try {
            if (SampleApplicationLike.isTest) {
                // 测试
                shareUrl = URLEncoder.encode("https://www.share-host.example/shareunlocktest.html", "UTF-8");
                parm = URLEncoder.encode(parm, "UTF-8");
            } else {
                // 生产
                shareUrl = URLEncoder.encode("https://www.share-host.example/shareunlock.html", "UTF-8");
                parm = URLEncoder.encode(parm, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (shareUrl != null) {

            // Wraps the share page in a WeChat OAuth authorize link with the scope
            // snsapi_userinfo. The encoded parameters travel in state, so the page can read them
            // after the redirect.
            String openUrl = String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=%s&connect_redirect=1#wechat_redirect", appId, shareUrl, parm);
            ShareUtil.shareWeb(context, openUrl, "快！我离领取大礼只差一个你", "来知我之象，一起领取超多惊喜福利", null, R.drawable.ic_app_logo, SHARE_MEDIA.WEIXIN, shareListener);
            awaitingShare = true;
        } else {
            ToastUtil.showShortCenter(context, "分享出错了");
        }
    }
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Results for the WeChat favorites target are ignored, so no toast appears and the
            // flag is left unchanged.
            if (!platform.name().equals("WEIXIN_FAVORITE")) {
                if (awaitingShare) {
                    ToastUtil.showLongCenter(context, "分享成功,1名朋友打开页面,即可领取福利");
                    awaitingShare = false;
                } else {
                    if (awaitingShare) {
                        awaitingShare = false;
                    }
                    ToastUtil.showShortCenter(context, "分享成功");
                    popupUtil.dismiss(popupView);

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShortCenter(context, "分享失败");
            // Clearing the flag means a later successful result is not taken as the reply to this
            // failed share.
            awaitingShare = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showShortCenter(context, "分享取消");
            awaitingShare = false;
        }
    };
}
