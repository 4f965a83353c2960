/*
 * Shows liked topics in a RecyclerView, each row a SlideLayout that can slide open to reveal a
 * delete view. The adapter keeps the list it is given, and each item's check flag records whether
 * its row is open, so a recycled row is restored on rebind. One shared SlideManager receives every
 * open or close change. Taps on the row body and on delete go to listeners set through the two
 * setters, with the holder's current adapter position; a tap on an open row closes it instead of
 * reporting a click.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.utils.app.UserUtil;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.util.List;

public class OwnLoveAdapter111 extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list passed to the constructor, stored as given. getItemCount and every bind read it
     * directly.
     */
    private List<LikeTopIcListEntity.TopicListBean> topics;
    /**
     * One instance shared by all rows. It receives each open or close change and answers their
     * closeAll requests.
     */
    private SlideManager slideStateHelper;
    /**
     * Stays null until setItemOnClickListener is called, and row taps are ignored while it is
     * null.
     */
    private OwnLoveItemClickListener itemClickListener;
    /**
     * Stays null until setDeleteOnClickListener is called, and delete taps are ignored while it is
     * null.
     */
    private OwnLoveDeleteListener deleteListener;
    public OwnLoveAdapter111(Context context, List<LikeTopIcListEntity.TopicListBean> topics) {
        this.context = context;
        this.topics = topics;
        slideStateHelper = new SlideManager();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is what builds every holder for this adapter.
        bindHolder((Holder) holder, position);
    }

    @NonNull
    public Holder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView itself adds the row to parent.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.own_love_item, parent, false));
    }

    public void bindHolder(@NonNull final Holder holder, final int position) {
        LikeTopIcListEntity.TopicListBean topicListBean = topics.get(position);
        holder.txtDoubt.setText(topicListBean.getTopic());
        // Restores the item's open state without animation, since a recycled SlideLayout may still
        // show the state of the previous item bound to it.
        holder.slSlide.setOpen(topics.get(position).isCheck(), false);
        holder.slSlide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout v, boolean isOpen) {
                // position is captured at bind time. If the list has since shrunk, the update is
                // skipped; for example, bound at 2 and the list now has 2 items, so 2 >= 2
                // returns.
                if (position >= topics.size()) return;
                // Storing the state on the item lets the next bind of this position reopen or
                // close the row to match.
                topics.get(position).setCheck(isOpen);
                slideStateHelper.onChange(v, isOpen);
            }

            @Override
            public boolean closeAll(SlideLayout v) {
                return slideStateHelper.closeAll(v);
            }
        });
        // A count of "12" shows as 12人. An empty or null count shows 0人.
        if (!TextUtils.isEmpty(topicListBean.getLookCount())) {
            holder.txtBuyNum.setText(topicListBean.getLookCount() + "人");
        } else {
            holder.txtBuyNum.setText("0人");
        }

        loadIcon(holder.imgIcon, position);

        // When getIsDy() is "0": price 0 shows 免费, 1024 shows 分享, and any other price follows ￥ (9
        // gives ￥9). Otherwise only 1024 gets a label, and every other price clears the text so a
        // recycled row drops its old label.
        if (UserUtil.getIsDy().equals("0")){
            if (topics.get(position).getPrice() == 0){
                holder.txtBuyType.setText("免费");
            }else if (topics.get(position).getPrice() == 1024){
                holder.txtBuyType.setText("分享");
            }
            else {
                holder.txtBuyType.setText("￥" +  topics.get(position).getPrice());
            }
        }else {
            if (topics.get(position).getPrice() == 1024){
                holder.txtBuyType.setText("分享");
            }else {
                holder.txtBuyType.setText("");
            }
        }

    }

    @Override
    public int getItemCount() {
        return topics.size();
    }


    /**
     * An inner class, so the click handlers read the adapter's listener fields at click time
     * rather than at construction.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_doubt)
        TextView txtDoubt;
        @BindView(R.id.txt_buy_type)
        TextView txtBuyType;
        @BindView(R.id.txt_buy_num)
        TextView txtBuyNum;
        @BindView(R.id.txt_buy)
        TextView txtBuy;
        @BindView(R.id.rl_item_bg)
        View rlItem;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.time_item_ll_hidden)
        LinearLayout timeItemLlHidden;
        @BindView(R.id.sl_slide)
        SlideLayout slSlide;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // This must run before the listeners below are attached, because it fills rlItem,
            // itemDelete and slSlide.
            ButterKnife.bind(this, itemView);
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an open row only closes it. The item click fires only when the row
                    // is already closed.
                    if (slSlide.isOpen()) {
                        slSlide.close();
                    } else {
                        if (null != itemClickListener) {
                            // The position is read at click time, so it follows moves made since
                            // binding. It is RecyclerView.NO_POSITION (-1) while the row is being
                            // removed.
                            itemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != deleteListener) {
                        // Reports the position at tap time, so the listener can look up the
                        // current item in the list.
                        deleteListener.onDelete(getAdapterPosition());
                    }

                }
            });
        }
    }

    private void loadIcon(ImageView imageView, int position) {
        // The item supplies a drawable resource id, which is resolved through the context's
        // resources.
        imageView.setImageDrawable(context.getResources().getDrawable(topics.get(position).getDrawable()));
    }

    /**
     * set item delete Click Listener
     */
    public void setDeleteOnClickListener(OwnLoveDeleteListener onDeleteListener) {
        // Can be set after rows are bound, because the handlers read this field on each tap.
        this.deleteListener = onDeleteListener;
    }

    /**
     * set item click Listener
     */
    public void setItemOnClickListener(OwnLoveItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OwnLoveItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the adapter position of the row whose delete view was tapped.
     */
    public interface OwnLoveDeleteListener {
        void onDelete(int position);
    }
}
