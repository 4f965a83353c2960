/*
 * Handles two relation requests for one RelationView. followUser asks for a page of a user's
 * relations of a given type and shows the UserRelationEntity through showRelations. loadRelations
 * sends a single relationId to getCommonResult and reports only the reply's message, choosing the
 * view method by state. Failures of either request go to showFollowResult with the throwable's
 * message, and both callbacks of each request release the params map.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.CommenResEntity;
import com.android.knowme.data.entity.own.UserRelationEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * 好友关系
 */
public class RelationPresenter  extends BasePresenter<PrayContracts.RelationView> implements PrayContracts.RelationPresenter {

    @Override
    public BaseModel createModel() {
        return getService();
    }


    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }

    /**
     * The userId argument is sent as customerId; type and page pass through unchanged, and no
     * state check is made on the reply.
     */
    @Override
    public void followUser(String userId, String type, int page) {
        Map<String, Object> params = getParams();
        params.put("customerId",userId);
        params.put("type",type);
        params.put("page",page);

        ((FateDataModel) getModel()).getUserRelations(getRequestTag(), params, new ApiCallback<UserRelationEntity>() {

            public void handleRelations(UserRelationEntity listEntity) {
                super.onCallSuccessful(listEntity);

                if (view != null) {
                    ((PrayContracts.RelationView) view).showRelations(listEntity);
                }

                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(UserRelationEntity userRelationEntity) {
                handleRelations(userRelationEntity);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.RelationView) view).showFollowResult( throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void loadRelations(String relationId) {
        Map<String, Object> params = getParams();
        // Only relationId is sent; no customer id goes with this request.
        params.put("relationId",relationId);
        ((FateDataModel) getModel()).getCommonResult(getRequestTag(), params, new ApiCallback<CommenResEntity>() {

            public void handleCommonResult(CommenResEntity listEntity) {
                super.onCallSuccessful(listEntity);
                // State "1" sends the message to showRelationError, and any other state sends it
                // to showFollowResult; for example, state "0" with msg "ok" calls
                // showFollowResult("ok").
                if (listEntity.getState().equals("1")){
                    if (view != null) {
                        ((PrayContracts.RelationView) view).showRelationError(listEntity.getMsg()+"" );
                    }
                }else if (view != null) {

                        ((PrayContracts.RelationView) view).showFollowResult(listEntity.getMsg());

                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(CommenResEntity commenResEntity) {
                handleCommonResult(commenResEntity);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                // super.onCallFailed runs ApiCallback's base failure handling before the view is
                // told.
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.RelationView) view).showFollowResult( throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }


}
