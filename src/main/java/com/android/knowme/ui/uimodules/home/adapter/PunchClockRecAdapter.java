/*
 * Lays out a list as one header row, one first row, one row per PunchClockItem and one closing
 * row, which gives items.size() + 3 positions. getItemViewType picks the row kind from the
 * position, and item rows map back to list indexes by subtracting 2, both when bound and when
 * clicked. The header shows the user's photo and name with the values stored by setStats. The
 * closing row opens AddNewHabitActivity through the hosting activity.
 */
package com.android.knowme.ui.uimodules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.home.ui.AddNewHabitActivity;
import com.android.knowme.ui.uimodules.home.ui.PunchClockFragment;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.CheckableTextView;
import com.android.mymvp.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PunchClockRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * View type codes that getItemViewType and onCreateViewHolder must agree on; any unmatched
     * code falls through to the item row.
     */
    private int typeFirst = 1, typeTop = 0, typeLast = 2, typeItem = 3;
    private Context context;
    private List<PunchClockFragment.PunchClockItem> items;
    private OnItemClickListener itemClickListener;
    /**
     * Header statistics, 0 until setStats stores them.
     */
    private int count, percent, day;

    public PunchClockRecAdapter(List<PunchClockFragment.PunchClockItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeFirst){
            return new FirstHolder(LayoutInflater.from(context).inflate(R.layout.home_pun_clock_rec_item_first, parent, false));
        }else if (viewType == typeLast){
            return new LastHolder(LayoutInflater.from(context).inflate(R.layout.home_pun_clock_rec_item_last, parent, false));
        }else if (viewType == typeTop){
            return new TopHolder(LayoutInflater.from(context).inflate(R.layout.home_pun_clock_rec_item_top, parent , false));
        }
        return new Holder(LayoutInflater.from(context).inflate(R.layout.home_pun_clock_rec_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        // Only item and header rows get data bound; the first and last rows get nothing here.
        if (getItemViewType(position1) == typeItem){
            // the top row and the first row come before the items
            int position = position1 - 2;
            Holder mholder = (Holder) holder;
            // The CheckBox is disabled, and not clickable in its layout, so that only the whole row
            // reacts to touches, a tap on the box included.
            mholder.imageView72.setEnabled(false);
            // With 3 items, positions 2 to 4 map to indexes 0 to 2 and position 5 is the last row,
            // so this guard trips only if the list shrank without notification.
            if (position >= items.size()){
                return;
            }

            mholder.recItemName.setText(items.get(position).getContent2());

            mholder.recItemDate.setText(items.get(position).getValue2()+"%");

            // A checked item gets all three views checked and the row disabled, so its click
            // listener no longer fires. The else branch must undo each of these because holders
            // are recycled between items.
            if (items.get(position).isChecked()){
                mholder.recItemName.setChecked(true);
                mholder.recItemDate.setChecked(true);
                mholder.imageView72.setChecked(true);
                mholder.itemView.setEnabled(false);
            }else {
                mholder.recItemName.setChecked(false);
                mholder.recItemDate.setChecked(false);
                mholder.imageView72.setChecked(false);
                mholder.itemView.setEnabled(true);
            }
        }else  if (getItemViewType(position1) == typeTop){
            TopHolder holder1 = (TopHolder) holder;
            // Glide shows ic_def_head while loading, on error and when getPortrait gives null, and
            // crops the image to a circle.
            Glide.with(context).load(UserUtil.getPortrait()).error(R.drawable.ic_def_head).placeholder(R.drawable.ic_def_head).fallback(R.drawable.ic_def_head).apply(new RequestOptions().circleCrop()).into(holder1.photo);
            holder1.name.setText(UserUtil.getNickName());
            // Appending "" turns the ints into text; a bare int passed to setText would be read as
            // a string resource id.
            holder1.day.setText(day+"");
            holder1.count.setText(count + "");
            holder1.store.setText(percent+"%");
        }
    }

    @Override
    public int getItemCount() {
        // Header, first and last rows add three positions, so an empty list still shows those
        // three.
        return items.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 2 equals items.size() + 2 and becomes the last row, so no
        // item row is made.
        if (position == 1){
            return typeFirst;
        }else if (position == 0){
            return typeTop;
        }else if (position == items.size() + 2){
            return typeLast;
        }
        return typeItem;
    }

    /**
     * Only stores the values and notifies nothing, so the caller must refresh the header before
     * they appear.
     */
    public void setStats(int count, int percent, int day){
        this.count = count;
        this.day = day;
        this.percent = percent;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rec_item_name)
        CheckableTextView recItemName;
        @BindView(R.id.rec_item_date)
        CheckableTextView recItemDate;
        @BindView(R.id.imageView72)
        CheckBox imageView72;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        // Subtracting 2 turns the adapter position into a list index; NO_POSITION
                        // (-1) during removal arrives as -3.
                        itemClickListener.onItemClick(getAdapterPosition() - 2);
                    }
                }
            });
        }
    }

    class TopHolder extends RecyclerView.ViewHolder {

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.store)
        TextView store;
    }

    class FirstHolder extends RecyclerView.ViewHolder {
        public FirstHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class LastHolder extends RecyclerView.ViewHolder {
        public LastHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The context must be a BaseActivity, or the cast throws on tap; its startActivity
            // takes the target class and null here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  ((BaseActivity) context).startActivity(AddNewHabitActivity.class, null);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
