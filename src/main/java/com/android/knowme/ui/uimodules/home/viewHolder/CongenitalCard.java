/*
 * Home-feed card that sends a tap either to MainActivity's report tab or to
 * CongenitalAllIntroduceActivity. The choice is made once, when listeners are set up, from the
 * card's map data.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;

import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.home.ui.CongenitalAllIntroduceActivity;

public class CongenitalCard extends BaseHomeCard {

    public CongenitalCard(View itemView, int viewType, CardInfoBean bean) {
        super(itemView, viewType, bean);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void initListener() {
        // Only an isReport of exactly 1 opens tab 2. A null bean, a null map or any other value
        // starts the introduction screen for a result with request code 999.
        if(bean!=null&&bean.getMap()!=null&& bean.getMap().getIsReport()==1)
            rootView.setOnClickListener(this::openReportTab);
        else {

            bindClickToActivityForResult(CongenitalAllIntroduceActivity.class, 999, null);
        }
    }
    private void openReportTab(View view) {
        if(getContext() instanceof MainActivity){
            ((MainActivity)getContext()).setCurrentTab(2);
        }
    }

    @Override
    protected void initView() {

    }
}
