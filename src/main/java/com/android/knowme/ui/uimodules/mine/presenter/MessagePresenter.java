/*
 * Loads a customer's messages and routes the reply to the view by its state. State "1" shows the
 * MsgEntity through showMessages, and any other state shows its message through showMessageError.
 * A failed call shows the throwable's message the same way. The params map taken from getParams()
 * is handed back with releaseParams at the end of both callbacks.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.MsgEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * 我的消息
 */
public class MessagePresenter  extends BasePresenter<PrayContracts.MessageView> implements PrayContracts.MessagePresenter {

    @Override
    public BaseModel createModel() {
        return getService();
    }

    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }

    /**
     *  获取消息
     * @param customerId
     */
    @Override
    public void loadMessages(String customerId) {

        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        ((FateDataModel) getModel()).getMessages(getRequestTag(), params, new ApiCallback<MsgEntity>() {
            public void handleMsg(MsgEntity entity) {
                // Runs ApiCallback's base success handling first; super here is the callback's
                // superclass, not the presenter.
                super.onCallSuccessful(entity);

                if (entity.getState().equals("1")){
                    // 已有记录
                   if (view != null) {
                       ((PrayContracts.MessageView) view).showMessages(entity);
                   }
                }else if (view != null) {
                    ((PrayContracts.MessageView) view).showMessageError(entity.getMsg());
                }
                // Released even when no view is attached, so the map is handed back once per call
                // whichever branch ran.
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(MsgEntity msgEntity) {
                handleMsg(msgEntity);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.MessageView) view).showMessageError( throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }


}
