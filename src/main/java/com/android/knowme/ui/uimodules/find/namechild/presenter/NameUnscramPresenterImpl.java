/*
 * Sends a surname, a date and a sex to the data model's unscramble request and passes the reply to
 * the unscramble view. On success the view gets the whole entity; on failure it gets the exception
 * message.
 */
package com.android.knowme.ui.uimodules.find.namechild.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.NameUnscramEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class NameUnscramPresenterImpl extends BasePresenter<ApiContracts.NameContracts.NameUnscrambleView> implements ApiContracts.NameContracts.NameUnscramblePresenter{
    @Override
    public BaseModel createModel() {
        return getModel();
    }

    /**
     * Returns the same instance as createModel, which delegates here.
     */
    public FateDataModel getModel() {
        return FateDataModel.getInstance();
    }

    /**
     * @param surname
     * @param date
     * @param sex
     */
    @Override
    public void unscrambleName(String surname, String date, String sex) {
        // The method takes surname, date, sex in that order, while the keys are added in a
        // different order. Callers must pass the arguments in the method's order, or the values go
        // under the wrong keys.
        Map params = getParams();
        params.put("date",date);
        params.put("surname",surname);
        params.put("sex",sex);

        ((FateDataModel) getModel()).getNameUnscramble(getRequestTag(), params, new ApiCallback<NameUnscramEntity>() {
            /**
             * 接口访问成功响应
             *
             * @param result 返回对象结果
             */
            @Override
            public void onCallSuccessful(NameUnscramEntity result) {
                // The base callback runs before the entity is handed to showUnscramble.
                super.onCallSuccessful(result);

                ((ApiContracts.NameContracts.NameUnscrambleView) NameUnscramPresenterImpl.this.view).showUnscramble(result);
            }

            /**
             * 接口访问失败响应
             *
             * @param e 失败返回异常对象
             */
            @Override
            public void onCallFailed(Throwable e) {
                // The failure text from Throwable.getMessage may be null and is forwarded
                // unchanged to showUnscrambleResult.
                super.onCallFailed(e);
                ((ApiContracts.NameContracts.NameUnscrambleView) NameUnscramPresenterImpl.this.view).showUnscrambleResult(e.getMessage());
            }
        });

    }

    @Override
    public void unscrambleNameDetail(String surname, String sex, String date, String name, String keyWord) {

    }
}
