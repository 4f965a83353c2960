/*
 * Shows browse-history records in a RecyclerView whose rows can slide open. Every row inflates one
 * layout into a ButterKnife-bound Holder. bindHolder fills the topic, price and look-count text
 * and reapplies the record's saved open state to the row's SlideLayout. It then installs a
 * listener that writes state changes back into the record list and forwards them to one
 * SlideManager shared by all rows. Tapping the row body closes an open row or else reports the
 * position to the item-click listener. The delete button reports its position to the delete
 * listener.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.MyBrowseRecord;
import com.android.knowme.utils.app.UserUtil;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OwnBrowseRecordAdapter111 extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads and
     * updates the same record objects the caller holds.
     */
    private List<MyBrowseRecord.RecordBean> records = new ArrayList<>();

    /**
     * A single SlideManager serves every row, so the slide events of all rows reach the same
     * object.
     */
    private SlideManager slideListener;

    private ItemClickListener itemClickListener;
    private DeleteListener deleteListener;

    public OwnBrowseRecordAdapter111(Context context, List<MyBrowseRecord.RecordBean> list) {
        this.context = context;
        this.records = list;
        slideListener = new SlideManager();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.own_browse_record_item, group, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((Holder) holder, i);
    }

    public void bindHolder(@NonNull Holder holder, int i) {
        MyBrowseRecord.RecordBean record = records.get(i);
        holder.txtDoubt.setText(record.getTopic());

        // Restores each row's saved open state. This can fire the listener of this holder's
        // previous bind; that listener reads the holder's current position, so it writes this record.
        holder.slSlide.setOpen(records.get(i).isCheck(), false);
        // The position is read when the event fires, not captured at bind time, so a recycled
        // holder updates the record it currently shows. NO_POSITION, which occurs while the row is
        // being removed or is not yet laid out, skips the write but the event is still forwarded.
        holder.slSlide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout slideLayout, boolean b) {
                // 记录展开状态并转交给 slideListener
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    records.get(pos).setCheck(b);
                }
                slideListener.onChange(slideLayout, b);
            }

            @Override
            public boolean closeAll(SlideLayout slideLayout) {
                // This row does not answer closeAll itself; the shared SlideManager decides.
                return slideListener.closeAll(slideLayout);
            }
        });
        holder.txtBuyNum.setText(record.getBuyCount() + "");


        if (UserUtil.getIsDy().equals("0")) {
            if (record.getPrice().equals("0")) {
                holder.txtBuyType.setText("免费");
            } else {
                if (record.getIsBuy().equals("0")) {
                    holder.txtBuyType.setText("￥" + record.getPrice());
                } else {
                    holder.txtBuyType.setText("");
                }
            }
        } else {
            holder.txtBuyType.setText("");
        }
        // This replaces the buy count set above, so a record with a look count of 120 shows 120人.
        holder.txtBuyNum.setText(record.getLookCount() + "人");
        setRandomIcon(holder.imgIcon);

    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_doubt)
        TextView txtDoubt;
        @BindView(R.id.txt_content_time)
        TextView txtContentTime;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_buy_type)
        TextView txtBuyType;
        @BindView(R.id.txt_buy_num)
        TextView txtBuyNum;
        @BindView(R.id.txt_buy)
        TextView txtBuy;
        @BindView(R.id.rl_item_bg)
        RelativeLayout rlItem;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.time_item_ll_hidden)
        LinearLayout timeItemLlHidden;
        @BindView(R.id.sl_slide)
        SlideLayout slSlide;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A tap on an open row only closes the row. The click listener hears of the tap only
            // when the row is already closed.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (slSlide.isOpen()) {
                        slSlide.close();
                    } else {
                        if (itemClickListener != null) {
                            // getAdapterPosition returns NO_POSITION (-1) while the row is being
                            // removed, and that value is passed on unchanged; the delete button
                            // below behaves the same way.
                            itemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        // The delete listener receives only the position. Removing the record from
                        // the list and notifying the adapter must be done by the listener.
                        deleteListener.onDelete(getAdapterPosition());
                    }
                }
            });
        }
    }

    private void setRandomIcon(ImageView img_icon) {
        int[] colors = new int[]{R.drawable.ic_topic1, R.drawable.ic_topic2, R.drawable.ic_topic3, R.drawable.ic_topic4, R.drawable.ic_topic5, R.drawable.ic_topic6, R.drawable.ic_topic7};
        int pos = new Random().nextInt(colors.length);
        // Chooses one of seven drawables at random on each bind and loads it through the context
        // passed to the constructor.
        img_icon.setImageDrawable(context.getResources().getDrawable(colors[pos]));
    }

    public void setDeleteOnClickListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemOnClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //条目的点击事件，
    public interface ItemClickListener {
        /**
         * pos is the adapter position of the tapped row; it can be -1 as described above.
         */
        void onItemClick(int pos);
    }

    //条目上的删除按钮点击事件
    public interface DeleteListener {
        void onDelete(int pos);
    }

}
