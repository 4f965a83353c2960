/*
 * Home card that greets the user with the weekday and real name and shows the weekday's meaning
 * text. It also animates five progress bars to the map's fortunes, cause, emotion, friend and
 * health scores. Taps and initView do nothing.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.utils.app.UserUtil;
import com.android.utils.text.FontTextView;

//今日我
public class TodayICard extends BaseHomeCard {

  @BindView(R.id.card_today_i_hello)
  TextView cardTodayIHello;
  @BindView(R.id.card_today_i_content)
  FontTextView cardTodayIContent;
  @BindView(R.id.card_today_i_progressBar1)
  ProgressBar cardTodayIProgressBar1;
  @BindView(R.id.card_today_i_progressBar2)
  ProgressBar cardTodayIProgressBar2;
  @BindView(R.id.card_today_i_progressBar3)
  ProgressBar cardTodayIProgressBar3;
  @BindView(R.id.card_today_i_progressBar4)
  ProgressBar cardTodayIProgressBar4;
  @BindView(R.id.card_today_i_progressBar5)
  ProgressBar cardTodayIProgressBar5;

  public TodayICard(View view, int mIsShow, CardInfoBean bean) {
    super(view, mIsShow, bean);
  }

  @Override
  protected void bindData() {
    // With no bean or no map, the card keeps its layout defaults and starts no animation.
    if(bean != null && bean.getMap() != null){
      CardInfoBean.MapBean mapBean = bean.getMap();
      // Both values fill the text_date_hello format string, weekday first and name second.
      cardTodayIHello.setText(getString(R.string.text_date_hello, mapBean.getWeek(), UserUtil.getRealName()));
      cardTodayIContent.setText(mapBean.getWeekMeans());
      animateProgress(cardTodayIProgressBar1, mapBean.getFortunes());
      animateProgress(cardTodayIProgressBar2, mapBean.getCause());
      animateProgress(cardTodayIProgressBar3, mapBean.getEmotion());
      animateProgress(cardTodayIProgressBar4, mapBean.getFriend());
      animateProgress(cardTodayIProgressBar5, mapBean.getHealth());
    }
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void onCardClick() {

  }

  //进度条动画
  private void animateProgress(final ProgressBar progressBar, final int progress) {
    // The listener ignores the animated value and uses only the fraction, so the bar goes from 0
    // up to progress whatever values the animator holds.
    ValueAnimator valueAnimator = ValueAnimator.ofInt(progress);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        //获取当前动画执行的百分比，然后乘以最大进度progress,则为当前进度
        float temp = animation.getAnimatedFraction();
        // The linear fraction times the target: for progress 80, at 1.5 s of 3 s the fraction is
        // 0.5 and the bar shows 40; the int cast truncates, so a fraction of 0.99 gives 79.
        progressBar.setProgress((int) (progress * temp));
      }
    });
    // Each bar runs its own three-second animator at even speed, and every bindData call starts a
    // new animator for each bar.
    valueAnimator.setDuration(3000).setInterpolator(new LinearInterpolator());
    valueAnimator.start();
  }
}
