/*
 * Shows an EssInfo record in a list. loadData reads an id from the fragment arguments, shows a
 * loading state and asks the presenter to fetch the data. The presenter answers through showEss or
 * showEssError. A response with state "1" gets a fresh adapter on the RecyclerView; any other
 * outcome shows an error view whose retry reloads with the same id.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.EssInfo;
import com.android.knowme.ui.uimodules.library.presenter.EssPresenter;
import com.android.knowme.ui.uimodules.library.adapter.EssInfoRecAdapter;
import com.android.mymvp.base.BaseLoadingFragment;
import com.android.mymvp.base.api.MvpView;

public class EssInfoFragment extends BaseLoadingFragment implements ApiContracts.LibraryContracts.LibraryEssView {
    @BindView(R.id.rec)
    RecyclerView rec;
    private EssInfoRecAdapter adapter;
    /**
     * Set in loadData and reused by the adapter and by every retry; stays 0 if loadData found no
     * arguments.
     */
    private int natalId;

    @Override
    public ApiContracts.LibraryContracts.LibraryEssPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void loadData() {
        Bundle arguments = getArguments();
        // Without arguments nothing is requested and no loading view is shown.
        if (arguments != null) {
            setLoadingBackgroundColorName("#EBEBEB", rec);
            showLoadingMode(2);
            // Bundle.getInt yields 0 when "natalId" is absent; the next line sends the id as text,
            // so 42 becomes "42".
            natalId = arguments.getInt("natalId");
            ((ApiContracts.LibraryContracts.LibraryEssPresenter) presenter).loadEss(natalId + "");
        }
    }

    @Override
    public void showEss(EssInfo data) {
        // Success needs a non-null body with state "1". A null body or any other state goes to the
        // retry view, passing the server message when there is one.
        if (null != data && data.getState().equals("1")) {
            // The layout manager and adapter are replaced on each successful response, so a retry
            // rebuilds the list rather than updating it.
            rec.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new EssInfoRecAdapter(data, getActivity(),natalId);
            rec.setAdapter(adapter);
            hideLoading();
        } else {
            showRetryMessage(data != null ? data.getMsg() : null);
        }
    }


    private void showRetryMessage(String msg) {

        // The retry action restarts loading with the same natalId kept from loadData.
        showErrorWithRetryIcon(msg, () -> {
            showLoadingInContainer(2, rec);
            ((ApiContracts.LibraryContracts.LibraryEssPresenter) presenter).loadEss(natalId + "");
        }, R.drawable.ic_no_net);
    }


    @Override
    public void showEssError(String message) {
        // Presenter-reported errors use the same retry screen as a non-success state.
        showRetryMessage(message);
    }

    /**
     * Each call builds a new presenter; getPresenter is the one caller shown.
     */
    public ApiContracts.LibraryContracts.LibraryEssPresenter createPresenter() {

        return new EssPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ess_info;
    }
}
