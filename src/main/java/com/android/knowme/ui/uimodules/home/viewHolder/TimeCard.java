/*
 * Shows one entry of timeList at a time as a live counter, on handler, updated each second: type 0
 * entries count up from a past moment, other entries count down to a future one. bindData puts
 * three user-derived entries at the front of the list, and the change button cycles currentIndex
 * through it. Each switch or refresh posts the task for the shown entry's type; that task rewrites
 * the time text and reposts itself while its condition holds.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.utils.app.UserUtil;
import com.android.utils.date.DateUtil;

import java.util.List;

/**
 * class describe：时间卡片
 */
public class TimeCard extends BaseHomeCard {
  @BindView(R.id.star_star_left)
  ImageView starStarLeft;
  @BindView(R.id.star_star_right)
  ImageView starStarRight;
  @BindView(R.id.home_card_tv_title)
  TextView homeCardTvTitle;
  @BindView(R.id.home_card_tv_time)
  TextView homeCardTvTime;
  @BindView(R.id.home_card_tv_date)
  TextView homeCardTvDate;
  @BindView(R.id.share_content)
  androidx.constraintlayout.widget.ConstraintLayout shareContent;
  @BindView(R.id.home_card_tv_change)
  TextView homeCardTvChange;
  @BindView(R.id.home_card_iv_bg)
  ImageView homeCardIvBg;

  /**
   * Shared with both tasks, which read the entry at this index each time they run.
   */
  private int currentIndex = 0;
  private Runnable countdownTask;
  private Runnable elapsedTask;
  /**
   * bindData inserts into this list, so the list from the map must accept add.
   */
  private final List<CardInfoBean.MapBean.TimeBean> timeList;

  public TimeCard(View view, int mIsShow, CardInfoBean bean) {
    super(view, mIsShow, bean);
    this.timeList = bean.getMap().getTime();
  }

  @Override
  protected void initView() {
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right);
    starStarLeft.startAnimation(animation);
    Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_left);
    starStarRight.startAnimation(animation1);
    animation.start();
    animation1.start();
    // Elapsed time since the entry's moment; it reposts itself every second and stops once that
    // moment is not in the past or the time view has been unbound.
    elapsedTask = new Runnable() {
      @Override
      public void run() {
        handler.post(new Runnable() {
          @Override
          public void run() {
            long time = DateUtil.getTimeMM("yyyy-MM-dd HH:mm", timeList.get(currentIndex).getTime());
            double time1 = System.currentTimeMillis();
            double time2 = time;
            String timeDiff = DateUtil.formatDuring(time1 - time2);
            if (time1 > time2 && null != homeCardTvTime) {
              homeCardTvTime.setText(timeDiff);
              handler.postDelayed(elapsedTask, 1000);
            }
          }
        });
      }
    };
    // Remaining time until the entry's moment; it reposts itself each second until the moment is
    // reached or the view is unbound.
    countdownTask = new Runnable() {
      @Override
      public void run() {
        handler.post(new Runnable() {
          @Override
          public void run() {
            long time = DateUtil.getTimeMM("yyyy-MM-dd HH:mm", timeList.get(currentIndex).getTime());
            String timeDiff = DateUtil.getTimeDif(time);
            if (System.currentTimeMillis() < time && null != homeCardTvTime) {
              homeCardTvTime.setText(timeDiff);
              handler.postDelayed(countdownTask, 1000);
            }
          }
        });
      }
    };
  }

  /**
   * function：数据绑定
   */
  @Override
  protected void bindData() {

    if (null != timeList) {
      // Index 0, type 1: counts down to the last minute of the current year.
      timeList.add(0, new CardInfoBean.MapBean.TimeBean(0, DateUtil.getCurrentYear() + "-12-31 23:59", "距 " + DateUtil.getCurrentYear() + " 年结束还有", 1));//距离今年结束还有多少时间
      // Index 1, type 0: counts up from the stored birthday, reformatted to the pattern the tasks
      // parse.
      timeList.add(1, new CardInfoBean.MapBean.TimeBean(0, DateUtil.getMapDate("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm", UserUtil.getBirthday()), "你已经来到这个世界", 0));//距离生日有多长时间了
      String date = DateUtil.getOldDate((int) DateUtil.getBirthday(UserUtil.getBirthday(), DateUtil.getCurrentYear()) - 1, "yyyy-MM-dd");
      // Index 2, type 1: counts down to 23:59 on the date computed just above.
      timeList.add(2, new CardInfoBean.MapBean.TimeBean(0, date + " 23:59", "你的生日还有", 1));//距离生日还有多少时间
    }
  }

  @Override
  protected void initListener() {
    homeCardTvChange.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        currentIndex += 1;
        // Wraps after the last entry: with two entries from the bean plus the three inserted,
        // presses go 0 to 4 and then back to 0.
        if (currentIndex == timeList.size()) {
          currentIndex = 0;
        }
        updateTimeDisplay();
      }
    });
  }

  @Override
  public void refresh() {
    updateTimeDisplay();
  }

  //更新时间显示
  private void updateTimeDisplay() {
    // A null or empty list changes no text and starts no task.
    if (null != timeList && timeList.size() > 0) {
      CardInfoBean.MapBean.TimeBean timeBean = timeList.get(currentIndex);
      if (timeBean.getType() == 0) {
        // The tasks are created in initView, so initView must run before this. Switching entries can
        // leave an older task still posting alongside the new one.
        handler.post(elapsedTask);
      } else {
        handler.post(countdownTask);
      }
      homeCardTvTitle.setText(timeBean.getTitle());
      homeCardTvDate.setText(timeBean.getTime());
    }
  }

}
