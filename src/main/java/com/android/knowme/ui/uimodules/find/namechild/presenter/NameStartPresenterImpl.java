/*
 * Loads a customer's recent names and looks up a single entry by id, both through the data model.
 * The recent-name reply is passed whole to showRecentNames. A failure from either request goes to
 * showRecentError with the exception message. Each callback runs its base method first.
 */
package com.android.knowme.ui.uimodules.find.namechild.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class NameStartPresenterImpl extends BasePresenter<ApiContracts.NameContracts.NameRecentView> implements ApiContracts.NameContracts.NameRecentPresenter {

    @Override
    public BaseModel createModel() {
        // Delegates to getModel, so both give the instance returned by
        // FateDataModel.getInstance().
        return getModel();
    }

    public FateDataModel getModel() {
        return FateDataModel.getInstance();
    }


    @Override
    public void loadRecentNames(String customerId) {
        // The customer id is the only field added to the base parameters.
        Map params = getParams();
        params.put("customerId",customerId);

        ((FateDataModel) getModel()).getNameStartRecList(getRequestTag(), params, new ApiCallback<NameStartRecEctity>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(NameStartRecEctity result) {
                super.onCallSuccessful(result);
                ((ApiContracts.NameContracts.NameRecentView) NameStartPresenterImpl.this.view).showRecentNames(result);
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                // The message from Throwable.getMessage may be null and is forwarded unchanged.
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameRecentView) NameStartPresenterImpl.this.view).showRecentError(e.getMessage());
            }
        });
    }

    @Override
    public void loadRecentNamesPage(String id) {
        Map params = getParams();
        // The id is the only field added. The reply type is NameLikeName, the same type from which
        // searchName in the create presenter reads existence.
        params.put("id", id);
        ((FateDataModel) getModel()).getNameLikeList(getRequestTag(), params, new ApiCallback<NameLikeName>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(NameLikeName result) {
                super.onCallSuccessful(result);
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                // Failures from the id lookup use the same view method as the recent-name load, so
                // the view gets a single error path for both requests.
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameRecentView) NameStartPresenterImpl.this.view).showRecentError(e.getMessage());
            }
        });
    }
}
