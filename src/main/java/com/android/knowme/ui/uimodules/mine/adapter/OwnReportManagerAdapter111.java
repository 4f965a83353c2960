/*
 * Adapts a list of customer relation entries to RecyclerView rows whose content can slide sideways
 * to reveal a delete action. onCreateViewHolder inflates own_report_manager_item into a Holder,
 * and onBindViewHolder fills it from the entry at that position with a sex icon, name, birthday
 * and purchase count. Each entry's check flag stores whether its row is slid open, so a reused row
 * is set to match its new entry. One shared SlideManager receives every row's state changes and
 * close-all requests. Delete taps go, with the holder's adapter position, to the listener set
 * through setDeleteOnClickListener.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.UserRelationEntity;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.util.List;

public class OwnReportManagerAdapter111 extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to the list appear here. The
     * caller must notify the adapter after such changes.
     */
    private List<UserRelationEntity.CustomerRelationBean> relations;
    private SlideManager slideHelper;
    private OnDeleteClickListener deleteListener;

    public OwnReportManagerAdapter111(Context context, List<UserRelationEntity.CustomerRelationBean> relations) {
        this.context = context;
        this.relations = relations;
        // Built once per adapter, so slide events from every row reach the same manager.
        slideHelper = new SlideManager();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public Holder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // passed so the layout's params are resolved against it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.own_report_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates Holder instances.
        bindHolder((Holder) holder, position);
    }

    public void bindHolder(@NonNull Holder h, int position) {
        UserRelationEntity.CustomerRelationBean bean = relations.get(position);

        // A sex value of 1 selects ic_sex_lad. Any other value, including 0, selects ic_sex_girl.
        if (bean.getSex() == 1) {
            h.ivSex.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sex_lad));
        } else {
            h.ivSex.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sex_girl));
        }
        h.txtDoubt.setText(bean.getName());
        h.txtContentTime.setText(bean.getBirthday());

        // A count of zero shows a fixed placeholder text. Otherwise the count is shown with a
        // suffix, so 3 becomes "3份", in a different text color.
        if (bean.getCount() == 0) {
            h.txtBuyNum.setText("暂无购买");
            h.txtBuyNum.setTextColor(Color.parseColor("#999999"));
        } else {
            h.txtBuyNum.setText(bean.getCount() + "份");
            h.txtBuyNum.setTextColor(Color.parseColor("#FE9000"));
        }

        // Sets the reused row to this entry's stored open state, so it does not keep the previous
        // entry's slide position.
        h.slSlide.setOpen(relations.get(position).isCheck(), false);
        // Each bind installs a new listener, which captures this call's position.
        h.slSlide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout slideLayout, boolean isChecked) {
                // The captured position can outlive a shrinking list. If it now lies past the end,
                // the change is ignored instead of indexing out of range.
                if (position >= relations.size()) {
                    return;
                }
                relations.get(position).setCheck(isChecked);
                // The flag is saved first so that a later rebind of this entry restores the same
                // state. The change is then forwarded to the shared manager.
                slideHelper.onChange(slideLayout, isChecked);
            }

            @Override
            public boolean closeAll(SlideLayout slideLayout) {
                // Close-all requests go to the shared manager, and its answer is returned
                // unchanged.
                return slideHelper.closeAll(slideLayout);
            }
        });


    }

    @Override
    public int getItemCount() {
        return relations.size();
    }

    /**
     * An inner, non-static class, so its click handler can read the adapter's deleteListener.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_doubt)
        TextView txtDoubt;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.txt_content_time)
        TextView txtContentTime;
        @BindView(R.id.txt_buy_type)
        TextView txtBuyType;
        @BindView(R.id.txt_buy_num)
        TextView txtBuyNum;
        @BindView(R.id.rl_item_bg)
        ConstraintLayout rlItem;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.time_item_ll_hidden)
        LinearLayout timeItemLlHidden;
        @BindView(R.id.sl_slide)
        SlideLayout slSlide;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through OwnReportManagerAdapter111$Holder_ViewBinding.
            // This must run before itemDelete is used below, or that field is still null.
            ButterKnife.bind(this, itemView);

            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after holders exist still
                    // receives taps. With no listener set, a tap does nothing.
                    if (deleteListener != null) {
                        // getAdapterPosition reports the row's current index, which can be
                        // RecyclerView.NO_POSITION (-1) while the adapter is being updated.
                        deleteListener.onDeleteClick(getAdapterPosition());
                    }
                }
            });

        }
    }


    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null turns delete taps into no-ops.
     */
    public void setDeleteOnClickListener(OnDeleteClickListener listener) {
        deleteListener = listener;
    }

}
