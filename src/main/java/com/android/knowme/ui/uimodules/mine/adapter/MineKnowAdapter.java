/*
 * Lists collected items as rows with a rounded picture, a title, a read count and a like icon. Row
 * clicks and like-icon clicks are reported by position to two optional listeners. The list passed
 * to the constructor is used for every count and bind, and the adapter has no method that replaces
 * it.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.mine.AnswerKnowBean;
import com.android.utils.system.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class MineKnowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int columns = 2;
    private OnItemClickListener itemClickListener;
    /**
     * The constructor overwrites this empty list with its argument, so the argument must be
     * non-null or getItemCount throws.
     */
    private List<AnswerKnowBean.CollectBean> collectList = new ArrayList<>();
    private OnLikeItemClickListener likeClickListener;

    public MineKnowAdapter(Context context, List<AnswerKnowBean.CollectBean> collectList) {
        this.context = context;
        this.collectList = collectList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.answer_know_rec_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Corners are rounded by 2 dp, converted to pixels with ScreenUtil.dip2px.
        RequestOptions Option = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(context, 2.0F)));
        Glide.with(context).load(collectList.get(position).getPicture()).apply(Option).into(itemHolder.answerKnowPicture);
        itemHolder.answerKnowReadNum.setText("阅读量：" + collectList.get(position).getTotalview());
        itemHolder.answerKnowTitle.setText(collectList.get(position).getTitle());
        // A state of 1 selects rec_item_like_yes; any other value, including 0, selects
        // rec_item_like.
        if (collectList.get(position).getState() == 1) {
            itemHolder.xin.setImageDrawable(context.getResources().getDrawable(R.drawable.rec_item_like_yes));
        } else {
            itemHolder.xin.setImageDrawable(context.getResources().getDrawable(R.drawable.rec_item_like));
        }

        // A new listener is set on each bind and captures the position the row had at that bind.
        // The like icon instead reads getAdapterPosition at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // Reads the constructor's list directly, so the owner must send a notify call for changes
        // to that list to appear.
        return collectList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class before
     * the like listener is attached to xin.
     */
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
            ButterKnife.bind(this, itemView);
            xin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeClickListener != null) {
                        // getAdapterPosition gives the row's current position, or NO_POSITION (-1)
                        // while an update is pending, and that value is passed on as it is.
                        likeClickListener.onLikeClick(getAdapterPosition());
                    }
                }
            });
        }
    }


    /**
     * Replaces any earlier like listener; null stops like clicks from being reported.
     */
    public void setOnLikeItemClickListener(OnLikeItemClickListener listener) {
        this.likeClickListener = listener;
    }

    public interface OnLikeItemClickListener {
        void onLikeClick(int position);
    }
}
