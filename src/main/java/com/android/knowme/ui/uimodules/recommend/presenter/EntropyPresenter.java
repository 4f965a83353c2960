/*
 * Drives the entropy screen through the FateDataModel from getInstance: it loads entropy details
 * and lists, submits an entropy reduction, adds user info and records, and fetches entropy
 * content. Each method builds a map from getParams, sends it tagged with getRequestTag, and routes
 * the reply to the matching view method; every failure reports its message through
 * showEntropyStatus. A successful reduction also sets the static HomeFragment.restorePending flag,
 * state this presenter shares with the home screen. The last three methods null-check the view and
 * pass their map to releaseParams on both outcomes.
 */
package com.android.knowme.ui.uimodules.recommend.presenter;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.ApiContracts.RecommendContracts;
import com.android.knowme.data.entity.home.GetEntropyContentBean;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.android.knowme.ui.uimodules.home.HomeFragment;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class EntropyPresenter extends BasePresenter<RecommendContracts.EntropyView> implements RecommendContracts.EntropyPresenter {
    /**
     * Casts the base model to FateDataModel, which is the type createModel returns.
     */
    @Override
    public FateDataModel getModel() {
        return (FateDataModel) super.getModel();
    }

    @Override
    public BaseModel createModel() {
        return getDataManager();
    }

    public FateDataModel getDataManager() {
        return FateDataModel.getInstance();
    }

    /**
     * marketId is sent as customerId, and the detail reply goes to showEntropyDetail.
     */
    @Override
    public void loadEntropy(String marketId) {
        Map map = getParams();
        map.put("customerId", marketId);
        getModel().getEntropyDetail(getRequestTag(), map, new ApiCallback<EntropyDetailEntity>() {
            @Override
            public void onCallSuccessful(EntropyDetailEntity data) {
                view.showEntropyDetail(data);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                view.showEntropyStatus(cause.getMessage());
            }
        });
    }

    /**
     * Submits a reduction with strategyId as content and prayId as entropy. The returned
     * EntropyDetailEntity is not shown; only a fixed success message is.
     */
    @Override
    public void loadEntropyDetail(String marketId, String strategyId, String prayId) {
        Map map = getParams();
        map.put("customerId", marketId);
        map.put("content", strategyId);
        map.put("entropy", prayId);
        getModel().getEntropyDetailPage(getRequestTag(), map, new ApiCallback<EntropyDetailEntity>() {
            @Override
            public void onCallSuccessful(EntropyDetailEntity data) {
                super.onCallSuccessful(data);
                // Because this field is static, the flag outlives this presenter. It is set on
                // every successful reduction, after the base callback and before the view is told.
                HomeFragment.restorePending = true;
                // The fixed success text is delivered through showEntropyError, whereas failures
                // in this class go to showEntropyStatus.
                view.showEntropyError("熵减成功");
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                view.showEntropyStatus(cause.getMessage());
            }
        });
    }

    /**
     * Sends date under date and entropyId under page, for the customer given as marketId. The
     * resulting list goes to showEntropyList.
     */
    @Override
    public void shareEntropy(String marketId, String date, String entropyId) {
        Map map = getParams();
        map.put("customerId", marketId);
        map.put("date", date);
        map.put("page", entropyId);
        getModel().getEntropyList(getRequestTag(), map, new ApiCallback<EntropyListEntity>() {
            @Override
            public void onCallSuccessful(EntropyListEntity data) {
                super.onCallSuccessful(data);
                view.showEntropyList(data);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                view.showEntropyStatus(cause.getMessage());
            }
        });
    }

    /**
     * Adds user info with levelId as content. Both callbacks capture the map so it can be handed
     * to releaseParams once either kind of reply has been shown.
     */
    @Override
    public void loadEntropyPage(String mktStageId, String levelId) {
        Map map = getParams();
        map.put("customerId", mktStageId);
        map.put("content", levelId);
        getModel().addUserInfo(getRequestTag(), map, new ApiCallback<AddUser>() {
            @Override
            public void onCallSuccessful(AddUser data) {
                if (view != null) {
                    view.showEntropyUser(data);
                }
                // The map is handed back here, not right after addUserInfo returns, so it stays
                // untouched until the reply arrives.
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showEntropyStatus(cause.getMessage());
                }
                releaseParams(map);
            }
        });
    }

    /**
     * Same shape as loadEntropyPage, but it posts to addUserRecord and the AddUser reply goes to
     * showEntropyUserAlt instead of showEntropyUser.
     */
    @Override
    public void commentEntropy(String recordId, String userId) {
        Map map = getParams();
        map.put("customerId", recordId);
        map.put("content", userId);
        getModel().addUserRecord(getRequestTag(), map, new ApiCallback<AddUser>() {
            @Override
            public void onCallSuccessful(AddUser data) {
                if (view != null) {
                    view.showEntropyUserAlt(data);
                }
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showEntropyStatus(cause.getMessage());
                }
                releaseParams(map);
            }
        });
    }

    /**
     * recordId is the one key added, as genre. The GetEntropyContentBean reply goes to
     * showEntropyContent, and the map is released on either outcome.
     */
    @Override
    public void likeEntropy(String recordId) {
        Map map = getParams();
        map.put("genre", recordId);

        getModel().getEntropyContent(getRequestTag(), map, new ApiCallback<GetEntropyContentBean>() {
            @Override
            public void onCallSuccessful(GetEntropyContentBean data) {
                if (view != null) {
                    view.showEntropyContent(data);
                }

                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showEntropyStatus(cause.getMessage());
                }

                releaseParams(map);
            }
        });
    }
}
