/*
 * Home-feed greeting card. WelcomeCard_ViewBinding injects the welcome_name TextView, and bindData
 * fills it with the user's real name through the text_hello format string.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.utils.app.UserUtil;

public class WelcomeCard extends BaseHomeCard {
    @BindView(R.id.welcome_name)
    TextView welcomeName;

    public WelcomeCard(View itemView, int viewType, CardInfoBean bean) {
        super(itemView, viewType, bean);
    }

    @Override
    protected void bindData() {
        // welcomeName must already be bound when bindData runs; otherwise setText throws a
        // NullPointerException.
        String userFirstName=UserUtil.getRealName();
        welcomeName.setText(getContext().getString(R.string.text_hello,userFirstName));
    }

    private void initEvent() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void refresh() {

    }
}
