/*
 * Drives the name list view through four requests to the data model: a sorted list query, a detail
 * lookup, saving one name to a collection, and a collection status fetch. Each method builds a
 * parameter map from getParams, adds its fields, and passes a callback that sends a success reply
 * to a different view method. Every failure, whichever request it came from, goes to
 * showNameListResult with the exception message. Only the detail request also reads a stored
 * preference, which decides one of its fields.
 */
package com.android.knowme.ui.uimodules.find.namechild.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.CollectNameEntity;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.utils.PrefHelper;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;
import com.android.utils.context.AppclicationContextHelper;

import java.util.Map;

public class NameListPresenterImpl extends BasePresenter<ApiContracts.NameContracts.NameListView> implements ApiContracts.NameContracts.NameListPresenter {


    @Override
    public BaseModel createModel() {
        return getModel();
    }

    public FateDataModel getModel() {
        // Returns the same instance as createModel, which simply delegates here.
        return FateDataModel.getInstance();
    }

    /**
     * 获取名字列表
     *
     * @param type
     * @param surname
     * @param sex
     * @param date
     * @param customerId
     */
    @Override
    public void loadNameListSorted(String type, String surname, String sex, String date, String customerId) {
        // All five arguments are sent without checks, and the whole NameListEntity reply goes to
        // showNameListItems.
        Map params = getParams();
        params.put("type", type);
        params.put("surname", surname);
        params.put("sex", sex);
        params.put("date", date);
        params.put("customerId", customerId);

        ((FateDataModel) getModel()).getNameList(getRequestTag(), params, new ApiCallback<NameListEntity>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(NameListEntity result) {
                super.onCallSuccessful(result);
                ((ApiContracts.NameContracts.NameListView) NameListPresenterImpl.this.view).showNameListItems(result);
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameListView) NameListPresenterImpl.this.view).showNameListResult(e.getMessage());
            }
        });
    }

    /**
     * 获取名字讲解
     *
     * @param id
     * @param type
     * @param date
     */
    @Override
    public void loadNameListPage(String id, String type, String date) {
        Map params = getParams();
        // The stored tag decides the genre field. Exactly "0" gives genre "0", and any other
        // string, such as "1" or "2", gives "1". The tag must not be null, since equals is called
        // on it.
        if (PrefHelper.getBuyNameTag(AppclicationContextHelper.getApplicationContext())
                .equals("0")) {
            params.put("genre", "0");
        } else {
            params.put("genre", "1");
        }
        // id, type and date are added after genre, and the whole detail reply goes to
        // showNameListDetail.
        params.put("id", id);
        params.put("type", type);
        params.put("date", date);

        ((FateDataModel) getModel()).getNameDetail(getRequestTag(), params, new ApiCallback<NameDetailEntity>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(NameDetailEntity result) {
                super.onCallSuccessful(result);
                ((ApiContracts.NameContracts.NameListView) NameListPresenterImpl.this.view).showNameListDetail(result);
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameListView) NameListPresenterImpl.this.view).showNameListResult(e.getMessage());
            }
        });
    }

    /**
     * 收藏单个名字
     *
     * @param customerId
     * @param name
     * @param keyWord
     * @param poetry
     */
    @Override
    public void loadNameListFiltered(String customerId, String name, String keyWord, String poetry) {
        Map params = getParams();
        params.put("customerId", customerId);
        params.put("name", name);
        params.put("keyWord", keyWord);
        params.put("poetry", poetry);
        // keyWord is sent twice, under its own key and under surname, so there is no separate
        // surname argument. For keyWord "abc", both "keyWord" and "surname" hold "abc".
        params.put("surname", keyWord);
        ((FateDataModel) getModel()).getCollectName(getRequestTag(), params, new ApiCallback<CollectNameEntity>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(CollectNameEntity result) {
                // On success the view gets only the reply's message string, through
                // showNameListError.
                super.onCallSuccessful(result);
                ((ApiContracts.NameContracts.NameListView) NameListPresenterImpl.this.view).showNameListError(result.getMsg());
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                // Same failure route as the other three requests in this presenter.
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameListView) NameListPresenterImpl.this.view).showNameListResult(e.getMessage());
            }
        });
    }


    @Override
    public void loadNameList(String name, String customerId) {
        // Only the customer id and the name are sent. On success the reply's message string, not
        // the whole entity, goes to showNameListStatus.
        Map params = getParams();
        params.put("customerId", customerId);
        params.put("name", name);

        ((FateDataModel) getModel()).getCollectNameList(getRequestTag(), params, new ApiCallback<CollectNameEntity>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(CollectNameEntity result) {
                super.onCallSuccessful(result);
                ((ApiContracts.NameContracts.NameListView) NameListPresenterImpl.this.view).showNameListStatus(result.getMsg());
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameListView) NameListPresenterImpl.this.view).showNameListResult(e.getMessage());
            }
        });
    }


}
