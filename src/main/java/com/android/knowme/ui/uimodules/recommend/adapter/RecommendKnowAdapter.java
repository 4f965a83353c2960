/*
 * Shows a list of answer items, with an optional horizontal banner strip as the first row whenever
 * the banner list is non-empty. Every position-dependent method uses the same banner check, and
 * when it holds each adapter position is shifted down by one to get the item index. The banner row
 * hosts a nested RecyclerView driven by BannerAdapter. Row taps and banner taps both go to one
 * ItemClickListener, and like-icon taps go to LikeClickListener, each with an index into its own
 * list.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.AnswerKnowEntity;
import com.android.utils.system.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendKnowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private BannerHolder bannerHolder;
    /**
     * The two view-type codes; the values only need to differ from each other.
     */
    private int viewTypeBanner = 1;
    private int viewTypeItem = 2;

    private ItemClickListener itemClickListener;

    /**
     * The empty list is replaced by the constructor's argument, so a null passed there makes
     * getItemCount throw.
     */
    private List<AnswerKnowEntity.ListBean> items = new ArrayList<>();
    private List<AnswerKnowEntity.BannerBean> banners;

    private LikeClickListener likeClickListener;

    public RecommendKnowAdapter(Context context, List<AnswerKnowEntity.ListBean> listBeans, List<AnswerKnowEntity.BannerBean> bannerBeans) {
        this.context = context;
        this.items = listBeans;
        this.banners = bannerBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the banner, and only while the banner list has entries.
        if (position == 0 && banners != null && banners.size() > 0) {
            return viewTypeBanner;
        } else return viewTypeItem;
    }

    @Override
    public int getItemCount() {
        // With 3 items and 2 banners the count is 4, and with no banners it is 3.
        return banners != null && banners.size() > 0 ? items.size() + 1 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == viewTypeBanner) {
            View view = inflater.inflate(R.layout.recommend_main_item_recycler, parent, false);
            return new BannerHolder(view);
        } else if (viewType == viewTypeItem) {
            View view = inflater.inflate(R.layout.answer_know_rec_item, parent, false);
            return new ItemHolder(view);
        }
        // getItemViewType returns only the two codes above, so this line is reached only by a view
        // type it never produces.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == viewTypeBanner) {
            // The bound banner holder is kept in a field, but nothing else in this class reads it.
            bannerHolder = (BannerHolder) holder;
            bannerHolder.setData(banners);
        } else if (itemViewType == viewTypeItem) {
            // the first row is taken by the banner while banners has entries
            final int itemPosition = banners != null && banners.size() > 0 ? position - 1 : position;
            // Guards against a negative index.
            if (itemPosition < 0) return;
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Corner radius of 2dp, converted to pixels for the current screen density.
            RequestOptions options = RequestOptions.bitmapTransform(
                    new RoundedCorners(ScreenUtil.dip2px(context,2)));
            Glide.with(context).load(items.get(itemPosition).getPicture())
                    .apply(options)
                    .into(itemHolder.answerKnowPicture);
            itemHolder.answerKnowReadNum.setText("阅读量：" + items.get(itemPosition).getTotalview());
            itemHolder.answerKnowTitle.setText(items.get(itemPosition).getTitle());
            // A state of "1" selects the filled like icon and any other value the plain one; a
            // null state throws here.
            if ((items.get(itemPosition)).getState().equals("1")) {
                itemHolder.xin.setImageDrawable(context.getResources().getDrawable(R.drawable.rec_item_like_yes));
            } else {
                itemHolder.xin.setImageDrawable(context.getResources().getDrawable(R.drawable.rec_item_like));
            }
            // The listener is replaced on each bind and captures the item index from that bind,
            // not the row's current adapter position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemPosition);
                    }
                }
            });
        }
    }


    /**
     * onItemClick receives an item index with the banner row already subtracted; onBannerClick
     * receives a position in the banner list.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onBannerClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.answer_know_title)
        TextView answerKnowTitle;
        @BindView(R.id.answer_know_picture)
        ImageView answerKnowPicture;
        @BindView(R.id.answer_know_readNum)
        TextView answerKnowReadNum;
        @BindView(R.id.xin)
        ImageView xin;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding must come first: xin is null until ButterKnife fills it.
            ButterKnife.bind(this,itemView);
            xin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickListener != null) {
                        // Subtracts the banner row while banners has entries; getAdapterPosition
                        // can be NO_POSITION (-1) during layout changes.
                        likeClickListener.onLikeClick(banners != null && banners.size() > 0 ? getAdapterPosition() - 1 : getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnLikeItemClickListener(LikeClickListener likeItemClickListener) {
        this.likeClickListener = likeItemClickListener;
    }

    public interface LikeClickListener {
        void onLikeClick(int i);
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rec)
        RecyclerView mBannerRecyclerView;
        private BannerAdapter bannerAdapter;

        /**
         * Each banner holder creates its own BannerAdapter and horizontal layout manager once;
         * later binds only swap the data.
         */
        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bannerAdapter = new BannerAdapter(R.layout.item_bannerholder);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBannerRecyclerView.setLayoutManager(linearLayoutManager);
            mBannerRecyclerView.setAdapter(bannerAdapter);
        }

        public void setData(List<AnswerKnowEntity.BannerBean> items) {
            // setNewData replaces the banner adapter's whole list and refreshes the strip.
            bannerAdapter.setNewData(items);
        }

        class BannerAdapter extends BaseQuickAdapter {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, Object item) {
                bindBanner(helper, (AnswerKnowEntity.BannerBean) item);
            }

            public BannerAdapter(int layoutResId) {
                super(layoutResId);
            }

            protected void bindBanner(@NonNull BaseViewHolder holder, AnswerKnowEntity.BannerBean item) {
                // The position is read at bind time and captured by the click listener below.
                final int position = holder.getAdapterPosition();
                ImageView image = holder.getView(R.id.image);

                // Only the first banner gets a 20dp start margin and a 10dp end margin; other
                // positions keep whatever margins their layout params already have.
                if (position == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
                    layoutParams.setMarginStart(ScreenUtil.dip2px(itemView.getContext(), 20));
                    layoutParams.setMarginEnd(ScreenUtil.dip2px(itemView.getContext(), 10));
                    image.setLayoutParams(layoutParams);
                }

                RequestOptions options = RequestOptions.bitmapTransform(
                        new RoundedCorners(ScreenUtil.dip2px(context, 8)));
                Glide.with(itemView.getContext()).
                        load(item.getPic()).
                        apply(options).
                        into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Uses the outer adapter's listener, so banner taps share the callback
                            // object with item taps.
                            itemClickListener.onBannerClick(position);
                        }
                    }
                });
            }
        }
    }
}
