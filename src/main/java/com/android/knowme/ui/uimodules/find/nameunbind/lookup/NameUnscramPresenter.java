/*
 * Submits a name for reading in two ways through FateDataModel. unscrambleName sends date, name
 * and sex to getNameUnscrambleDetail and hands the NameUnscramEntity to showUnscramble.
 * unscrambleNameDetail sends surname, given name, sex, date and the logged-in customer id to
 * getSolutionName. State "1" yields the returned id and score; any other state yields the server
 * message. Both methods report request failures through showUnscrambleResult, so that view method
 * receives both server messages and exception text.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.lookup;

import com.android.knowme.data.ApiContracts.NameContracts.NameUnscrambleView;
import com.android.knowme.data.ApiContracts.NameContracts.NameUnscramblePresenter;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.NameUnscramEntity;
import com.android.knowme.data.entity.name.SolutionNameEntity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class NameUnscramPresenter extends BasePresenter<NameUnscrambleView> implements NameUnscramblePresenter {

    @Override
    public BaseModel createModel() {
        // Both requests cast getModel() to FateDataModel, which works only while this returns that
        // instance.
        return getApiService();
    }

    public FateDataModel getApiService() {
        return FateDataModel.getInstance();
    }
    @Override
    public void unscrambleName(String name, String birthday, String sex) {
        Map params=getParams();
        params.put("date",birthday);
        params.put("name",name);
        // No surname key is sent by this method; the name argument is sent as given.
        params.put("sex",sex);
        ((FateDataModel) getModel()).getNameUnscrambleDetail(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object o) {
                handleSuccess((NameUnscramEntity) o);
            }

            public void handleSuccess(NameUnscramEntity nameUnscramEntity){
                // The base handler runs first, and then the view gets the whole entity.
                super.onCallSuccessful(nameUnscramEntity);

                    ((NameUnscrambleView) view).showUnscramble(nameUnscramEntity);

            }

            @Override
            public void onCallFailed(Throwable e) {
                // A failure reaches the view as text through showUnscrambleResult, not through
                // showUnscramble.
                super.onCallFailed(e);
                ((NameUnscrambleView) view).showUnscrambleResult(e.getMessage());
            }
        });
    }

    @Override
    public void unscrambleNameDetail(String name, String lastname, String sex, String birthday, String customerId) {
        Map params=getParams();
        // lastname is sent as surname and name as name; customerId comes from UserUtil, not from
        // the argument.
        params.put("surname",lastname);
        params.put("name",name);
        params.put("sex",sex);
        params.put("date",birthday);
        params.put("customerId", UserUtil.getCustomerId());
        ((FateDataModel) getModel()).getSolutionName(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object o) {
                handleSuccess((SolutionNameEntity) o );
            }
            public void handleSuccess(SolutionNameEntity solutionNameEntity){
                super.onCallSuccessful(solutionNameEntity);
                // Only the exact string "1" matches, and a null state throws NullPointerException.
                // In that branch the id goes to showUnscrambleError first and the score to
                // showUnscrambleStatus second; for example, id 42 calls showUnscrambleError("42").
                if (solutionNameEntity.getState().equals("1")){
                    ((NameUnscrambleView) view).showUnscrambleError(solutionNameEntity.getId()+"");
                    ((NameUnscrambleView) view).showUnscrambleStatus(solutionNameEntity.getScore());
                }else {
                    ((NameUnscrambleView)view).showUnscrambleResult(solutionNameEntity.getMsg());
                }
            }

            @Override
            public void onCallFailed(Throwable e) {
                // The base failure handling runs before the exception message is shown.
                super.onCallFailed(e);
                ((NameUnscrambleView) view).showUnscrambleResult(e.getMessage());
            }
        });

    }


}
