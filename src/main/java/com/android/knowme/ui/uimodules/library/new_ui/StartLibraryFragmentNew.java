/*
 * Start page of the library section whose button and a second view both open SelectActivity.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.mymvp.base.BaseFragment;
import com.android.utils.system.ImmersionModeUtil;

public class StartLibraryFragmentNew extends BaseFragment {
    @BindView(R.id.btn)
    TextView btn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_library_start_new;
    }

    @Override
    protected void initView() {
        super.initView();
        // Applies the status bar setting to the host activity each time the view is set up.
        ImmersionModeUtil.setStatusBar(getActivity(), false, false);
    }

    /**
     * The same handler serves both ids, so either tap opens SelectActivity with no extras.
     */
    @OnClick({R.id.btn, R.id.view})
    public void onViewClicked() {
        startActivity(SelectActivity.class,null);
    }
}
