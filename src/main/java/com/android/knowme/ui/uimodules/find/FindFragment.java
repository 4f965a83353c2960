/*
 * Shows a page of entry tiles, each meant to open a feature screen. The view binder fills the
 * annotated fields and sends taps on the seven tiles to onClick. onClick maps the tapped view's id
 * to an activity class and passes it to the inherited startActivity. initView runs after the
 * fields are bound: it pads the top of the scrolling container by the status-bar height and sets
 * the opacity of two tiles from the alpha field.
 */
package com.android.knowme.ui.uimodules.find;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameStartActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnStartActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.PrayActivity;
import com.android.knowme.ui.uimodules.find.taisui.ui.TaisuiActivity;
import com.android.knowme.ui.uimodules.find.time.ui.TimeManagementActivity;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseFragment;

public class FindFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    NestedScrollView toolbar;
    @BindView(R.id.name_child_btn)
    ConstraintLayout nameChildBtn;
    @BindView(R.id.time_btn)
    ConstraintLayout timeBtn;
    @BindView(R.id.pray_btn)
    ConstraintLayout prayBtn;
    @BindView(R.id.jiename_btn)
    ConstraintLayout jienameBtn;
    @BindView(R.id.taisui_btn)
    ConstraintLayout taisuiBtn;
    @BindView(R.id.jiemeng_btn)
    ConstraintLayout jiemengBtn;
    @BindView(R.id.xingzuo_btn)
    ConstraintLayout xingzuoBtn;


    /**
     * Opacity given to the last two tiles in initView. 1.0f leaves them fully opaque, while a
     * value such as 0.5f would dim them to half.
     */
    private float alpha = 1.0f;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }


    @Override
    protected void initView() {

        //设置沉浸状态栏
        int statuHeight = SystemUtils.getStateBar2(getContext());
        // Only the top padding changes; the left, right and bottom values are read back and passed
        // through, so the layout's own padding is kept. Calling this again replaces the top value
        // rather than adding to it.
        toolbar.setPadding(toolbar.getPaddingLeft(), statuHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        jiemengBtn.setAlpha(alpha);
        xingzuoBtn.setAlpha(alpha);


    }


    @OnClick({R.id.name_child_btn, R.id.time_btn, R.id.pray_btn, R.id.jiename_btn, R.id.taisui_btn, R.id.jiemeng_btn, R.id.xingzuo_btn})
    @Override
    public void onClick(View v) {

        // Any id without a case here falls to default, and no activity is started.
        switch (v.getId()) {
            case R.id.name_child_btn:
                // The first two destinations get an empty Intent and the rest get null;
                // startActivity has to accept both.
                startActivity(NameStartActivity.class, new Intent());
                break;
            case R.id.time_btn:
                startActivity(TimeManagementActivity.class, new Intent());
                break;
            case R.id.pray_btn:
                startActivity(PrayActivity.class, null);
                break;
            case R.id.jiename_btn:
                startActivity(NameUnStartActivity.class, null);
                break;
            case R.id.taisui_btn:
                startActivity(TaisuiActivity.class, null);
                break;
            default:
                break;
        }
    }


}
