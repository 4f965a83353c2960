/*
 * Home card that shows the map's count through the text_already_be_name_un string and spells the
 * user's real name one character per text view. It picks the three-slot or the four-slot row by
 * the name's length. A tap opens NameUnStartActivity with an int "type" extra of 1.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnStartActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.JustifyFontTextView;

//无名小测
public class UnNameChildCard extends BaseHomeCard {

  @BindView(R.id.name_child_count)
  TextView nameChildCount;
  @BindView(R.id.cons4)
  ConstraintLayout cons4;
  @BindView(R.id.cons3)
  ConstraintLayout cons3;
  @BindView(R.id.img_thr)
  ImageView img_thr;


  @BindView(R.id.leftTv)
  JustifyFontTextView leftTv;
  @BindView(R.id.centerTv)
  JustifyFontTextView centerTv;
  @BindView(R.id.rightTv)
  JustifyFontTextView rightTv;

  @BindView(R.id.leftTv2)
  JustifyFontTextView leftTv2;
  @BindView(R.id.centerTv2)
  JustifyFontTextView centerTv2;
  @BindView(R.id.rightTv2)
  JustifyFontTextView rightTv2;
  @BindView(R.id.txt_fou2)
  JustifyFontTextView txt_fou2;


  public UnNameChildCard(View view, int mIsShow, CardInfoBean bean) {
    super(view, mIsShow, bean);
  }

  @Override
  protected void bindData() {
    // Needs both the bean and its map; the count is the only argument to the format string.
    nameChildCount.setText(getContext().getString(R.string.text_already_be_name_un, bean.getMap().getCount()));

    // Lengths other than 2, 3 or 4 leave every slot and row as laid out.
    String realName = UserUtil.getRealName();
    // Two characters: img_thr and the middle slot are hidden, and the characters go to the left
    // and right slots of the three-slot row.
    if (realName.length() == 2) {//两个字的时候
      img_thr.setVisibility(View.GONE);
      centerTv.setVisibility(View.GONE);
      leftTv.setText(realName.charAt(0) + "");
      rightTv.setText(realName.charAt(1) + "");
    } else if (realName.length() == 3) {//三个字的时候
      leftTv.setText(realName.charAt(0) + "");
      centerTv.setText(realName.charAt(1) + "");
      rightTv.setText(realName.charAt(2) + "");
    } else if (realName.length() == 4) {//四个字的时候
      cons4.setVisibility(View.VISIBLE);
      cons3.setVisibility(View.GONE);
      leftTv2.setText(realName.charAt(0) + "");
      centerTv2.setText(realName.charAt(1) + "");
      rightTv2.setText(realName.charAt(2) + "");
      txt_fou2.setText(realName.charAt(3) + "");
    }
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void onCardClick() {
    Intent intent = new Intent();
    intent.putExtra("type", 1);
    startActivity(NameUnStartActivity.class, intent);
  }

}
