/*
 * Sends the liked-topic requests of the topic detail view through FateDataModel. Each public
 * method builds its map with the params helper, starts one model call and passes a ViewCallback
 * holding that map, whose show override picks the view method for the reply. showFailure is
 * overridden once for all four calls.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * 我关注的话题: list (topic/getTopicCollect), answer (topic/getTopicAnswer), collect (topic/collectTopic),
 * un-collect (topic/cancelTopicCollect). Un-collect success goes to showTopIcError, collect success to
 * showTopIcResult, failures to showTopIcStatus.
 */
public class MineLikedTopicPresenter extends BasePresenter<PrayContracts.TopIcDetailView> implements PrayContracts.TopIcDetailPresenter {

    @Override
    public BaseModel createModel() {
        return FateDataModel.getInstance();
    }

    @Override
    protected void showFailure(String message) {
        view.showTopIcStatus(message);
    }

    /**
     * Takes a map from getParams and adds customerId; topicId is added only when not null, so
     * loadTopIcDetailComments, which passes null, sends customerId alone and no null topicId
     * entry.
     */
    private Map<String, Object> params(String customerId, String topicId) {
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        if (topicId != null) {
            params.put("topicId", topicId);
        }
        return params;
    }

    @Override
    public void loadTopIcDetailComments(String customerId) {
        // Only customerId is sent; the reply goes to showLikedTopIcs as a whole.
        Map<String, Object> params = params(customerId, null);
        ((FateDataModel) getModel()).getLikeTopIcList(getRequestTag(), params, new ViewCallback<LikeTopIcListEntity>(params) {
            @Override
            protected void show(LikeTopIcListEntity data) {
                view.showLikedTopIcs(data);
            }
        });
    }

    @Override
    public void loadTopIcComments(String customerId, String topicId) {
        Map<String, Object> params = params(customerId, topicId);
        ((FateDataModel) getModel()).getPaidTopIcPage(getRequestTag(), params, new ViewCallback<PayAleradyTopIcEntity>(params) {
            @Override
            protected void show(PayAleradyTopIcEntity data) {
                // Only the reply's msg text reaches the view, not the rest of the entity.
                view.showTopIcError(data.getMsg());
            }
        });
    }

    @Override
    public void postTopIcComment(String topicId, String natalChartId, String customerId) {
        Map<String, Object> params = params(customerId, topicId);
        // natalChartId is added after the helper, so this request carries three keys: customerId,
        // topicId and natalChartId.
        params.put("natalChartId", natalChartId);
        ((FateDataModel) getModel()).getTopIcDetailPage(getRequestTag(), params, new ViewCallback<TopIcDetailEntity>(params) {
            @Override
            protected void show(TopIcDetailEntity data) {
                view.showTopIcDetail(data);
            }
        });
    }

    @Override
    public void likeTopIc(String customerId, String topicId) {
        Map<String, Object> params = params(customerId, topicId);
        ((FateDataModel) getModel()).getTopIcListPage(getRequestTag(), params, new ViewCallback<TopIcListEntity>(params) {
            @Override
            protected void show(TopIcListEntity data) {
                // As in loadTopIcComments, the view gets only the msg text of the reply.
                view.showTopIcResult(data.getMsg());
            }
        });
    }
}
