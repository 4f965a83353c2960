/*
 * Drives a RecyclerView that shows one blessing record in rows: a header with avatar, nickname and
 * count, a sign-in calendar, an optional row for writing today's blessing, and one row per
 * progress entry. Three update methods take data from outside and pick between a full refresh, a
 * single-row refresh, or driving the already bound calendar holder directly. Positions 0 and 1 are
 * always the header and the calendar. The send row sits at position 2 only when the bless state is
 * "1" and progress today is "0"; content rows follow and the holder maps them back to list
 * indices. The month buttons store a direction in monthMode and pass a year-month string to a
 * listener, and a later updateSignInDates marks the dates and pages the calendar that way.
 */
package com.android.knowme.ui.uimodules.find.pray.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.BlessProgressList;
import com.android.knowme.data.entity.find.pray.PraySignInDate;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.SignCalendar;
import com.android.utils.date.DateUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 祈愿详情
 */

public class PrayUserInfoRvAdapter extends RecyclerView.Adapter <PrayUserInfoRvAdapter.ViewHolder> {


    /**
     * View types double as fixed positions: header is row 0 and calendar is row 1, which is why
     * notifyItemChanged is called with these constants. The two aliases reuse the values 1 and 2
     * as monthMode codes for previous and next month.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_CALENDAR = 1;
    public static final int TYPE_SEND_PRAY = 2;
    public static final int TYPE_CONTENT = 3;
    public static final int TYPE_CALENDAR_ALIAS = 1;
    public static final int TYPE_SEND_PRAY_ALIAS = 2;


    /**
     * Holder last bound at position 1. updateSignInDates reaches the calendar through it without
     * rebinding, so it must be set before any month change arrives.
     */
    private ViewHolder calendarHolder;
    private BlessBean bless;
    private BlessProgressList blessProgress;
    private PraySignInDate signInDate;
    private ContextHandler handler;
    private OnSendPrayClickListener sendPrayListener;
    private OnUpDateListClickListener updateListListener;
    // -1: first load, 1: previous month requested, 2: next month requested
    private int monthMode = -1;
    /**
     * Rows after the header, calendar and send rows come from this list in order. It stays null
     * until the first progress update.
     */
    private List<BlessProgressList.BlessBean> blessList;

    /**
     * Handler() attaches to the Looper of the thread that builds the adapter, so construction
     * needs a thread with a Looper, normally the main thread.
     */
    public PrayUserInfoRvAdapter(Context context) {
        handler = new ContextHandler<>(context);
    }



    /**
     * The first call keeps the list returned by getBless itself. Later calls clear that same list
     * and refill it in place, then the whole list is redrawn because the row count can change.
     */
    public void updateBlessProgress(BlessProgressList blessProgress) {
        this.blessProgress = blessProgress;
        if (null == blessList) {
            blessList = this.blessProgress.getBless();
        } else {
            blessList.clear();
            blessList.addAll(this.blessProgress.getBless());
        }
        notifyDataSetChanged();
    }

    /**
     * On first load (monthMode -1) the dates are stored and row 1 is rebound, which runs the
     * TYPE_CALENDAR branch of bindType. After a month button has been pressed the stored holder is
     * updated directly, so the calendar pages by one month instead of being rebuilt.
     */
    public void updateSignInDates(PraySignInDate signInDate) {
        if (monthMode == -1) {
            this.signInDate = signInDate;
            notifyItemChanged(TYPE_CALENDAR);
        } else {
            calendarHolder.bindSignInDates(signInDate);
        }
    }

    /**
     * The first bean is stored and triggers a full refresh, since its presence adds the calendar
     * row and possibly the send row. Later calls copy only the fabulous count into the stored
     * bean, so other fields of later beans are ignored.
     */
    public void updateBless(BlessBean bless) {
        if (this.bless == null) {
            this.bless = bless;
            notifyDataSetChanged();
        } else {
            this.bless.setFabulous(bless.getFabulous());
            // Only the header shows the count, so only row 0 is rebound.
            notifyItemChanged(TYPE_TOP);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Each view type maps to its own layout, and the holder constructor then looks up only the
     * views of that layout.
     */
    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_TOP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_item_user_info_top, parent, false);
                break;
            case TYPE_CALENDAR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_item_user_info_calendar, parent, false);
                break;
            case TYPE_SEND_PRAY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_item_user_info_send_pray, parent, false);
                break;
            case TYPE_CONTENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_item_user_info_content, parent, false);
                break;
        }
        return new ViewHolder(view, viewType);
    }

    /**
     * Position 1 is the calendar row, so its holder is kept for updateSignInDates.
     */
    public void bindItem(@NonNull ViewHolder holder, int position) {
        if (position == 1) {
            this.calendarHolder = holder;
        }
        holder.bindType(getItemViewType(position));
    }

    /**
     * One header row, plus the calendar when bless is set, plus the send row under the same rule
     * as getItemViewType, plus one row per list entry. For example, with bless state "1", today
     * "0" and 3 entries the count is 2 + 1 + 3 = 6.
     */
    @Override
    public int getItemCount() {
        int count = bless != null ? 2 : 1;
        if (bless != null && bless.getState().equals("1")) {
            if (blessProgress != null) {
                String today = blessProgress.getToday();
                if (today != null && today.equals("0")) {
                    count++;
                }
            }
        }

        if (null != blessList && blessList.size() > 0) {
            count += blessList.size();
        }

        return count;
    }

    /**
     * Positions 0 and 1 are fixed. Position 2 becomes the send row only when progress is loaded,
     * the state is "1" and today is "0"; every other position is a content row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == 1) {
            return TYPE_CALENDAR;
        }
        if (blessProgress != null) {
            if (this.bless.getState().equals("1") && position == 2) {
                if (blessProgress.getToday().equals("0"))
                    return TYPE_SEND_PRAY;
            }
        }
        return TYPE_CONTENT;
    }

    public void setOnSendPrayClickListener(OnSendPrayClickListener l) {
        this.sendPrayListener = l;
    }

    public void setOnUpDateListClickListener(OnUpDateListClickListener l) {
        this.updateListListener = l;
    }

    /**
     * Values 1 and 2 make the next updateSignInDates page back or forward; -1 makes it store the
     * dates and rebind row 1.
     */
    public void setMonthMode(int monthMode) {
        this.monthMode = monthMode;
    }

    public interface OnSendPrayClickListener {
        void onSendPray(String content);
    }

    public interface OnUpDateListClickListener {
        void onUpDateListClick(String currentDate);
    }

    /**
     * One holder class serves all four row types. Only the fields looked up for its own type are
     * non-null, so bindType must be called with the same type the holder was built for.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView headView;
        private TextView userNameView;
        private TextView blessCountView;
        private TextView contentView;
        private TextView dateTitle;
        private ImageView lastDateButton;
        private ImageView nextDateButton;
        private TextView dateView;
        private TextView sendButton;
        private TextView periodDateView;
        private Group sendGroup;
        private EditText sendContentEdit;
        private SignCalendar calendar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case TYPE_TOP:
                    userNameView = itemView.findViewById(R.id.pray_share_user_name);
                    blessCountView = itemView.findViewById(R.id.pray_tv_bless_count);
                    headView = itemView.findViewById(R.id.pray_iv_user_head);
                    break;
                case TYPE_CALENDAR:
                    calendar = itemView.findViewById(R.id.pray_sign_calendar);
                    dateTitle = itemView.findViewById(R.id.date_title);
                    lastDateButton = itemView.findViewById(R.id.last_date_btn);
                    nextDateButton = itemView.findViewById(R.id.next_date_btn);
                    break;
                case TYPE_SEND_PRAY:
                    dateView = itemView.findViewById(R.id.pray_tv_date);
                    sendContentEdit = itemView.findViewById(R.id.pray_et_send_pray_content);
                    blessCountView = itemView.findViewById(R.id.pray_tv_content);
                    sendButton = itemView.findViewById(R.id.pray_btn_send_bless);
                    contentView = itemView.findViewById(R.id.pray_tv_content);
                    sendGroup = itemView.findViewById(R.id.group);
                    bindSendClick();
                    break;
                case TYPE_CONTENT:
                    periodDateView = itemView.findViewById(R.id.pray_tv_period_date);
                    dateView = itemView.findViewById(R.id.pray_tv_date);
                    contentView = itemView.findViewById(R.id.pray_tv_content);
                    break;
            }
        }

        /**
         * Does nothing while no send listener is set. Trimmed empty text only shows a short toast.
         * Otherwise the text goes to the listener and the row switches to showing it, with the
         * input group hidden.
         */
        private void bindSendClick() {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendPrayListener != null) {
                        String s = sendContentEdit.getText()
                                .toString()
                                .trim();
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.show(v.getContext(), "祈福内容不能为空", Toast.LENGTH_SHORT);
                        } else {
                            sendPrayListener.onSendPray(s);
                            contentView.setText(s);
                            contentView.setVisibility(View.VISIBLE);
                            sendGroup.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        /**
         * Marks each entry's createTime on the calendar, then pages it once according to
         * monthMode. A monthMode of -1 leaves the page where it is.
         */
        public void bindSignInDates(PraySignInDate signInDate) {
            List<PraySignInDate.DateListBean> dateList = signInDate.getDateList();
            List<String> list = new ArrayList <>();
            for (PraySignInDate.DateListBean bean : dateList) {
                list.add(bean.getCreateTime());
            }
            calendar.addMarks(list, R.drawable.shape_date_tab);
            switch (monthMode) {
                case 1:
                    calendar.lastMonth();
                    break;
                case 2:
                    calendar.nextMonth();
                    break;
            }
        }

        /**
         * Fills the holder's views from the adapter's current fields. Each branch returns or skips
         * quietly when its data has not arrived yet.
         */
        public void bindType(int itemViewType) {
            switch (itemViewType) {
                case TYPE_TOP:
                    if (bless != null) {
                        Glide.with(itemView.getContext())
                                .load(bless.getPortrait())
                                .apply(new RequestOptions().placeholder(R.drawable.ic_def_head))
                                .circleCrop()
                                .into(headView);
                        userNameView.setText(bless.getNickName());
                        blessCountView.setText(formatBlessCount(itemView.getContext(), bless.getFabulous()));
                    }
                    break;
                case TYPE_CALENDAR:
                    // Runs only once sign-in dates have been stored. It marks them, writes the
                    // shown year and month into the title, keeps the title in step with later page
                    // changes, and wires the two month buttons.
                    if (signInDate != null) {
                        if (calendar == null) {
                            return;
                        }
                        List<PraySignInDate.DateListBean> dateList = signInDate.getDateList();
                        List<String> list = new ArrayList <>();
                        for (PraySignInDate.DateListBean bean : dateList) {
                            list.add(bean.getCreateTime());
                        }
                        calendar.addMarks(list, R.drawable.shape_date_tab);
                        dateTitle.setText(calendar.getCalendarYear() + " 年 " + calendar.getCalendarMonth() + " 月");
                        calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
                            @Override
                            public void onCalendarDateChanged(int year, int month) {
                                dateTitle.setText(year + " 年 " + month + " 月");
                            }
                        });
                        lastDateButton.setOnClickListener(v -> onPrevMonthClick(v));
                        nextDateButton.setOnClickListener(v -> onNextMonthClick(v));
                    }
                    break;
                case TYPE_SEND_PRAY:
                    if (bless != null) {
                        // The input is offered only to the bless owner while the state is "1";
                        // with any other state the row's views are hidden.
                        if (bless.getCustomerId().equals(UserUtil.getCustomerId())) {
                            if (bless.getState()
                                    .equals("1")) {
                                dateView.setText(DateUtil.getCurrentDate("yyyy.MM.dd"));
                                sendContentEdit.setText(bless.getContent());
                                // Each edit removes the pending runnable and posts it again 1000
                                // ms later, so it runs only after typing pauses for a second. The
                                // trimmed length is recorded on every edit.
                                sendContentEdit.addTextChangedListener(new SimpleTextWatcher() {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    };
                                    private int textLength;

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        handler.removeCallbacks(runnable);
                                        textLength = sendContentEdit.getText()
                                                .toString()
                                                .trim()
                                                .length();
                                        handler.postDelayed(runnable, 1000);
                                    }
                                });
                            } else {
                                contentView.setVisibility(View.GONE);
                                sendGroup.setVisibility(View.GONE);
                                itemView.setVisibility(View.GONE);
                            }
                        } else {
                            // For other users the row shows the first list entry's content only
                            // when its createTime equals today's date in yyyy.MM.dd form;
                            // otherwise the row stays in the count but its view is hidden.
                            if (blessList.size() > 0 && blessList.get(0)
                                    .getCreateTime()
                                    .equals(DateUtil.getCurrentDate("yyyy.MM.dd"))) {
                                contentView.setText(blessList.get(0)
                                        .getContent());
                                contentView.setVisibility(View.VISIBLE);
                                sendGroup.setVisibility(View.GONE);
                            } else {
                                contentView.setVisibility(View.GONE);
                                sendGroup.setVisibility(View.GONE);
                                itemView.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case TYPE_CONTENT:
                    // The list index is worked out from the adapter position before the null
                    // check. The check only guards the lookup.
                    int pos = getBlessPosition();
                    if (blessList == null) {
                        return;
                    }
                    BlessProgressList.BlessBean bean = blessList.get(pos);
                    // Entries are numbered from the end. With 3 entries, index 0 shows 3 and index
                    // 2 shows 1.
                    periodDateView.setText(itemView.getContext()
                            .getString(R.string.text_date, blessList.size() - pos));
                    dateView.setText(DateUtil.getMapDate("yyyy.MM.dd", "yyyy-MM-dd", bean.getCreateTime()));
                    contentView.setText(bean.getContent());
                    break;
            }
        }

        /**
         * getCalendarMonth is 1-based, so the first check never matches and the second wraps 0 to
         * 12 of the prior year. The request string is year-month, e.g. "2023-4".
         */
        private void onPrevMonthClick(View v) {
            // The direction is stored before the listener runs, so the next updateSignInDates
            // pages the calendar backward.
            monthMode = TYPE_CALENDAR_ALIAS;
            int calendarYear = calendar.getCalendarYear();
            int calendarMonth = calendar.getCalendarMonth();
            if (calendarMonth == 0) {
                calendarMonth = 11;
                calendarYear = calendarYear - 1;
            } else {
                calendarMonth = calendarMonth - 1;
            }

            if (calendarMonth == 0) {
                calendarMonth = 12;
                calendarYear = calendarYear - 1;
            }
            String currentDate = calendarYear + "-" + calendarMonth;
            if (updateListListener != null) {
                updateListListener.onUpDateListClick(currentDate);
            }
        }

        /**
         * Mirror of onPrevMonthClick for the 1-based month: 13 wraps to 1 of the next year. Sets
         * monthMode to 2.
         */
        private void onNextMonthClick(View v) {
            // With month 12, adding one gives 13, which wraps to 1 and raises the year by one, so
            // the listener receives year+1 followed by "-1".
            monthMode = TYPE_SEND_PRAY_ALIAS;
            int calendarYear = calendar.getCalendarYear();
            int calendarMonth = calendar.getCalendarMonth();
            calendarMonth = calendarMonth + 1;

            if (calendarMonth == 13) {
                calendarMonth = 1;
                calendarYear = calendarYear + 1;
            }
            String currentDate = calendarYear + "-" + calendarMonth;
            if (updateListListener != null) {
                updateListListener.onUpDateListClick(currentDate);
            }
        }

        // Index into blessList, skipping the top, calendar and (if shown) send rows
        private int getBlessPosition() {
            // Example with the send row shown: adapter position 3 gives 3 - 1 = 2, then 1 for the
            // calendar row, then 0 for the send row, so it maps to list index 0.
            int i = getAdapterPosition() - 1;
            i = bless != null ? i - 1 : i;
            i = (bless != null && bless.getState()
                    .equals("1")) && blessProgress != null && blessProgress.getToday()
                    .equals("0") ? --i : i;
            return i;
        }

        /**
         * A non-null value is returned unchanged. Only null falls back to the count string
         * resource formatted with 0.
         */
        private String formatBlessCount(Context context, String format) {
            if (format == null)
                format = context.getString(R.string.text_pray_bless_count, 0);
            return format;
        }
    }

    /**
     * Holds the context only weakly, so getContext returns null once the context has been
     * collected.
     */
    public static class ContextHandler<T extends Context> extends Handler {

        private WeakReference <T> context;


        public ContextHandler(T context) {
            this.context = new WeakReference <>(context);
        }

        public T getContext() {
            return context != null ? context.get() : null;
        }
    }
}
