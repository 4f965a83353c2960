/*
 * Shows the activity_strategy layout under a red toolbar with a fixed title, and its back button
 * closes the page.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

public class ActivityStrategyActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Replaces only the toolbar's top padding, with the value from SystemUtils.getStateBar2,
        // and keeps the other three paddings. This follows the status bar setup on the line above.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // An eight-digit ARGB value whose leading FF makes the color fully opaque.
        toolbar.setBackgroundColor(Color.parseColor("#FFCE1515"));
        toolbarTitle.setText("活动攻略");
    }

    @Override
    protected void loadData() {
        // The back button simply finishes the activity, and there is no result to return.
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy;
    }
}
