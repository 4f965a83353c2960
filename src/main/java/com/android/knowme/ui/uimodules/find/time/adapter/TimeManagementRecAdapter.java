/*
 * Shows a list of time entries as slide-to-reveal rows whose content text refreshes once a second
 * with the time elapsed since, or remaining until, each entry's time. RecyclerView's create and
 * bind calls forward to createTimeViewHolder and bindItem. bindItem wires the slide, delete and
 * row-click listeners, and bindData fills the texts and starts the row's refresh loop on a handler
 * shared by every holder. Deletion goes through one reused popup: the delete icon stores the row's
 * id and position in adapter fields, and the popup's confirm button removes that row, refreshes
 * the list and reports the id.
 */
package com.android.knowme.ui.uimodules.find.time.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.time.TimeTimeBean;
import com.android.knowme.ui.uimodules.find.time.ui.TimeInfoActivity;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.date.DateUtil;
import com.android.utils.popup.PopupUtil;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.util.List;

public class TimeManagementRecAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Static, so every holder of every adapter instance queues its refresh loops on this one
     * handler; restartTicking removes only its own holder's runnables.
     */
    private static Handler handler = new Handler();
    private SlideManager slideManager;
    /**
     * Static and reassigned each time the popup is shown; the popup's button listeners use it to
     * dismiss.
     */
    private static PopupUtil popupUtil;
    private View popupView;
    /**
     * Set together with deleteId by the delete icon just before the popup opens, and read by the
     * confirm button; both keep the last row tapped.
     */
    private int deletePosition;
    private ShareViewHolder shareViewHolder;
    private int deleteId;
    private OnTimeDeleteListener deleteListener;


    /**
     * The same list the caller passed in; confirm removes from it directly, so the caller's list
     * shrinks too.
     */
    private List<TimeTimeBean.TimeBean> timeBeans;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
     // viewType is ignored because every row uses the single slide layout.
     return createTimeViewHolder(parent,viewType);
    }

    public void setTimeDeleteItemOnClickListener(OnTimeDeleteListener onTimeDeleteItemOnClickListener) {
        this.deleteListener=onTimeDeleteItemOnClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates TimeViewHolder.
      bindItem((TimeViewHolder)holder,position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A holder that comes back onto the window restarts its loop, because the loops stop
        // reposting once the view is detached.
        super.onViewAttachedToWindow(holder);
        ((TimeViewHolder) holder).restartTicking();
    }

    public TimeManagementRecAdapter(Context context, List<TimeTimeBean.TimeBean> timeBeans) {
        this.context = context;
        this.timeBeans = timeBeans;
        // One manager per adapter receives every row's slide changes and closeAll requests.
        slideManager=new SlideManager();
    }

    @NonNull
    public TimeViewHolder createTimeViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.time_item_rec_slide, parent, false);
        return  new TimeViewHolder(mView);
    }

    /**
     * position is captured by the listeners below, so they act on the row index as of this bind;
     * notifyDataSetChanged after a delete rebinds every row so the captured indices match the list
     * again.
     */
    public void bindItem(@NonNull TimeViewHolder holder, final int position) {


        //绑定数据
        holder.bindData();

        //初始化是否打开
        holder.slideLayout.setOpen(timeBeans.get(position).isOpen,false);
        // Re-set on each bind, because a recycled holder still carries the listener from its
        // previous row.
        holder.slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout slideLayout, boolean isOpen) {
                // Stores the state on the bean so the setOpen call above restores it when the row
                // is bound again.
                timeBeans.get(position).isOpen = isOpen;
                slideManager.onChange(slideLayout, isOpen);
                // The overlay turns darker while the row is slid open (alpha 0.5) and fades back
                // to 0.1 when closed.
                if(isOpen){
                    holder.viewAlpha.setAlpha(0.5f);
                }else {
                    holder.viewAlpha.setAlpha(0.1f);
                }
            }
            @Override
            public boolean closeAll(SlideLayout slideLayout) {
                return slideManager.closeAll(slideLayout);
            }
        });

        // The id and position have to be stored before showDeletePopup, since the confirm button
        // reads only these fields.
        holder.timeItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slideLayout.close();
                deleteId=timeBeans.get(position).getId();
                deletePosition=position;
                showDeletePopup();
            }
        });

        // A tap on an open row only closes it; a tap on a closed row opens the detail screen.
        holder.slideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(holder.slideLayout.isOpen()){
                    holder.slideLayout.close();
                }else{
                    // The title, time, type and bgId extras go to TimeInfoActivity; context has to
                    // be a BaseActivity for the cast below.
                    Intent intent=new Intent();
                    intent.putExtra("title",timeBeans.get(position).getTitle());
                    intent.putExtra("time",timeBeans.get(position).getTime());
                    intent.putExtra("type",timeBeans.get(position).getType());
                    intent.putExtra("bgId",timeBeans.get(position).getBgId());
                    ((BaseActivity)context).startActivity(TimeInfoActivity.class,intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeBeans.size();
    }


    /**
     * Inner class, so holders read the adapter's list and the shared static handler directly.
     */
    public class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_item_title)
        TextView timeItemTitle;
        @BindView(R.id.time_item_time)
        TextView timeItemTime;
        @BindView(R.id.time_item_content)
        TextView timeItemContent;
        @BindView(R.id.time_item_delete)
        ImageView timeItemDelete;
        @BindView(R.id.time_item_ll_hidden)
        LinearLayout timeItemLlHidden;
        @BindView(R.id.time_item_ll_item)
        public LinearLayout timeItemLlItem;
        @BindView(R.id.sl_slide)
        public SlideLayout slideLayout;
        @BindView(R.id.view_alpha)
        View viewAlpha;
        public TimeViewHolder(@NonNull View itemView) {

            super(itemView);
            // Binds the annotated fields from the row view; they are null before this call.
            ButterKnife.bind(this,itemView);
        }

        public void bindData() {

            // Dashes become dots and the seconds (the last three characters) are cut from the raw
            // time string, e.g. "2020-01-02 10:30:00" shows as "2020.01.02 10:30".
            timeItemTime.setText(timeBeans.get(getAdapterPosition()).getTime().replace("-",".")
                    .substring(0, timeBeans.get(getAdapterPosition()).getTime().length() - 3));
            // Type 0 shows the bare title and counts time elapsed; any other type appends the 还有
            // suffix and counts time remaining, and restartTicking picks the matching loop by the
            // same test.
            if(timeBeans.get(getAdapterPosition()).getType()==0){
                timeItemTitle.setText(timeBeans.get(getAdapterPosition()).getTitle());

            }else{
                timeItemTitle.setText(timeBeans.get(getAdapterPosition()).getTitle()+"还有");
            }
            restartTicking();
        }

        /**
         * Removes any loop this holder already has queued, then posts the one its row's type
         * needs, so a rebind or a return to the window keeps a single refresh per holder.
         */
        private void restartTicking() {
            int pos = getAdapterPosition();
            handler.removeCallbacks(elapsedRunnable);
            handler.removeCallbacks(remainingRunnable);
            if (pos >= 0 && pos < timeBeans.size()) {
                handler.post(timeBeans.get(pos).getType() == 0 ? elapsedRunnable : remainingRunnable);
            }
        }

        //每秒刷新已过去的时间
        private Runnable elapsedRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick queues a second runnable that does the actual work, so the update runs
                // one handler turn after the tick fires.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears any other queued copy of this loop so only the repost below stays
                        // pending.
                        handler.removeCallbacks(elapsedRunnable);
                        // The checks stop the lookup when the view is off the window or its row
                        // was removed; the loop then ends because nothing is reposted.
                        if(ViewCompat.isAttachedToWindow(itemView)&&getAdapterPosition()>=0&&getAdapterPosition()<timeBeans.size()){
                            // The entry time is parsed to minutes, so seconds in the raw string
                            // are ignored.
                            long lTimeMM = DateUtil.getTimeMM("yyyy-MM-dd HH:mm", timeBeans.get(getAdapterPosition()).getTime());
                            // With an entry time of 10:00 and now 10:00:05, formatDuring receives
                            // 5000 ms.
                            double elapsedNow = System.currentTimeMillis();
                            String elapsedTime = DateUtil.formatDuring(elapsedNow - lTimeMM);
                            // The text changes only once the entry time has passed; before that
                            // the loop keeps reposting every second without touching the view.
                            if (elapsedNow > lTimeMM) {
                                timeItemContent.setText(elapsedTime);
                                handler.postDelayed(elapsedRunnable, 1000);
                            } else {
                                handler.postDelayed(elapsedRunnable, 1000);
                            }
                        }


                    }
                });

            }

        };

        //每秒刷新剩余时间
        private Runnable remainingRunnable = new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same structure as the elapsed loop: drop the queued copy, check the row
                        // still exists and is on the window, then update and repost.
                        handler.removeCallbacks(remainingRunnable);
                        if(ViewCompat.isAttachedToWindow(itemView)&&getAdapterPosition()>=0&&getAdapterPosition()<timeBeans.size()){
                            long lTimeMM = DateUtil.getTimeMM("yyyy-MM-dd HH:mm", timeBeans.get(getAdapterPosition()).getTime());
                            // getTimeDif takes the parsed entry time and is shown only while that
                            // time lies ahead.
                            String mTime = DateUtil.getTimeDif(lTimeMM);
                            // After the entry time passes the text keeps its last value, while the
                            // loop still reposts every second.
                            if (System.currentTimeMillis() < lTimeMM) {
                                timeItemContent.setText(mTime);
                                handler.postDelayed(remainingRunnable, 1000);
                            } else {
                                handler.postDelayed(remainingRunnable, 1000);
                            }
                        }


                    }
                });

            }

        };

    }

    private void showDeletePopup() {
        // Inflated once and reused; the ShareViewHolder below binds its listeners to this same
        // view.
        if(popupView==null){
            popupView = LayoutInflater.from(context).inflate(R.layout.popup_item_time_d_or_n, null);
        }
        popupUtil= PopupUtil.getpopupUtil();
        popupUtil.createPopup(popupView).showAt(popupView);
        // Created only on the first show, so the popup's listeners are attached once and read
        // deletePosition and deleteId whenever they fire.
        if(shareViewHolder==null){
            shareViewHolder=new ShareViewHolder(popupView);
        }


    }

    public interface OnTimeDeleteListener{
        void onItemDelete(int deleteId);
    }

    /**
     * Holds the delete popup's views; the popup has a single instance, created by showDeletePopup.
     */
    class ShareViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.cancel_bg_time)
        ConstraintLayout cancelBgTime;
        @BindView(R.id.popup_btn_cancel)
        TextView cancel;
        @BindView(R.id.popup_btn_confirm)
        TextView confirm;

        ShareViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Returning true consumes every touch on the card, so those touches are not passed on
            // to other views.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // A tap on the background and a tap on cancel both just dismiss the popup, leaving the
            // list unchanged.
            cancelBgTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position stored at the delete click; the list shrinks by one,
                    // so later positions shift down.
                    timeBeans.remove(deletePosition);
                    // A full refresh rebinds every row, so each listener captures its new
                    // position.
                    TimeManagementRecAdapter.this.notifyDataSetChanged();
                    // The listener is optional and gets the stored id, after the local list is
                    // already updated.
                    if(deleteListener!=null){
                        deleteListener.onItemDelete(deleteId);
                    }
                    popupUtil.dismiss(popupView);
                }
            });
        }
    }
}
