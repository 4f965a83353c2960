/*
 * Serves the topic search view with topic details, topic lists (by search or by type) and two
 * per-user topic pages, each fetched through the FateDataModel from getInstance. Requests keyed by
 * topic alone send the logged-in customer id from UserUtil, while the two page requests take the
 * customer id from the caller. The three requests whose callbacks null-check the view also pass
 * their map to releaseParams after either outcome; search and follow call the view directly.
 * Failures in every method end in showTopicResult with the throwable's message.
 */
package com.android.knowme.ui.uimodules.recommend.presenter;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.ApiContracts.RecommendContracts;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * Presenter for topic screens; every request is tagged with getRequestTag() and builds its
 * parameters in a map from getParams().
 */
public class TopIcPresenter extends BasePresenter<RecommendContracts.TopicSearchView> implements RecommendContracts.TopicSearchPresenter {
    /**
     * Works only because createModel returns a FateDataModel; another model type would throw
     * ClassCastException.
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
     * topId is sent as page. The TopIcEntity goes to showTopic, and the map is released after the
     * view is updated, on both outcomes.
     */
    @Override
    public void loadTopicDetail(String topId) {
        Map map = getParams();
        map.put("page", topId);
        map.put("customerId", UserUtil.getCustomerId());
        getModel().getTopIc(getRequestTag(), map, new ApiCallback<TopIcEntity>() {
            @Override
            public void onCallSuccessful(TopIcEntity data) {
                super.onCallSuccessful(data);
                if (view != null) {
                    view.showTopic(data);
                }
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                if (view != null) {
                    view.showTopicResult(cause.getMessage());
                }
                releaseParams(map);
            }
        });
    }

    /**
     * Sends topId as type to getTopIcList, together with the logged-in customer id. The returned
     * list goes to showTopicList.
     */
    @Override
    public void searchTopic(String topId) {
        Map map = getParams();
        map.put("type", topId);
        map.put("customerId", UserUtil.getCustomerId());
        getModel().getTopIcList(getRequestTag(), map, new ApiCallback<TopIcListEntity>() {
            @Override
            public void onCallSuccessful(TopIcListEntity data) {
                // Requests are bound to the view's lifecycle, which ends before detach.
                view.showTopicList(data);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                view.showTopicResult(cause.getMessage());
            }
        });
    }

    /**
     * Uses the same request map as searchTopic but sends it to getTopIcListByType. Both methods
     * report through showTopicList and showTopicResult, so the view cannot tell which of the two
     * produced a result.
     */
    @Override
    public void followTopic(String topId) {
        Map map = getParams();
        map.put("type", topId);
        map.put("customerId", UserUtil.getCustomerId());
        getModel().getTopIcListByType(getRequestTag(), map, new ApiCallback<TopIcListEntity>() {
            @Override
            public void onCallSuccessful(TopIcListEntity data) {
                view.showTopicList(data);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                view.showTopicResult(cause.getMessage());
            }
        });
    }

    /**
     * Asks getPaidTopIcPage about the caller-supplied customer and topicId. On success only the
     * response's message is shown, through showTopicError; the rest of the entity is not passed
     * on.
     */
    @Override
    public void searchTopicPage(String userId, String topId) {
        Map map = getParams();
        map.put("customerId", userId);
        map.put("topicId", topId);
        getModel().getPaidTopIcPage(getRequestTag(), map, new ApiCallback<PayAleradyTopIcEntity>() {
            @Override
            public void onCallSuccessful(PayAleradyTopIcEntity data) {
                super.onCallSuccessful(data);
                if (view != null) {
                    view.showTopicError(data.getMsg());
                }
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                if (view != null) {
                    view.showTopicResult(cause.getMessage());
                }
                releaseParams(map);
            }
        });
    }

    /**
     * Uses the same keys as searchTopicPage but sends them to getTopIcListPage. On success only
     * the message from the TopIcListEntity is shown, through showTopicStatus.
     */
    @Override
    public void loadTopicPage(String userId, String topId) {
        Map map = getParams();
        map.put("customerId", userId);
        map.put("topicId", topId);
        getModel().getTopIcListPage(getRequestTag(), map, new ApiCallback<TopIcListEntity>() {
            @Override
            public void onCallSuccessful(TopIcListEntity data) {
                super.onCallSuccessful(data);
                if (view != null) {
                    view.showTopicStatus(data.getMsg());
                }
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable cause) {
                super.onCallFailed(cause);
                if (view != null) {
                    view.showTopicResult(cause.getMessage());
                }
                releaseParams(map);
            }
        });
    }
}
