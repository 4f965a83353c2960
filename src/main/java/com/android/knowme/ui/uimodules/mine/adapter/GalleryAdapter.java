/*
 * Shows topic beans as cards whose width is scaled from the screen width, picking one of three
 * card layouts for each item from its price. Each GalleryViewHolder wraps a BaseCardHolder
 * subclass. Binding hands the bean to the card through setItem and then onBound, and each attach
 * to the window calls the card's onAttached. A card selection is forwarded as an id and a price to
 * the adapter's GalleryCardClickListener. The list is replaced whole through setTopicList, and the
 * share listener is kept on the adapter so all holders use one instance.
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
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.ui.uimodules.mine.viewholder.BaseCardHolder;
import com.android.knowme.ui.uimodules.mine.viewholder.FreeCard;
import com.android.knowme.ui.uimodules.mine.viewholder.MoneyCard;
import com.android.knowme.ui.uimodules.mine.viewholder.ShareCard;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.ToastUtil;
import com.android.utils.file.BitmapUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter{

    public static final int TYPE_SHARE = 1;
    public static final int TYPE_FREE = 2;
    public static final int TYPE_MONEY = 3;
    private static final HashMap<Integer, View> viewCache = new HashMap<>();

    /**
     * Null until setTopicList is called; getItemCount reports zero meanwhile, so no position is
     * bound.
     */
    private List<LikeTopIcListEntity.TopicListBean> topicList;
    private GalleryCardClickListener cardClickListener;

    /**
     * Created by the first holder that calls shareCard and reused by every later one, so its
     * toasts use that first holder's context.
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

    public void setTopicList(List<LikeTopIcListEntity.TopicListBean> topicList) {
        this.topicList = topicList;
        // Rebinds every visible card because no finer change notification is sent.
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for the view type returned by getItemViewType, then narrows the card
     * below the screen width before wrapping it in a holder.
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
        // Width is the screen width divided by 1.15: on a 1080 px screen, 1080 / 1.15 = 939.1,
        // which truncates to 939 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.15f);
        view.setLayoutParams(params);
        return new GalleryViewHolder(view, viewType);
    }

    /**
     * Runs RecyclerView's default attach handling, then the card's onAttached hook, each time the
     * holder is attached again.
     */
    public void attachCard(@NonNull GalleryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.releaseCard();
    }

    public void bindCard(GalleryViewHolder holder, int position) {
        holder.bind(topicList.get(position));
    }

    /**
     * Price decides the card type: 0 gives TYPE_FREE, 1024 gives TYPE_SHARE, and any other value,
     * for example 9.9, gives TYPE_MONEY. Both comparisons are exact comparisons on a double.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        LikeTopIcListEntity.TopicListBean curbean = topicList.get(position);
        double price = curbean.getPrice();
        if (price == 0){
            type = TYPE_FREE;
        }else {
            if (price == 1024)
                type = TYPE_SHARE;
            else{
                type = TYPE_MONEY;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return topicList == null ? 0 : topicList.size();
    }

    /**
     * Holds one card whose type is fixed when the holder is created; that card object is reused
     * for every bean this holder is later bound to.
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
                    card = new MoneyCard<>(view, currentPosition());
                    break;
            }

            // All card types report selections through this one listener. It reads the adapter
            // field at click time, so a listener set after the cards exist still receives
            // selections.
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

        public void bind(LikeTopIcListEntity.TopicListBean bean) {
            // The bean is handed to the card before onBound runs, so the card already has the new
            // item during onBound.
            card.setItem(bean);
            card.onBound();
        }

        /**
         * Renders the card's R.id.consss2 view into a bitmap and passes it to
         * ShareUtil.showWechatShareQues with the shared listener. The listener shows a toast on
         * success, on failure with the error message, and on cancel, and on success it also calls
         * ShareUtil.dismissShare.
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

            ShareUtil.showWechatShareQues(itemView.getContext(), BitmapUtil.createBitmapByViewAll(this.itemView.findViewById(R.id.consss2)), "", shareListener);
        }

        private int currentPosition() {
            return getAdapterPosition();
        }

        /**
         * Called from attachCard on every attach, not only the first one.
         */
        public void releaseCard() {
            if (card != null)
                card.onAttached();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops card selections from being forwarded.
     */
    public void setOnCardClickListener(GalleryCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    public interface GalleryCardClickListener {
        void onCardClick(String id,String price);
    }

}
