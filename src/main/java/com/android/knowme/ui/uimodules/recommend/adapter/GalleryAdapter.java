/*
 * Shows topic cards (DoubtBean) in a RecyclerView, choosing one of three card layouts by price: 0
 * gives a free card, 1024 a share card, any other value a money card. Each view holder wraps a
 * TopicCardHolder subclass that is filled on bind and told when its view is attached to the
 * window. Card clicks are relayed to one adapter-level OnCardClickListener, and share() turns part
 * of a card into a bitmap and passes it to ShareUtil.showWechatShareQues.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.ui.uimodules.recommend.viewholder.FreeCard;
import com.android.knowme.ui.uimodules.recommend.viewholder.MoneyCard;
import com.android.knowme.ui.uimodules.recommend.viewholder.ShareCard;
import com.android.knowme.ui.uimodules.recommend.viewholder.TopicCardHolder;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.ToastUtil;
import com.android.utils.file.BitmapUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * View-type values returned by getItemViewType and switched on by createGalleryViewHolder and
     * the GalleryViewHolder constructor.
     */
    public static final int TYPE_SHARE = 1;
    public static final int TYPE_FREE = 2;
    public static final int TYPE_MONEY = 3;
    private List<TopIcListEntity.DoubtBean> items;

    private static final HashMap<Integer, View> viewCache = new HashMap<>();

    private OnCardClickListener cardClickListener;
    /**
     * Created by the first share() call and then reused by every holder of this adapter, so its
     * toasts use the context of the holder that created it.
     */
    private UMShareListener shareListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGalleryViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        dispatchAttached((GalleryViewHolder) holder);
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows an empty gallery
     * through getItemCount.
     */
    public void setItems(List<TopIcListEntity.DoubtBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public GalleryViewHolder createGalleryViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = null;

        switch (viewType) {
            case TYPE_MONEY:
                v = LayoutInflater.from(context).inflate(R.layout.rec_card_item_money, parent, false);
                break;
            case TYPE_SHARE:
                v = LayoutInflater.from(context).inflate(R.layout.rec_card_item_share, parent, false);
                break;
            case TYPE_FREE:
                v = LayoutInflater.from(context).inflate(R.layout.rec_card_item_free, parent, false);
                break;
        }
        // Width is the screen width divided by 1.15, e.g. 1080 px gives 939 px, so each card is
        // narrower than the screen; the height of -1 is MATCH_PARENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.width = (int) (parent.getContext().getResources().getDisplayMetrics().widthPixels / 1.15f);
        v.setLayoutParams(layoutParams);
        return new GalleryViewHolder(v, viewType);
    }

    /**
     * The base adapter hook runs first, then the card is told its view is attached.
     */
    public void dispatchAttached(@NonNull GalleryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.notifyAttached();
    }

    public void bindGalleryViewHolder(GalleryViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindGalleryViewHolder((GalleryViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // getPrice must parse as a number, so a null or non-numeric price throws here; comparisons
        // are exact, so "0.0" is free, "1024" is share and "1023.99" is money.
        double price = Double.parseDouble(items.get(position).getPrice());
        if (price == 0f) {
            return GalleryAdapter.TYPE_FREE;
        } else if (price == 1024f) {
            return GalleryAdapter.TYPE_SHARE;
        } else {
            return GalleryAdapter.TYPE_MONEY;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TopicCardHolder card;

        public GalleryViewHolder(View itemView, int viewType) {
            super(itemView);

            switch (viewType) {
                case TYPE_MONEY:
                    // The holder is not bound yet during construction, so getAdapterPosition
                    // returns RecyclerView.NO_POSITION at this point.
                    card = new MoneyCard<>(itemView, currentAdapterPosition());
                    break;

                case TYPE_SHARE:
                    card = new ShareCard<>(itemView, currentAdapterPosition());
                    break;

                case TYPE_FREE:
                    card = new FreeCard<>(itemView, currentAdapterPosition());
                    break;
            }

            // The relay reads cardClickListener at click time, not at creation, so a listener set
            // after holders exist still gets clicks.
            card.listener = new TopicCardHolder.CardActionListener() {
                @Override
                public void onCardClicked(String topic, String go_name) {
                    if (cardClickListener != null) {
                        cardClickListener.onCardClicked(topic, go_name);
                    }
                }
            };
        }

        public void bind(TopIcListEntity.DoubtBean item) {
            card.setItem(item);
            card.onBound();
        }

        public void share() {
            if (shareListener == null) {
                shareListener = new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.showShortCenter(itemView.getContext(), "分享成功");
                        ShareUtil.dismissShare();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.showShortCenter(itemView.getContext(), "分享失败" +
                                throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.showShortCenter(itemView.getContext(), "分享取消");
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                };
            }

            // The bitmap is taken from the card's consss2 view when share() is called, so it shows
            // the item bound at that moment; the text argument is empty.
            ShareUtil.showWechatShareQues(itemView.getContext(),
                    BitmapUtil.createBitmapByViewAll(itemView.findViewById(R.id.consss2)), "", shareListener);

        }

        private int currentAdapterPosition() {
            return getAdapterPosition();
        }

        @Override
        public void onClick(View v) {

        }

        public void notifyAttached() {
            if (card != null) {
                card.onAttached();
            }
        }
    }


    //viewpage点击事件
    public void setOnCardClickListener(OnCardClickListener listener) {
        // Only one listener is kept; replacing it affects cards already created, since their relay
        // reads this field on each click.
        this.cardClickListener = listener;
    }

    public interface OnCardClickListener {
        void onCardClicked(String topic, String go_name);
    }
}
