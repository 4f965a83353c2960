/*
 * Sends two name queries through the data model and passes each reply to the same search view.
 * searchName sends only a surname and reports whether the name exists. searchNamePage adds a name
 * and a customer id and reports a state value. Both requests use showSearchResult on success and
 * showSearchError on failure, so the view cannot tell which request a reply belongs to.
 */
package com.android.knowme.ui.uimodules.find.namechild.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.NameCreateEntity;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class NameCreatePresenterImpl extends BasePresenter<ApiContracts.NameContracts.NameSearchView> implements ApiContracts.NameContracts.NameSearchPresenter {

    @Override
    public BaseModel createModel() {
        // The model is whatever FateDataModel.getInstance() returns; createModel and getModel give
        // the same object.
        return getModel();
    }

    public FateDataModel getModel() {
        return FateDataModel.getInstance();
    }

    /**
     * 判断姓名是否存在
     * @param surname
     */
    @Override
    public void searchName(String surname) {
        // The map from getParams carries whatever the base presenter puts in it, and the request's
        // own fields are added on top.
        Map params = getParams();
        params.put("surname", surname);

        ((FateDataModel) getModel()).getNameLikeDetail(getRequestTag(), params, new ApiCallback<NameLikeName>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(NameLikeName result) {
                // The base callback runs before the view is updated, here and in each handler
                // below.
                super.onCallSuccessful(result);
                ((ApiContracts.NameContracts.NameSearchView) NameCreatePresenterImpl.this.view).showSearchResult(result.getIsExistence());
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                // The failure text comes from Throwable.getMessage, which may be null; it is
                // passed on unchanged.
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameSearchView) NameCreatePresenterImpl.this.view).showSearchError(e.getMessage());
            }
        });
    }

    @Override
    public void searchNamePage(String surname, String name, String customerId) {
        Map params = getParams();
        params.put("surname", surname);
        params.put("name", name);
        params.put("customerId", customerId);

        ((FateDataModel) getModel()).createNameOption(getRequestTag(), params, new ApiCallback<NameCreateEntity>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(NameCreateEntity result) {
                // Only the reply's state value reaches the view, through the same showSearchResult
                // method that searchName uses for existence.
                super.onCallSuccessful(result);
                ((ApiContracts.NameContracts.NameSearchView) NameCreatePresenterImpl.this.view).showSearchResult(result.getState());
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameSearchView) NameCreatePresenterImpl.this.view).showSearchError(e.getMessage());
            }
        });
    }
}
