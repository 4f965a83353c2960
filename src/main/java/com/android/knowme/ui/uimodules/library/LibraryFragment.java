/*
 * Library tab host fragment. It inflates fragment_library and, on every resume, asks the inherited
 * showFragment helper to place StartLibraryFragmentNew in the libraryFrag container.
 */
package com.android.knowme.ui.uimodules.library;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.library.new_ui.StartLibraryFragmentNew;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseFragment;

public class LibraryFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_library;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Either isFir result leads to the same child fragment class and the same container, with
        // no arguments.
        if (UserUtil.isFir() == 0) {
            showFragment(getChildFragmentManager(), StartLibraryFragmentNew.class, R.id.libraryFrag, null);
        } else {
            showFragment(getChildFragmentManager(), StartLibraryFragmentNew.class, R.id.libraryFrag, null);
        }
    }
}
