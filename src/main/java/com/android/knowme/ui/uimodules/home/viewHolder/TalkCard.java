/*
 * Home card showing a title, subtitle and image, all read from the bean's map; a tap opens
 * AnswerQuestionTypeActivity and passes the map title as the "type" extra.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionTypeActivity;
import com.bumptech.glide.Glide;

public class TalkCard extends BaseHomeCard {

  //标题
  @BindView(R.id.title)
  TextView titleTv;

  //内容
  @BindView(R.id.coutent)
  TextView coutentTv;

  //图片
  @BindView(R.id.img)
  ImageView img;

  /**
   * Taken from the bean in the constructor; bindData and onCardClick use it with no null check, so
   * the bean must carry a map.
   */
  private final CardInfoBean.MapBean map;

  public TalkCard(View view, int mIsShow, CardInfoBean bean) {
    super(view, mIsShow, bean);
    this.map = bean.getMap();
  }

  @Override
  protected void bindData() {
    String title = map.getTitle();
    Glide.with(getContext()).load(map.getImg()).into(img);
    titleTv.setText(title);
    coutentTv.setText(map.getSubtitle());
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void onCardClick() {
    Intent intent = new Intent();
    // The extra is the title string itself, so the next screen gets the text shown on the card,
    // not a numeric code.
    intent.putExtra("type", map.getTitle());
    startActivity(AnswerQuestionTypeActivity.class, intent);
  }

  @Override
  public void refresh() {

  }
}
