/*
 * Loads a customer's saved name records and a name-based list from FateDataModel. loadStartRec
 * sends the customer id and hands the whole NameStartRecEctity to the view. loadStartRecPage sends
 * a name id and lets only the base callback handle the reply. Failures from both requests go to
 * showStartRecError with the exception message.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.lookup;

import com.android.knowme.data.ApiContracts.NameContracts.NameStartRecPresenter;
import com.android.knowme.data.ApiContracts.NameContracts.NameStartRecView;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class NameHistoryPresenter extends BasePresenter<NameStartRecView> implements NameStartRecPresenter {
   @Override
    public BaseModel createModel() {
        // Returns the FateDataModel instance; both request methods cast getModel() to that class.
        return getApiService();
    }

    public FateDataModel getApiService() {
        return FateDataModel.getInstance();
    }
    @Override
    public void loadStartRec(String customerId) {
        Map params=getParams();
        // The argument is sent unchanged under customerId, with no check here for null or empty
        // values.
        params.put("customerId",customerId);
        ((FateDataModel) getModel())
                .getNameStartRec(getRequestTag(), params, new ApiCallback() {
                    @Override
                    public void onCallSuccessful(Object o) {
                        handleSuccess((NameStartRecEctity) o);
                    }

                    public void handleSuccess(NameStartRecEctity nameStartRecEctity){
                        // The base ApiCallback handler runs before the view gets the result, in
                        // the same order used for failures.
                        super.onCallSuccessful(nameStartRecEctity);
                        ((NameStartRecView) view).showStartRec(nameStartRecEctity);
                    }

                    @Override
                    public void onCallFailed(Throwable e) {
                        super.onCallFailed(e);
                        ((NameStartRecView) view).showStartRecError(e.getMessage());
                    }
                });

    }

    @Override
    public void loadStartRecPage(String nameId) {
        Map params=getParams();
        // The id is sent under the key id to getNameLikeList, and the reply is read as
        // NameLikeName.
        params.put("id",nameId);
        ((FateDataModel) getModel()).
                getNameLikeList(getRequestTag(), params, new ApiCallback() {
                    @Override
                    public void onCallSuccessful(Object o) {
                        handleSuccess((NameLikeName) o);
                    }

                    public void handleSuccess(NameLikeName nameEntity){
                        // On success nothing is passed to the view; only the base callback sees
                        // the NameLikeName.
                        super.onCallSuccessful(nameEntity);
                    }

                    @Override
                    public void onCallFailed(Throwable e) {
                        // Failures here report through the same showStartRecError as loadStartRec,
                        // so the view cannot tell which of the two requests failed.
                        super.onCallFailed(e);
                        ((NameStartRecView) view).showStartRecError(e.getMessage());
                    }
                });

    }


}
