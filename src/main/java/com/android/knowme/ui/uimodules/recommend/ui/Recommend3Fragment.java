/*
 * Hosts RecommendFragment in the R.id.frag container through the child fragment manager, and calls
 * showFragment again on every resume rather than once at creation.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.recommend.RecommendFragment;
import com.android.mymvp.base.BaseFragment;

public class Recommend3Fragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend3;
    }

    @Override
    public void onResume() {
        super.onResume();
        showFragment(getChildFragmentManager(), RecommendFragment.class, R.id.frag, null);
    }
}
