package com.android.knowme.ui.uimodules.home.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.bumptech.glide.Glide;

/**
 * 动态熵：shows the entropy card of the day (title, text, picture).
 */
public class EntropyCard extends BaseHomeCard {

  //标题
  @BindView(R.id.title)
  TextView titleTv;

  //内容
  @BindView(R.id.coutent)
  TextView coutentTv;

  //图片
  @BindView(R.id.img)
  ImageView img;

  public EntropyCard(View view, int mIsShow, CardInfoBean bean) {
    super(view, mIsShow, bean);
  }

  @Override
  protected void bindData() {
    CardInfoBean.MapBean map = bean.getMap();
    if (map == null) {
      return;
    }
    titleTv.setText(map.getTitle());
    coutentTv.setText(map.getSubtitle());
    if (!TextUtils.isEmpty(map.getImg())) {
      Glide.with(getContext()).load(map.getImg()).into(img);
    }
  }
}
