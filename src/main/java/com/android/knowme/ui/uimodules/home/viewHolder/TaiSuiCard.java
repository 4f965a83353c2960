/*
 * Home card that fills a title and content text from the bean's map and loads the bean's own image
 * with Glide; tapping it opens TaisuiActivity with no extras.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.find.taisui.ui.TaisuiActivity;
import com.bumptech.glide.Glide;

/**
 * 太岁
 */
public class TaiSuiCard extends BaseHomeCard {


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
   * Read from the bean once, in the constructor, so it may be null; bindData then skips the two
   * texts and still loads the image.
   */
  private final CardInfoBean.MapBean map;

  public TaiSuiCard(View view, int mIsShow, CardInfoBean bean) {
    super(view, mIsShow, bean);
    this.map = bean.getMap();
  }

  @Override
  protected void bindData() {
    // The title and content come from the map; the image is the bean's own.
    if (map != null) {
      titleTv.setText(map.getTitle());
      coutentTv.setText(map.getSubtitle());
    }
    String imgStr = bean.getImg();
    // A null or empty image URL leaves the ImageView as laid out instead of asking Glide to load
    // nothing.
    if (!TextUtils.isEmpty(imgStr)) {
      Glide.with(getContext()).load(imgStr).into(img);
    }
  }

  @Override
  protected void onCardClick() {
    startActivity(TaisuiActivity.class, null);
  }
}
