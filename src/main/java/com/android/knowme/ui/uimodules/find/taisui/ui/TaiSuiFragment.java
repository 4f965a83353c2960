/*
 * Supplies the fragment_taisui layout to BaseFragment and adds no behaviour of its own.
 */
package com.android.knowme.ui.uimodules.find.taisui.ui;

import com.android.knowme.R;
import com.android.mymvp.base.BaseFragment;

public class TaiSuiFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taisui;
    }
}
