/*
 * Shows already-paid records as cards whose width is scaled from the screen width. Every position
 * reports TYPE_MONEY, so each holder inflates rec_card_item_money and wraps a
 * MoneyAlreadyPaySayCard. Binding passes the record to the card through setItem and then onBound,
 * and each attach to the window calls the card's onAttached. A card selection is forwarded as an
 * id and a price to the adapter's PaySayCardClickListener. Records are replaced whole through
 * setRecords.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.android.knowme.ui.uimodules.mine.viewholder.BaseCardHolder;
import com.android.knowme.ui.uimodules.mine.viewholder.FreeCard;
import com.android.knowme.ui.uimodules.mine.viewholder.MoneyAlreadyPaySayCard;
import com.android.knowme.ui.uimodules.mine.viewholder.ShareCard;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.ToastUtil;
import com.android.utils.file.BitmapUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;

public class GalleryAleardyPaySayAdapter extends RecyclerView.Adapter{

    public static final int TYPE_SHARE = 1;
    public static final int TYPE_FREE = 2;
    public static final int TYPE_MONEY = 3;
    private static final HashMap<Integer, View> viewCache = new HashMap<>();

    /**
     * Null until setRecords is called; getItemCount returns zero meanwhile.
     */
    private List<PayAleradyTopIcEntity.RecordBean> records;
    private PaySayCardClickListener cardClickListener;

    /**
     * One instance shared by all holders. The holder that first calls shareCard creates it, and
     * its toasts then use that holder's context.
     */
    private UMShareListener shareListener;

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        GalleryViewHolder cardView = (GalleryViewHolder) holder;
        attachCard(cardView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((GalleryViewHolder) holder, position);
    }

    public void setRecords(List<PayAleradyTopIcEntity.RecordBean> records) {
        this.records = records;
        // Redraws all cards because the whole list may have changed.
        notifyDataSetChanged();
    }

    /**
     * Only the TYPE_MONEY branch is reached through this adapter's getItemViewType. Width is the
     * screen width divided by 1.15, so a 720 px screen gives 626 px.
     */
    public GalleryViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        View view = null;
        switch (viewType) {
            case TYPE_SHARE:
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.rec_card_item_share, parent, false);
                }
                break;
            case TYPE_FREE:
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.rec_card_item_free, parent, false);
                }
                break;
            case TYPE_MONEY:
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.rec_card_item_money, parent, false);
                }
                break;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.15f);
        view.setLayoutParams(params);
        return new GalleryViewHolder(view, viewType);
    }

    /**
     * Runs the default attach handling first, then the card's onAttached hook, on every attach.
     */
    public void attachCard(@NonNull GalleryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.releaseCard();
    }

    public void bindCard(GalleryViewHolder holder, int position) {
        holder.bind(records.get(position));
    }

    /**
     * The type is the same for every position, so RecyclerView keeps a single pool and can reuse
     * any holder for any record.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_MONEY;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Wraps one card created for its view type; rebinding swaps the record inside that card rather
     * than building a new card.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BaseCardHolder card;


        public GalleryViewHolder(View view, int viewType) {
            super(view);
            switch (viewType) {
                case TYPE_SHARE:
                    card = new ShareCard<>(view, currentPosition());
                    break;
                case TYPE_FREE:
                    card = new FreeCard<>(view, currentPosition());
                    break;
                case TYPE_MONEY:
                    card = new MoneyAlreadyPaySayCard<>(view, currentPosition());
                    break;
            }

            // The listener reads cardClickListener at click time, so setOnCardClickListener may be
            // called before or after holders are created.
            card.listener = new BaseCardHolder.SelectListener() {
                @Override
                public void onSelect(String id, String price) {
                    if(cardClickListener != null){
                        cardClickListener.onCardClick(id,price);
                    }
                }
            };
        }

        @Override
        public void onClick(View v) {
        }

        public void bind(PayAleradyTopIcEntity.RecordBean bean) {
            // The record is set before onBound runs, so the card works on this record.
            card.setItem(bean);
            card.onBound();
        }

        /**
         * Captures the R.id.consss2 view as a bitmap and hands it to ShareUtil.showWechatShareQues
         * with the shared listener. That listener shows a toast on success and also calls
         * ShareUtil.dismissShare, shows one on failure with the throwable's message, and shows one
         * on cancel.
         */
        public void shareCard() {

            if (shareListener == null) {
                shareListener = new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.showShortCenter(itemView.getContext(), "分享成功");
                        ShareUtil.dismissShare();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.showShortCenter(itemView.getContext(), "分享失败" + t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.showShortCenter(itemView.getContext(), "分享取消");
                    }
                };
            }

            ShareUtil.showWechatShareQues(itemView.getContext(), com.android.utils.file.BitmapUtil.createBitmapByViewAll(this.itemView.findViewById(R.id.consss2)), "", shareListener);
        }

        private int currentPosition() {
            return getAdapterPosition();
        }

        /**
         * Reached from attachCard; does nothing if no card was created.
         */
        public void releaseCard() {
            if (card != null)
                card.onAttached();
        }
    }

    /**
     * Replaces any earlier listener; with null, selections are dropped.
     */
    public void setOnCardClickListener(PaySayCardClickListener listener) {
        this.cardClickListener = listener;
    }

    public interface PaySayCardClickListener {
        void onCardClick(String id,String price);
    }

}
