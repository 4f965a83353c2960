/*
 * Serves the own-pray view with several data sets, each through one FateDataModel call from
 * getInstance: TodayYou data, a topic, home doubts, the top-week list, the user's pray records, an
 * entropy entry and answers; it also updates a know count. Every method except loadPrayOwn builds
 * its request map from getParams, and several add the logged-in customer id from UserUtil. Each
 * callback that touches the view checks it for null before forwarding data or a failure message
 * through showOwnError. Only loadPrayOwnDetail passes its map to releaseParams, which it does
 * after either outcome.
 */
package com.android.knowme.ui.uimodules.recommend.presenter;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.entity.find.pray.MyPrayList;
import com.android.knowme.data.entity.recommend.today.AnswerKnowEntity;
import com.android.knowme.data.entity.recommend.today.EntropyEntity;
import com.android.knowme.data.entity.recommend.today.HomeDoubtEntity;
import com.android.knowme.data.entity.recommend.today.TodayYou;
import com.android.knowme.data.entity.recommend.today.TopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopWeekEntity;
import com.android.knowme.data.entity.recommend.today.UpdateKnowCount;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class TodayPresenter extends BasePresenter<PrayContracts.PrayOwnView> implements PrayContracts.PrayOwnPresenter {
    /**
     * The cast relies on createModel handing the base class a FateDataModel; any other type throws
     * ClassCastException here.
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
     * Sends no parameter map. On success the view's onPrayOwnLoading is called, and on failure
     * onPrayOwnLoaded is called. The TodayYou result reaches only the base callback.
     */
    @Override
    public void loadPrayOwn() {
        getModel().getTodayYou(getRequestTag(), new ApiCallback<TodayYou>() {
            @Override
            public void onCallSuccessful(TodayYou data) {
                super.onCallSuccessful(data);
                if (view != null) {
                    view.onPrayOwnLoading();
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                if (view != null) {
                    view.onPrayOwnLoaded();
                }
            }
        });
    }

    /**
     * prayId travels as page beside the logged-in customer id. The TopIcEntity goes to
     * showOwnTopIc, and the map is released once either outcome has been shown.
     */
    @Override
    public void loadPrayOwnDetail(String prayId) {
        Map map = getParams();
        map.put("page", prayId);
        map.put("customerId", UserUtil.getCustomerId());
        getModel().getTopIc(getRequestTag(), map, new ApiCallback<TopIcEntity>() {
            @Override
            public void onCallSuccessful(TopIcEntity data) {
                super.onCallSuccessful(data);
                if (view != null) {
                    view.showOwnTopIc(data);
                }
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                if (view != null) {
                    view.showOwnError(cause.getMessage());
                }
                releaseParams(map);
            }
        });
    }

    /**
     * talentId is sent as type, together with the logged-in customer id. The HomeDoubtEntity reply
     * goes to showOwnDoubt; no super call runs in either callback here.
     */
    @Override
    public void sharePrayOwn(String talentId) {
        Map map = getParams();
        map.put("type", talentId);
        map.put("customerId", UserUtil.getCustomerId());
        getModel().getHomeDoubt(getRequestTag(), map, new ApiCallback<HomeDoubtEntity>() {
            @Override
            public void onCallSuccessful(HomeDoubtEntity data) {
                if (view != null) {
                    view.showOwnDoubt(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showOwnError(cause.getMessage());
                }
            }
        });
    }

    /**
     * The request carries only the logged-in customer id, sent to getTopWeek, and the result is
     * shown with showOwnTopWeek.
     */
    @Override
    public void deletePrayOwn(String userId) {
        Map map = getParams();
        map.put("customerId", UserUtil.getCustomerId());
        getModel().getTopWeek(getRequestTag(), map, new ApiCallback<TopWeekEntity>() {
            @Override
            public void onCallSuccessful(TopWeekEntity data) {
                super.onCallSuccessful(data);
                if (view != null) {
                    view.showOwnTopWeek(data);
                }
            }

            // A failure here reaches only the base callback; the view is not told about it.
            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
            }
        });
    }

    /**
     * Requests pray records using the map from getParams, with no keys added in this method. The
     * MyPrayList goes to showMyPrayOwn.
     */
    @Override
    public void followPrayOwn(String prayId) {
        Map map = getParams();
        getModel().getMyPrayRecords(getRequestTag(), map, new ApiCallback<MyPrayList>() {
            @Override
            public void onCallSuccessful(MyPrayList data) {
                super.onCallSuccessful(data);
                if (view != null) {
                    view.showMyPrayOwn(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                if (view != null) {
                    view.showOwnError(cause.getMessage());
                }
            }
        });
    }

    /**
     * Here the customer id comes from the caller as prayId rather than from UserUtil, and natalId
     * is sent as natalChartId. The EntropyEntity goes to showOwnEntropy.
     */
    @Override
    public void loadPrayOwnPage(String prayId, String natalId) {
        Map map = getParams();
        map.put("customerId", prayId);
        map.put("natalChartId", natalId);
        getModel().getEntropy(getRequestTag(), map, new ApiCallback<EntropyEntity>() {
            @Override
            public void onCallSuccessful(EntropyEntity data) {
                super.onCallSuccessful(data);
                if (view != null) {
                    view.showOwnEntropy(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                if (view != null) {
                    view.showOwnError(cause.getMessage());
                }
            }
        });
    }

    /**
     * Fetches answers through getAnswerKnow with no keys added to the map. The result goes to
     * showOwnAnswer.
     */
    @Override
    public void unfollowPrayOwn(String ownId) {
        Map map = getParams();
        getModel().getAnswerKnow(getRequestTag(), map, new ApiCallback<AnswerKnowEntity>() {
            @Override
            public void onCallSuccessful(AnswerKnowEntity data) {
                if (view != null) {
                    view.showOwnAnswer(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showOwnError(cause.getMessage());
                }
            }
        });
    }

    /**
     * Matches loadTopIcDetail in AnswerKnowPresenter: userId goes out as artId to updateKnowCount,
     * and the reply is shown with showOwnKnowCount.
     */
    @Override
    public void reportPrayOwn(String userId) {
        Map map = getParams();
        map.put("artId", userId);
        getModel().updateKnowCount(getRequestTag(), map, new ApiCallback<UpdateKnowCount>() {
            @Override
            public void onCallSuccessful(UpdateKnowCount data) {
                if (view != null) {
                    view.showOwnKnowCount(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showOwnError(cause.getMessage());
                }
            }
        });
    }
}
