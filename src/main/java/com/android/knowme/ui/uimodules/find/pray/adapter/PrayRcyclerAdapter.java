/*
 * Builds the main prayer list from a PrayPageList: its bless entries become card or plain rows,
 * and position 1 holds a header row whose layout comes from the page's showType. setPageList
 * replaces the data, and appendPage adds a further page onto the same bless list. getItemViewType
 * chooses a layout per position and createItemViewHolder inflates it. Each ViewHolder keeps its
 * type and fills itself in bindData by turning the adapter position into a bless index. Header and
 * summary taps go to OnPrayItemClickListener with the current customer id, while bless row taps go
 * to OnItemClickListener with the tapped BlessBean.
 */
package com.android.knowme.ui.uimodules.find.pray.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.PrayPageList;
import com.android.knowme.utils.app.UserUtil;
import com.android.utils.date.DateUtil;
import com.android.utils.file.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.util.Date;

public class PrayRcyclerAdapter extends RecyclerView.Adapter {
    /**
     * Row types, also passed to OnPrayItemClickListener to tell which header row was tapped.
     */
    public static final int TYPE_SUMMARY = 1;
    public static final int TYPE_HEADER_ACTION = 2;
    public static final int TYPE_HEADER_ALT = 3;
    public static final int TYPE_BLESS_SIMPLE = 4;
    public static final int TYPE_BLESS_CARD = 5;

    /**
     * Source-only marker, so lint checks that only these five constants are passed where it is
     * used.
     */
    @IntDef({TYPE_SUMMARY, TYPE_HEADER_ACTION, TYPE_HEADER_ALT, TYPE_BLESS_SIMPLE, TYPE_BLESS_CARD})
    @Retention(RetentionPolicy.SOURCE)
    @interface PrayItemType {
    }

    private static int state;
    private OnPrayItemClickListener onPrayItemClickListener;
    /**
     * Null until setPageList runs; until then a single header row is shown.
     */
    private PrayPageList pageList;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Replaces the whole page and redraws every row.
     */
    public void setPageList(PrayPageList pageList) {
        this.pageList = pageList;
        notifyDataSetChanged();
    }

    /**
     * Requires setPageList to have run with a non-null bless list. The appended range is reported
     * as inserted after the header row, so bless index start sits at position start + 1.
     */
    public void appendPage(PrayPageList pageList) {
        int start = this.pageList.getBless().size();
        // The new page's items are added to the list held here, so later positions and clicks see
        // them; only the bless list of the new page is used.
        this.pageList.getBless().addAll(pageList.getBless());
        notifyItemRangeInserted(start + 1, pageList.getBless().size());
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, @PrayItemType int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SUMMARY:
                view = inflater.inflate(R.layout.pray_item_type5, parent, false);
                break;
            case TYPE_HEADER_ACTION:
                view = inflater.inflate(R.layout.pray_item_type2, parent, false);
                break;
            case TYPE_HEADER_ALT:
                view = inflater.inflate(R.layout.pray_item_type3, parent, false);
                break;
            case TYPE_BLESS_SIMPLE:
                view = inflater.inflate(R.layout.pray_item_type4, parent, false);
                break;
            case TYPE_BLESS_CARD:
                view = inflater.inflate(R.layout.pray_item_type1, parent, false);
                break;
        }
        return new ViewHolder(view, viewType);
    }

    @PrayItemType
    @Override
    public int getItemViewType(int position) {
        // Position 0 shows the first bless entry: a card when its blessIndex is 1 to 8, a plain
        // row otherwise. With no page, an empty list or a null first entry, it shows the action
        // header instead.
        if (position == 0) {
            if (pageList == null || pageList.getBless() == null || pageList.getBless().size() <= 0) {
                return TYPE_HEADER_ACTION;
            }
            if (pageList.getBless().get(position) != null) {
                int blessIndex = pageList.getBless().get(position).getBlessIndex();
                if (blessIndex >= 1 && blessIndex <= 8) {
                    return TYPE_BLESS_CARD;
                } else {
                    return TYPE_BLESS_SIMPLE;
                }
            } else {
                return TYPE_HEADER_ACTION;
            }
        } else if (position == 1) {
            // Position 1 is the header chosen by showType: 1 is the summary of the user's own
            // prayer, 2 the action header and 3 the alternate header. Other showType values fall
            // through to the bless rule below with realPos 0.
            if (pageList == null) {
                return TYPE_HEADER_ACTION;
            }
            int showType = pageList.getShowType();
            if (showType == 1) {
                return TYPE_SUMMARY;
            } else if (showType == 2) {
                return TYPE_HEADER_ACTION;
            } else if (showType == 3) {
                return TYPE_HEADER_ALT;
            }
        }
        // Positions past the header map back by one, so position 2 reads bless index 1 and
        // position 5 reads index 4. The 1 to 8 card rule is the same as for position 0.
        int realPos = position - 1;
        int blessIndex = pageList.getBless().get(realPos).getBlessIndex();
        if (blessIndex >= 1 && blessIndex <= 8) {
            return TYPE_BLESS_CARD;
        } else {
            return TYPE_BLESS_SIMPLE;
        }
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        if (pageList != null && pageList.getBless() != null) {
            // One extra row for the header; with no bless list only the header row is shown.
            return pageList.getBless().size() + 1;
        }
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fixed at creation to the type the holder was inflated for. bindData switches on it, not
         * on the position, so it only touches the fields the constructor set up.
         */
        private int viewType;
        //自己的祈愿
        private TextView fabulousCount;
        private TextView completedDays;
        //Bless
        private ImageView blessBg;
        private ImageView userHead;
        private TextView blessContent;
        private TextView userName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Looks up only the views its type uses and wires the click handler for that type; the
         * other fields stay null.
         */
        public ViewHolder(@NonNull View itemView, @PrayItemType int viewType) {
            super(itemView);
            this.viewType = viewType;
            switch (viewType) {
                case TYPE_SUMMARY:
                    fabulousCount = itemView.findViewById(R.id.pray_tv_bless_count);
                    completedDays = itemView.findViewById(R.id.prat_time);
                    itemView.setOnClickListener((view) -> onSelfClick(view));
                    break;
                case TYPE_HEADER_ACTION:
                    itemView.setOnClickListener((view) -> onActionClick(view));
                    break;
                case TYPE_HEADER_ALT:
                    itemView.setOnClickListener((view) -> onAltActionClick(view));
                    break;
                case TYPE_BLESS_CARD:
                    blessBg = itemView.findViewById(R.id.pray_bless_bg);
                    blessContent = itemView.findViewById(R.id.pray_tv_bless_content);
                    userName = itemView.findViewById(R.id.pray_tv_user_name);
                    fabulousCount = itemView.findViewById(R.id.pray_tv_bless_count);
                    itemView.setOnClickListener((view) -> onBlessCardClick(view));
                    break;
                case TYPE_BLESS_SIMPLE:
                    blessBg = itemView.findViewById(R.id.pray_bless_bg);
                    blessContent = itemView.findViewById(R.id.pray_tv_bless_content);
                    fabulousCount = itemView.findViewById(R.id.pray_tv_bless_count);
                    userName = itemView.findViewById(R.id.pray_tv_user_name);
                    userHead = itemView.findViewById(R.id.pray_iv_user_head);
                    itemView.setOnClickListener((view) -> onBlessItemClick(view));
                    break;
            }

        }

        /**
         * Header and summary taps send their type constant and UserUtil's customer id, not any row
         * data.
         */
        private void onSelfClick(View view) {
            if (onPrayItemClickListener != null) {
                onPrayItemClickListener.onPrayItemClick(TYPE_SUMMARY, UserUtil.getCustomerId());
            }
        }

        private void onActionClick(View view) {
            if (onPrayItemClickListener != null) {
                onPrayItemClickListener.onPrayItemClick(TYPE_HEADER_ACTION, UserUtil.getCustomerId());
            }
        }

        private void onAltActionClick(View view) {
            if (onPrayItemClickListener != null) {
                onPrayItemClickListener.onPrayItemClick(TYPE_HEADER_ALT, UserUtil.getCustomerId());
            }
        }

        /**
         * The bean is resolved from getAdapterPosition at tap time, not captured at bind, so it
         * follows inserts from appendPage; for example, a tap at position 3 reads bless index 2.
         */
        private void onBlessItemClick(View view) {
            if (onItemClickListener != null) {
                BlessBean bean = pageList.getBless().get(toDataPosition(getAdapterPosition()));
                onItemClickListener.onItemClick(bean);
            }
        }

        /**
         * Same lookup as a plain bless row; the two handlers differ only in which row type they
         * are wired to.
         */
        private void onBlessCardClick(View view) {
            if (onItemClickListener != null) {
                BlessBean bean = pageList.getBless().get(toDataPosition(getAdapterPosition()));
                onItemClickListener.onItemClick(bean);
            }
        }

        /**
         * Reads data by viewType. Both bless types take the entry at toDataPosition(position), the
         * summary reads the page's self section, and the two header types only show their layout.
         */
        public void bindData(int position) {
            Context context = itemView.getContext();
            BlessBean bean;
            int dataPosition = toDataPosition(position);
            switch (viewType) {
                case TYPE_BLESS_CARD:
                    bean = pageList.getBless().get(dataPosition);
                    // The background view is sized by ImageUtil from the bean's picture width and
                    // height before Glide loads into it.
                    ImageUtil.setImage(blessBg, bean.getPictureWidth(), bean.getPictureHigh(), 2, 2, 3);
                    // Card rows load the day's picture, chosen from the "&&" list by
                    // getTodayPicture.
                    Glide.with(context)
                            .load(getTodayPicture(bean))
                            .into(blessBg);
                    String name = bean.getNickName();
                    // A null or empty nickname falls back to the customer id; plain rows below
                    // show the nickname as it is.
                    if (name == null || TextUtils.isEmpty(name)) {
                        name = bean.getCustomerId();
                    }
                    userName.setText(name);
                    blessContent.setText(bean.getContent());
                    fabulousCount.setText(formatFabulousCount(context, bean.getFabulous()));
                    break;
                case TYPE_BLESS_SIMPLE:
                    bean = pageList.getBless().get(dataPosition);
                    ImageUtil.setImage(blessBg, bean.getPictureWidth(), bean.getPictureHigh(), 2, 2, 3);
                    // Plain rows load the whole picture string, with no per-day split.
                    Glide.with(context)
                            .load(bean.getPicture())
                            .into(blessBg);
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_def_head);
                    Glide.with(context)
                            .load(bean.getPortrait())
                            .apply(options)
                            .circleCrop()
                            .into(userHead);
                    name = bean.getNickName();
                    userName.setText(name);
                    blessContent.setText(bean.getContent());
                    fabulousCount.setText(formatFabulousCount(context, bean.getFabulous()));
                    break;
                case TYPE_SUMMARY:
                    PrayPageList.SelfBean self = pageList.getSelf();
                    fabulousCount.setText(formatFabulousCount(context, self.getFabulous()));
                    // Concatenation turns the completed value into a string for setText.
                    completedDays.setText("" + self.getCompleted());
                    break;
                case TYPE_HEADER_ALT:
                case TYPE_HEADER_ACTION:
                    break;
            }
        }

        /**
         * Same day choice as getTodayContent in OfficialPrayAdapter, applied to the picture field:
         * whole days since the start date, clamped to the last "&&" entry, so "p1&&p2" on day 3
         * gives "p2".
         */
        public String getTodayPicture(BlessBean item) {
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = DateUtil.stringToDate(item.getStartDate(), "yyyy-MM-dd");
                date2 = DateUtil.stringToDate(DateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int days = (int) (Math.abs(date1.getTime() - date2.getTime()) / (1000 * 3600 * 24L));
            String[] dates = item.getPicture().split("&&");
            if (days > dates.length - 1) {
                return dates[dates.length - 1];
            } else {
                return dates[days];
            }
        }

        /**
         * Null becomes the text_pray_bless_count string with 0; any other value is shown as given.
         */
        private String formatFabulousCount(Context context, String fabulous) {
            if (fabulous == null) {
                return context.getString(R.string.text_pray_bless_count, 0);
            }
            return fabulous;
        }

        /**
         * Positions 0 and 1 both map to bless index 0, since the first entry sits at position 0
         * and the header at 1. Later positions lose one, so position 2 gives 1.
         */
        private int toDataPosition(int position) {
            if (position >= 1) {
                position = position - 1;
            }
            return position;
        }
    }

    public void setOnPrayItemClickListener(OnPrayItemClickListener onPrayItemClickListener) {
        this.onPrayItemClickListener = onPrayItemClickListener;
    }

    public interface OnPrayItemClickListener {
        void onPrayItemClick(@PrayItemType int type, String customerId);
    }

    /**
     * Receives the BlessBean of a tapped bless row; while null, those taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BlessBean data);
    }
}
