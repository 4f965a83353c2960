/*
 * Feeds a RecyclerView a fixed set of time rows plus an optional nested list. Position 0 shows the
 * time left in the given year with a percentage, position 1 the time since the birth date, and
 * position 2 the time until the birthday. Position 3 exists only when the bean list is non-empty
 * and hosts a second adapter built from those beans. Each time row keeps itself current with a
 * runnable on a shared handler: the runnable computes a string, then posts a step that writes it
 * and schedules the next run one second later. Clicking a row opens a detail screen, and deletes
 * in the nested list are passed on through OnTimeDeleteListener.
 */
package com.android.knowme.ui.uimodules.find.time.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.time.TimeTimeBean;
import com.android.knowme.ui.uimodules.find.time.ui.TimeInfoActivity;
import com.android.knowme.ui.uimodules.find.time.ui.TimeInfoYearActivity;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.date.DateUtil;
import com.d.lib.xrv.LRecyclerView;

import java.text.DecimalFormat;
import java.util.List;

public class TimeManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static handlers are shared by every adapter instance. Each bound holder reposts its own
     * runnable once a second while its view stays attached to a window.
     */
    private static Handler yearHandler = new Handler();
    private static Handler itemHandler = new Handler();

    /**
     * This context inflates rows, backs the nested list's layout manager and adapter, and is cast
     * to BaseActivity to start detail screens, so it must be a BaseActivity.
     */
    private Context mContext;

    /**
     * Shared by reference with the nested adapter; here only its emptiness is read, to decide
     * whether a fourth row exists.
     */
    private List<TimeTimeBean.TimeBean> timeBeans;
    /**
     * Parsed with the pattern yyyy-MM-dd HH:mm for the elapsed count, so it must have that form.
     */
    private String             mBirthDate;
    private int year;
    /**
     * This is the length of the span the year row counts down and the base of its percentage.
     */
    private double yearSeconds;

    /**
     * getItemViewType maps positions to these codes, and onCreateViewHolder treats any code other
     * than 0 and 2 as the nested list.
     */
    private int viewTypeItem = 0;
    private int viewTypeYear = 2;
    private int viewTypeRec = 1;

    public TimeManagementAdapter(Context mContext, int year,String mBirthDate, List<TimeTimeBean.TimeBean> timeBeans) {
        this.mContext = mContext;
        this.year = year;
        this.mBirthDate = mBirthDate;
        this.timeBeans = timeBeans;
        // seconds in a leap year or in a common year
        if(((year % 4 == 0 )&& (year % 100 != 0)) || year % 400 == 0){
            yearSeconds = 31622400;
        }else{
            yearSeconds = 31536000;
        }
    }

    /**
     * Read at click time by the nested list's delete callback, so it may be set after the holders
     * exist; while it is null, deletes are dropped.
     */
    private OnTimeDeleteListener deleteListener;

    public interface OnTimeDeleteListener{
        void onItemDelete(int position);
    }

    public void setTimeDeleteItemOnClickListener(OnTimeDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i == viewTypeItem) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.time_item, viewGroup, false);
            return new ItemViewHolder(v);
        }else if(i == viewTypeYear){
            View v = LayoutInflater.from(mContext).inflate(R.layout.time_item_year, viewGroup, false);
            return new ItemYearViewHolder(v);
        }else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.time_rec, null);
            return new RecViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        if(type == viewTypeYear){
            final ItemYearViewHolder yearViewHolder = (ItemYearViewHolder) viewHolder;
            yearViewHolder.timeItemTitle.setText(year + "年结束还有");
            yearViewHolder.timeItemTime.setText(year + ".12.31 23:59");

            // Each bind posts the loop again. Extra chains merge into one at the next tick.
            yearHandler.post(yearViewHolder.mYearProgressRunnable);

            // Reads the adapter's year when clicked and passes it with the title to the year
            // detail screen.
            yearViewHolder.timeItemLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("title",year + "年结束还有");
                    intent.putExtra("year",year);
                    ((BaseActivity) mContext).startActivity(TimeInfoYearActivity.class, intent);
                }
            });
        }else if(type == viewTypeItem){
            final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // Position 1 is the time since birth; the only other time row, position 2, is the
            // birthday countdown.
            if(i == 1){
                itemViewHolder.timeItemTitle.setText("你已经来到这个世界");
                // Swaps dashes for dots and drops the last three characters, so 1990-05-20 08:30
                // becomes 1990.05.20 08.
                itemViewHolder.timeItemTime.setText(mBirthDate.replace("-", ".").subSequence(0,mBirthDate.length()-3));

                // Recording the active runnable lets a recycled holder that moved between
                // positions 1 and 2 end the other loop, since each write step checks it. It also
                // tells the attach listener which loop to restart.
                itemViewHolder.mActiveRunnable = itemViewHolder.mElapsedRunnable;
                itemHandler.post(itemViewHolder.mElapsedRunnable);

                itemViewHolder.timeItemLlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Sends the title and time as currently displayed, with type 0 for the
                        // elapsed row.
                        intent.putExtra("title",itemViewHolder.timeItemTitle.getText().toString());
                        intent.putExtra("time",itemViewHolder.timeItemTime.getText().toString());
                        intent.putExtra("type",0);
                        ((BaseActivity) mContext).startActivity(TimeInfoActivity.class, intent);
                    }
                });
            }else{
                itemViewHolder.timeItemTitle.setText("你的生日还有");
                // The int from DateUtil.getBirthday, less one, becomes a yyyy.MM.dd day;
                // mRemainingRunnable repeats these steps to build its target time.
                int birthday = (int) DateUtil.getBirthday(mBirthDate,year);
                String str = DateUtil.getOldDate(birthday-1,"yyyy.MM.dd");
                itemViewHolder.timeItemTime.setText(str + " 23:59");

                itemViewHolder.mActiveRunnable = itemViewHolder.mRemainingRunnable;
                itemHandler.post(itemViewHolder.mRemainingRunnable);

                itemViewHolder.timeItemLlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("title",itemViewHolder.timeItemTitle.getText().toString());
                        intent.putExtra("time",itemViewHolder.timeItemTime.getText().toString());
                        // Type 2 marks the birthday row, which also passes the year.
                        intent.putExtra("type",2);
                        intent.putExtra("year",year);
                        ((BaseActivity) mContext).startActivity(TimeInfoActivity.class, intent);
                    }
                });
            }
        }else {
            // The nested list is fully set up in the RecViewHolder constructor, so binding does
            // nothing for it.
            final RecViewHolder recViewHolder = (RecViewHolder) viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        // There are always three time rows, plus the nested list row when there are beans.
        if(timeBeans != null && timeBeans.size() > 0){
            return 4;
        }
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int type=0;
        // Position 3 exists only when getItemCount returns 4, so the bean check repeats that
        // condition.
        if(position==3&&timeBeans != null && timeBeans.size() > 0){
            type = viewTypeRec;
        }else if(position==0){
            type = viewTypeYear;
        }else{
            type = viewTypeItem;
        }
        return type;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time_item_title)
        TextView timeItemTitle;
        @BindView(R.id.time_item_time)
        TextView timeItemTime;
        @BindView(R.id.time_item_content)
        TextView timeItemContent;
        @BindView(R.id.time_item_ll_item)
        public LinearLayout timeItemLlItem;

        /**
         * Null until the first bind; after that it holds one of the two runnables below and
         * decides which loop may keep posting.
         */
        private Runnable mActiveRunnable;

        /**
         * Counts down to 23:59 on the birthday day built from DateUtil. It parses that time with
         * the dotted pattern and formats what is left with getTimeDif.
         */
        private Runnable mRemainingRunnable = new Runnable() {
            @Override
            public void run() {
                int birthday = (int) DateUtil.getBirthday(mBirthDate,year);
                String day = DateUtil.getOldDate(birthday-1,"yyyy.MM.dd");
                String dateStr = day + " 23:59";
                long remainingTime = DateUtil.getTimeMM("yyyy.MM.dd HH:mm", dateStr);
                final String c = DateUtil.getTimeDif(remainingTime);
                itemHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the loop when the holder was rebound to the other row kind, or when
                        // its view has no window, as after a detach.
                        if(mActiveRunnable != mRemainingRunnable || itemView.getWindowToken() == null) return;
                        timeItemContent.setText(c);
                        // Removing pending copies first keeps only one delayed run queued, even
                        // when both bind and attach started a loop.
                        itemHandler.removeCallbacks(mRemainingRunnable);
                        itemHandler.postDelayed(mRemainingRunnable,1000);
                    }
                });
            }
        };

        /**
         * Both instants are cut to whole seconds: with a birth time of 1000500 ms and a current
         * time of 1060900 ms, the difference is 1060 - 1000 = 60 s, passed to formatDuring as
         * 60000 ms.
         */
        private Runnable mElapsedRunnable = new Runnable() {
            @Override
            public void run() {
                long mm = DateUtil.getTimeMM("yyyy-MM-dd HH:mm", mBirthDate);
                double mTime = System.currentTimeMillis() / 1000L;
                final String elapsedTime = DateUtil.formatDuring( ( mTime - mm / 1000 )*1000 );
                itemHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mActiveRunnable != mElapsedRunnable || itemView.getWindowToken() == null) return;
                        timeItemContent.setText(elapsedTime);
                        itemHandler.removeCallbacks(mElapsedRunnable);
                        itemHandler.postDelayed(mElapsedRunnable,1000);
                    }
                });
            }
        };

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Restarts the active loop when the view gets a window again, because write steps that
            // found no window ended it. Detaching needs no work, since the window check stops the
            // loop.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if(mActiveRunnable != null) itemHandler.post(mActiveRunnable);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    class ItemYearViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time_item_title)
        TextView timeItemTitle;
        @BindView(R.id.time_item_time)
        TextView timeItemTime;
        @BindView(R.id.time_item_content)
        TextView timeItemContent;
        @BindView(R.id.time_item_baifenbi)
        TextView timeItemBaiFenBi;
        @BindView(R.id.time_item_ll_item)
        public LinearLayout timeItemLlItem;

        /**
         * Starts from the first moment of the year, for example 2024-1-1 00:00, and takes
         * yearSeconds minus the seconds elapsed since then. With 31536000 seconds in the year and
         * 15768000 elapsed, 15768000 remain, shown as 50.000000%.
         */
        private Runnable mYearProgressRunnable = new Runnable() {
            @Override
            public void run() {
                long mm = DateUtil.getTimeMM("yyyy-MM-dd HH:mm", year+"-1-1" + " 00:00");
                double mTime = mm / 1000L;
                double currentTime = System.currentTimeMillis() / 1000L;
                double stayTime = currentTime - mTime;
                double remaining = yearSeconds - stayTime;
                final String yearTime = DateUtil.formatDuring( remaining*1000 );
                double baifenbi = (remaining / yearSeconds) * 100;
                // This pattern gives values under 1 no leading digit, such as .500000, which the
                // write step turns into 0.500000.
                DecimalFormat df = new DecimalFormat("##.000000");
                final String yearTime1 = df.format(baifenbi);
                yearHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This holder runs a single kind of loop, so only a missing window ends
                        // it; the attach listener starts it again.
                        if(itemView.getWindowToken() == null) return;
                        timeItemContent.setText(yearTime);
                        String yearTimeStr = yearTime1;
                        if(yearTime1.startsWith("."))
                            yearTimeStr = "0"+yearTime1;
                        timeItemBaiFenBi.setText(yearTimeStr+"%");
                        yearHandler.removeCallbacks(mYearProgressRunnable);
                        yearHandler.postDelayed(mYearProgressRunnable,1000);
                    }
                });
            }
        };

        public ItemYearViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    yearHandler.post(mYearProgressRunnable);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * Builds the nested list once, in its constructor, from the adapter's bean list and forwards
     * each delete position from it to the adapter's listener.
     */
    public class RecViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time_rv)
        LRecyclerView timeRec;

        public RecViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            timeRec.setLayoutManager(new LinearLayoutManager(mContext));
            TimeManagementRecAdapter recAdapter = new TimeManagementRecAdapter(mContext,timeBeans);
            timeRec.setAdapter(recAdapter);
            recAdapter.setTimeDeleteItemOnClickListener(new TimeManagementRecAdapter.OnTimeDeleteListener() {
                @Override
                public void onItemDelete(int position) {
                    // The position comes straight from the nested adapter, not shifted by this
                    // adapter's rows.
                    if(deleteListener != null)
                        deleteListener.onItemDelete(position);
                }
            });
        }
    }
}
