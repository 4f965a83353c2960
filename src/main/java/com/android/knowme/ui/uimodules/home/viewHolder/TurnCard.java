/*
 * Home card that shows the map's count in one text view and opens TurnCardActivity with no extras
 * when tapped.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.home.ui.TurnCardActivity;

public class TurnCard extends BaseHomeCard {

  @BindView(R.id.text_count)
  TextView textCount;


  public TurnCard(View view, int mIsShow, CardInfoBean bean) {
    super(view, mIsShow, bean);
  }

  @Override
  protected void initView() {
    // With no bean or no map, the count text keeps its layout default.
    if(bean == null || bean.getMap() == null){
      return;
    }
    // Concatenating with an empty string turns the count into its decimal text before it is set.
    textCount.setText("" + bean.getMap().getCount());
  }

  @Override
  protected void onCardClick() {
    startActivity(TurnCardActivity.class, null);
  }

}
