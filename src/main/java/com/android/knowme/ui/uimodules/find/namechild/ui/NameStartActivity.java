/*
 * Starting page of the naming flow. It sets up the toolbar the same way as the recommendation page
 * and routes three button clicks to other pages. btnNext opens NameInfoActivity, name_start_btn
 * opens NameRecommendActivity and txt_edit opens NameHistoryActivity, each started with no extras.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

/**
 * desc: 取名开始页
 */
public class NameStartActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_start;
    }

    /**
     * These three ids must match the views that NameStartActivity_ViewBinding wires to this
     * method; a view with any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.btnNext, R.id.name_start_btn, R.id.txt_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                //下一步
                startActivity(NameInfoActivity.class, null);
                break;
            case R.id.name_start_btn:
                startActivity(NameRecommendActivity.class, null);
                break;
            case R.id.txt_edit:
                //历史
               startActivity(NameHistoryActivity.class, null);
                break;
        }
    }
}
