package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;

import com.android.knowme.data.entity.home.CardInfoBean;

/**
 * 动态熵：shows the entropy card of the day (title, text, picture) as BirthdayCard does, in its own
 * layout; ButterKnife binds it through BirthdayCard_ViewBinding.
 */
public class EntropyCard extends BirthdayCard {

  /**
   * This class declares no fields of its own. Its layout must still provide title, coutent and img
   * for the inherited binding.
   */
  public EntropyCard(View view, int mIsShow, CardInfoBean bean) {
    super(view, mIsShow, bean);
  }
}
