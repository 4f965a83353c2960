package com.android.knowme.ui.uimodules.find.namechild.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.knowme.R;

/**
 * Static preview page of one name tier, shown in a pager of NameUnLibraryActivity.
 */
public class HomeThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The pager adds the view itself, and the root's
        // layout attributes are not applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.activity_name_looper_three, null);
    }
}
