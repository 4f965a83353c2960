/*
 * Shows one official prayer as a vertical list: a date row, a row for sending today's blessing,
 * the optional official and own blessings, then the record list. setData stores the PrayInfo and
 * OfficialPrayRecord and refreshes everything. getItemCount and getItemViewType derive the layout
 * from which parts of the record are non-null, and bindViewHolder maps positions back into the
 * record list by the same rules. Today's blessing text is picked from the bless's "&&"-separated
 * content, according to how many days have passed since its start date. Send taps reach the
 * OnSendPrayClickListener with either the field text or today's text.
 */
package com.android.knowme.ui.uimodules.find.pray.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.OfficialPrayRecord;
import com.android.knowme.data.entity.find.pray.PrayInfo;
import com.android.utils.date.DateUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.util.Date;

public class OfficialPrayAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds. Official, self and record rows share one layout and differ only in which bind
     * method fills them.
     */
    private static final int TYPE_PRAY_DATE = 0;
    private static final int TYPE_SEND_BLESS = 1;
    private static final int TYPE_OFFICIAL_BLESS = 2;
    private static final int TYPE_SELF_BLESS = 3;
    private static final int TYPE_RECORD = 4;

    /**
     * Read by the send row and its click handler; it must be set before those rows bind.
     */
    private PrayInfo prayInfo;
    /**
     * When null, getItemCount returns 0, so no row binds and the record getters are never reached.
     */
    private OfficialPrayRecord record;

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
     * Both values are replaced together and the whole list is redrawn, since a change in offi or
     * self shifts every later position.
     */
    public void setData(PrayInfo prayInfo, OfficialPrayRecord record) {
        this.prayInfo = prayInfo;
        this.record = record;
        notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Every type other than date and send, that is official, self and record, inflates
        // pray_item_pray_info.
        switch (viewType) {
            case TYPE_PRAY_DATE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_item_date, parent, false);
                break;
            case TYPE_SEND_BLESS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_item_send_to_official_bless, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_item_pray_info, parent, false);
                break;
        }
        return new ViewHolder(view, viewType);
    }

    public void bindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_PRAY_DATE:
                viewHolder.bindDate();
                break;
            case TYPE_OFFICIAL_BLESS:
                viewHolder.bindOfficialBless(record.getOffi());
                break;
            case TYPE_RECORD:
                // Positions 0 and 1 are the date and send rows, and each present offi or self row
                // comes before the records. With both present, position 4 gives 4 - 2 - 1 - 1 = 0,
                // the first record.
                int adapterPosition = position - 2;
                if (record.getOffi() != null) {
                    adapterPosition--;
                }
                if (record.getSelf() != null) {
                    adapterPosition--;
                }
                OfficialPrayRecord.RecordBean bean = record.getRecord().get(adapterPosition);
                viewHolder.bindRecordBless(bean);
                break;
            case TYPE_SELF_BLESS:
                viewHolder.bindSelfBless(record.getSelf());
                break;
            case TYPE_SEND_BLESS:
                viewHolder.bindSendContent(getTodayContent(prayInfo.getBless()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With no record there are no rows at all, not even the date row. Otherwise the date and
        // send rows always count, plus one each for offi and self and one per record. Example:
        // offi set, self null and 3 records gives 2 + 1 + 3 = 6.
        int count = 0;
        if (record != null) {
            count = 2;
            if (record.getOffi() != null) {
                count++;
            }
            if (record.getSelf() != null) {
                count++;
            }
            if (record.getRecord() != null) {
                count += record.getRecord().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_PRAY_DATE;
        }
        if (position == 1) {
            return TYPE_SEND_BLESS;
        }
        // At position 2, offi wins over self; with neither present, this falls through to the
        // record case.
        if (position == 2) {
            if (record.getOffi() != null) {
                return TYPE_OFFICIAL_BLESS;
            } else if (record.getSelf() != null) {
                return TYPE_SELF_BLESS;
            }
        }
        // Self moves to position 3 only when offi took position 2; with offi null, self was
        // already placed at 2 and position 3 is a record.
        boolean isOffiExist = record.getOffi() != null;
        boolean isOffiAtThird = position == 3;
        if (isOffiExist && isOffiAtThird) {
            boolean isSelfExist = record.getSelf() != null;
            if (isSelfExist) {
                return TYPE_SELF_BLESS;
            }
        }
        return TYPE_RECORD;
    }

    /**
     * Whole days between the start date and today, taken as an absolute value so a future start
     * date counts the same as a past one. Both dates come from yyyy-MM-dd strings, so the time of
     * day plays no part.
     */
    private static int daysSinceStart(BlessBean item) {
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = DateUtil.stringToDate(item.getStartDate(), "yyyy-MM-dd");
            date2 = DateUtil.stringToDate(DateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int days = (int) (Math.abs(date1.getTime() - date2.getTime()) / (1000 * 3600 * 24L));
        return days;
    }

    /**
     * Splits the daily texts on "&&" and takes the one for the current day, holding at the last
     * text once the days run past the list: with "a&&b&&c", day 1 gives "b" and day 5 gives "c".
     */
    public static String getTodayContent(BlessBean item) {
        int days = daysSinceStart(item);
        String[] dates = item.getDkcontent().split("&&");
        if (days > dates.length - 1) {
            return dates[dates.length - 1];
        } else {
            return dates[days];
        }
    }

    /**
     * One holder class serves all types. The constructor looks up only the views its type uses, so
     * the other fields stay null and only the matching bind method may be called.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //日期
        private TextView dateText;
        private TextView periodDateText;
        //发送祈福
        private EditText sendContent;
        private TextView sendButton;
        //官方祈愿、我的祈愿、用户列表
        private ImageView userHead;
        private TextView userName;
        private TextView blessContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewHolder(View view, int viewType) {
            super(view);
            switch (viewType) {
                case TYPE_PRAY_DATE:
                    dateText = view.findViewById(R.id.pray_tv_date);
                    periodDateText = view.findViewById(R.id.pray_tv_period_date);
                    break;
                case TYPE_SEND_BLESS:
                    sendContent = view.findViewById(R.id.pray_et_send_pray_content);
                    sendButton = view.findViewById(R.id.pray_btn_send_bless);
                    sendButton.setOnClickListener(v -> onSendClick(v));
                    // The field is not editable, so its text is whatever bindSendContent last
                    // placed there.
                    sendContent.setEnabled(false);
                    break;
                default:
                    userHead = view.findViewById(R.id.pray_iv_user_head);
                    userName = view.findViewById(R.id.pray_user_name);
                    blessContent = view.findViewById(R.id.pray_tv_bless_content);
                    break;
            }
        }

        /**
         * With no listener, nothing happens. An empty field falls back to today's text from
         * prayInfo, so the listener gets that text to send.
         */
        private void onSendClick(View v) {
            if (onSendPrayClickListener != null) {
                String text = sendContent.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    //今日祈福
                    text = getTodayContent(prayInfo.getBless());
                }
                onSendPrayClickListener.onSendPray(text);
            }
        }

        public void bindDate() {
            periodDateText.setText("今天");
            dateText.setText(DateUtil.getCurrentDate("yyyy.MM.dd"));
        }

        public void bindOfficialBless(OfficialPrayRecord.OffiBean bean) {
            Context context = itemView.getContext();
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_list_head);
            Glide.with(context)
                    .load(bean.getPortrait())
                    .apply(options)
                    .circleCrop()
                    .into(userHead);
            userName.setTextColor(context.getResources().getColor(R.color.text_color_red_ff4849));
            userName.setText(context.getString(R.string.text_user_name2, bean.getNickName()));
            blessContent.setText(bean.getContent());
        }

        public void bindSelfBless(OfficialPrayRecord.SelfBean self) {
            Context context = itemView.getContext();
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_list_head);
            Glide.with(context)
                    .load(self.getPortrait())
                    .apply(options)
                    .circleCrop()
                    .into(userHead);
            userName.setTextColor(context.getResources().getColor(R.color.text_color_red_ff4849));
            userName.setText(context.getString(R.string.text_user_name2, self.getNickName()));
            blessContent.setText(self.getContent());
        }

        public void bindRecordBless(OfficialPrayRecord.RecordBean bean) {
            Context context = itemView.getContext();
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_list_head);
            Glide.with(context)
                    .load(bean.getPortrait())
                    .apply(options)
                    .circleCrop()
                    .into(userHead);
            userName.setText(context.getString(R.string.text_user_name2, bean.getNickName()));
            blessContent.setText(bean.getContent());
        }

        public void bindSendContent(String content) {
            // An isFabulous of "1" hides the whole row and its group view instead of showing text;
            // any other value fills the disabled field with today's blessing.
            boolean isSended = prayInfo.getIsFabulous().equals("1");
            if (isSended) {
                itemView.setVisibility(View.GONE);
                itemView.findViewById(R.id.group).setVisibility(View.GONE);
            } else {
                sendContent.setText(content);
            }

        }
    }

    /**
     * Called from the send button with the text to send; while null, taps are ignored.
     */
    private OnSendPrayClickListener onSendPrayClickListener;

    public interface OnSendPrayClickListener {
        void onSendPray(String data);
    }

    public void setOnSendPrayClickListener(OnSendPrayClickListener onSendPrayClickListener) {
        this.onSendPrayClickListener = onSendPrayClickListener;
    }
}
