/*
 * Sends a customer's feedback entry and reports the outcome to the view. The reply's state decides
 * the path: "1" means accepted and the whole UserIdea goes to showIdea, while any other state
 * sends its message to showIdeaError. A failed call also sends the throwable's message to
 * showIdeaError. Every path hands the params map back with releaseParams after the view is
 * updated.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.IdeaFeedback;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.ownlove.UserIdea;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter<IdeaFeedback.IdeaView> implements IdeaFeedback.IdeaPresenter {

    @Override
    public BaseModel createModel() {
        return getService();
    }


    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }

    /**
     *提交反馈意见
     * @param customerId
     * @param phone
     * @param content
     */
    @Override
    public void submitIdea(String customerId, String phone, String content) {

        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        // A null phone leaves the contact key out entirely; for example, submitIdea("7", null,
        // "hi") sends only customerId and content.
        if (phone != null)
            params.put("contact", phone);
        params.put("content",content);

        ((FateDataModel) getModel()).getUserIdea(getRequestTag(), params, new ApiCallback<UserIdea>() {

            public void handleIdea(UserIdea userIdea) {
                // Inside the anonymous callback, super reaches ApiCallback's own onCallSuccessful,
                // so its base handling runs before the view is updated.
                super.onCallSuccessful(userIdea);
                // getState() must be non-null here, since equals is called on it.
                if (userIdea.getState().equals("1")){
                    if (view != null) {
                        ((IdeaFeedback.IdeaView) view).showIdea(userIdea);
                    }
                }else if (view != null) {
                    ((IdeaFeedback.IdeaView) view).showIdeaError( userIdea.getMsg());
                }


                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(UserIdea userIdea) {
                handleIdea(userIdea);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((IdeaFeedback.IdeaView) view).showIdeaError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });

    }
}
