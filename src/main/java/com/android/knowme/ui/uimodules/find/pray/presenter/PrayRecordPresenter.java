/*
 * Backs the official prayer screen with three requests on FateDataModel. loadOfficialPrayPage
 * fetches PrayInfo for one bless entry, submitOfficialPray sends a praise with a count and text,
 * and loadOfficialPray fetches the OfficialPrayRecord for a customer. Each builds its map from
 * getParams(), routes success to the matching OfficialPrayView method and failure to
 * showOfficialError. Each also skips the view when it is null and releases the map in both
 * branches. None of the three reads state left by another, so they can run in any order.
 */
package com.android.knowme.ui.uimodules.find.pray.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.OfficialPrayRecord;
import com.android.knowme.data.entity.find.pray.Praise;
import com.android.knowme.data.entity.find.pray.PrayInfo;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class PrayRecordPresenter extends BasePresenter<ApiContracts.PrayContracts.OfficialPrayView> implements ApiContracts.PrayContracts.OfficialPrayPresenter {
    @Override
    public BaseModel createModel() {
        return getDataModel();
    }


    /**
     * createModel returns this, so the getModel() casts in the methods below resolve to
     * FateDataModel.getInstance().
     */
    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }

    /**
     * Uses the same getPrayInfo request as BlessPresenter.shareBless but adds customerId, so the
     * map holds blessId, customerId and blessIndex. The PrayInfo reply goes to showOfficialInfo.
     */
    @Override
    public void loadOfficialPrayPage(int blessId, String customerId, int blessIndex) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("customerId", customerId);
        params.put("blessIndex", blessIndex);
        ((FateDataModel) getModel()).getPrayInfo(getRequestTag(), params, new ApiCallback<PrayInfo>() {
            @Override
            public void onCallSuccessful(PrayInfo data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.OfficialPrayView) view).showOfficialInfo(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.OfficialPrayView) view).showOfficialError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });

    }

    /**
     * blessId arrives as a String here, so it is put into the map as a String, while the other
     * methods in this class put an Integer. The other four keys and the getPraise request are the
     * same as in BlessPresenter.submitBless, and the Praise reply goes to showOfficialPraise.
     */
    @Override
    public void submitOfficialPray(String blessId, int count, int blessIndex, String customerId, String content) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("count", count);
        params.put("blessIndex", blessIndex);
        params.put("customerId", customerId);
        params.put("content", content);
        ((FateDataModel) getModel()).getPraise(getRequestTag(), params, new ApiCallback<Praise>() {
            @Override
            public void onCallSuccessful(Praise data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.OfficialPrayView) view).showOfficialPraise(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.OfficialPrayView) view).showOfficialError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Fetches the official record with only blessId and customerId; the OfficialPrayRecord is
     * passed to showOfficialRecord unchanged.
     */
    @Override
    public void loadOfficialPray(int blessId, String customerId) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("customerId", customerId);
        ((FateDataModel) getModel()).getOfficialPrayRecord(getRequestTag(), params, new ApiCallback<OfficialPrayRecord>() {
            @Override
            public void onCallSuccessful(OfficialPrayRecord data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.OfficialPrayView) view).showOfficialRecord(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.OfficialPrayView) view).showOfficialError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }


}
