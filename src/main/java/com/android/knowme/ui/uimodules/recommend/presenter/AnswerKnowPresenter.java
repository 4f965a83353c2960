/*
 * Fetches answer lists, answer pages, know-count updates and user additions for the topic-answer
 * view, using the FateDataModel returned by getInstance. Each public method fills a map from
 * getParams, sends it with the tag from getRequestTag, and an anonymous ApiCallback forwards
 * either the result or the failure message to the view. Every callback checks the view for null
 * first, so a reply that arrives while no view is set is dropped.
 */
package com.android.knowme.ui.uimodules.recommend.presenter;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.ApiContracts.RecommendContracts;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.mine.AnswerKnowBean;
import com.android.knowme.data.entity.recommend.today.AnswerKnowEntity;
import com.android.knowme.data.entity.recommend.today.UpdateKnowCount;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class AnswerKnowPresenter extends BasePresenter<RecommendContracts.TopIcView> implements RecommendContracts.TopIcPresenter {
    /**
     * Narrows the base model to FateDataModel. createModel supplies one, and any other model type
     * would fail this cast with ClassCastException.
     */
    @Override
    public FateDataModel getModel() {
        return (FateDataModel) super.getModel();
    }

    /**
     * Supplies the model that the base presenter keeps, the same instance that getDataManager
     * returns.
     */
    @Override
    public BaseModel createModel() {
        return getDataManager();
    }

    public FateDataModel getDataManager() {
        return FateDataModel.getInstance();
    }

    /**
     * Sends artId under the key page, along with the logged-in customer id from UserUtil. Success
     * goes to showTopIcAnswer; failure goes to showTopIcError with the throwable's message, which
     * can be null.
     */
    @Override
    public void loadTopIcs(int artId) {
        Map map = getParams();
        map.put("page", artId);
        map.put("customerId", UserUtil.getCustomerId());
        getModel().getAnswerKnowList(getRequestTag(), map, new ApiCallback<AnswerKnowEntity>() {
            @Override
            public void onCallSuccessful(AnswerKnowEntity data) {
                if (view != null) {
                    view.showTopIcAnswer(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showTopIcError(cause.getMessage());
                }
            }
        });
    }

    /**
     * Unlike loadTopIcs, the customer id here is the caller's userId rather than the one from
     * UserUtil. knowId travels under the key page, and the AnswerKnowBean reply is shown through
     * showTopIcAnswerBean.
     */
    @Override
    public void loadTopIcPage(String userId, int knowId) {
        Map map = getParams();
        map.put("page", knowId);
        map.put("customerId", userId);
        getModel().getAnswerKnowBean(getRequestTag(), map, new ApiCallback<AnswerKnowBean>() {
            @Override
            public void onCallSuccessful(AnswerKnowBean data) {
                if (view != null) {
                    view.showTopIcAnswerBean(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showTopIcError(cause.getMessage());
                }
            }
        });
    }

    /**
     * userId is the one key added here, sent as artId to updateKnowCount. The returned count goes
     * to showTopIcKnowCount.
     */
    @Override
    public void loadTopIcDetail(String userId) {
        Map map = getParams();
        map.put("artId", userId);
        getModel().updateKnowCount(getRequestTag(), map, new ApiCallback<UpdateKnowCount>() {
            @Override
            public void onCallSuccessful(UpdateKnowCount data) {
                if (view != null) {
                    view.showTopIcKnowCount(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showTopIcError(cause.getMessage());
                }
            }
        });
    }

    /**
     * Adds three keys (knowId as artId, userId as customerId and mobile as genre). The AddUser
     * reply from addUserSimple goes to showTopIcUser.
     */
    @Override
    public void searchTopIc(String userId, String knowId, String mobile) {
        Map map = getParams();
        map.put("artId", knowId);
        map.put("customerId", userId);
        map.put("genre", mobile);
        getModel().addUserSimple(getRequestTag(), map, new ApiCallback<AddUser>() {
            @Override
            public void onCallSuccessful(AddUser data) {
                if (view != null) {
                    view.showTopIcUser(data);
                }
            }

            @Override
            public void onCallFailed(Throwable cause) {
                if (view != null) {
                    view.showTopIcError(cause.getMessage());
                }
            }
        });
    }
}
