/*
 * Sends the liked-name requests of the name view through FateDataModel: loading the list, removing
 * one name and creating a vote. Each method fills a map from getParams, starts one model call with
 * an ApiCallback, and in both callbacks first checks the view and then releases the map. Every
 * failure reaches showNameCreateError with the throwable's message while the view is still set.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.NameContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.CollectNameEntity;
import com.android.knowme.data.entity.name.NameCreateEntity;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * 喜欢的名字: list (naming/getCollectList), un-like (naming/delCollecName), vote of 2-10 names (naming/makeNameVote)
 */
public class MineNamePresenter extends BasePresenter<NameContracts.NameCreateView> implements NameContracts.NameCreatePresenter {

    @Override
    public BaseModel createModel() {
        return FateDataModel.getInstance();
    }

    @Override
    public void loadNameCreate(String customerId) {
        Map<String, Object> params = getParams();
        // Sends only customerId; the whole NameLikeName reply goes to showNameLike.
        params.put("customerId", customerId);
        ((FateDataModel) getModel()).getNameLike(getRequestTag(), params, new ApiCallback<NameLikeName>() {
            @Override
            public void onCallSuccessful(NameLikeName data) {
                if (view != null) {
                    view.showNameLike(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    view.showNameCreateError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * 取消喜欢的名字
     */
    @Override
    public void createNameWithStyle(String name, String customerId) {
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        // The name to remove goes under "name", the same key createNameWithSurname uses for its
        // list of names.
        params.put("name", name);
        ((FateDataModel) getModel()).getCollectNameList(getRequestTag(), params, new ApiCallback<CollectNameEntity>() {
            @Override
            public void onCallSuccessful(CollectNameEntity data) {
                if (view != null) {
                    // Only the reply's msg text is shown, as the result of the removal.
                    view.showNameCreateResult(data.getMsg());
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    view.showNameCreateError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * 创建投票, names: comma separated
     */
    @Override
    public void createNameWithSurname(String names, String customerId) {
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        // The comma-separated string is sent as one value; this code neither splits it nor checks
        // how many names it holds.
        params.put("name", names);
        ((FateDataModel) getModel()).createName(getRequestTag(), params, new ApiCallback<NameCreateEntity>() {
            @Override
            public void onCallSuccessful(NameCreateEntity data) {
                if (view != null) {
                    // Only state "1" counts as created and passes the whole entity; any other
                    // state goes to showNameCreateStatus as it is, so "0" gives
                    // showNameCreateStatus("0"), and a null state lands there too because
                    // "1".equals(null) is false.
                    if ("1".equals(data.getState())) {
                        view.showNameCreate(data);
                    } else {
                        view.showNameCreateStatus(data.getState());
                    }
                }
                // The map is released after the view call in either branch, so it is still filled
                // while the view reacts.
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    view.showNameCreateError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }
}
