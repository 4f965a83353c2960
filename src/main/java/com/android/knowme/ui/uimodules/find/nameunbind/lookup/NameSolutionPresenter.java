/*
 * Fetches a name analysis in two steps through FateDataModel. loadNameDetailPage sends surname,
 * given name, sex, date and the logged-in customer id to getSolutionName. A state of "1" sends the
 * returned id to showNameDetailError, and any other state sends the server message to
 * showNameDetailStatus. loadNameDetail then requests the detail by id, with a genre flag taken
 * from a stored preference, and passes the NameDetailEntity to showNameDetail. Request failures in
 * either step go to showNameDetailStatus.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.lookup;

import com.android.knowme.data.ApiContracts.NameContracts.NameDetailPresenter;
import com.android.knowme.data.ApiContracts.NameContracts.NameDetailView;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.SolutionNameEntity;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;
import com.android.utils.context.AppclicationContextHelper;

import java.util.Map;

public class NameSolutionPresenter extends BasePresenter<NameDetailView> implements NameDetailPresenter {
    @Override
    public BaseModel createModel() {
        // getModel() is cast to FateDataModel in both requests, so this must return that type.
        return getApiService();
    }

    public FateDataModel getApiService() {
        return FateDataModel.getInstance();
    }

    @Override
    public void loadNameDetailPage(String firstname, String surname, String sex, String birthday, String customerId) {
        Map params = getParams();
        params.put("surname",surname);
        // The firstname argument is sent under the key name, and surname under surname.
        params.put("name",firstname);
        params.put("sex",sex);
        params.put("date",birthday);
        // The customerId value sent comes from UserUtil, not from the method's customerId
        // argument.
        params.put("customerId", UserUtil.getCustomerId());


        ((FateDataModel) getModel()).getSolutionName(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object o) {
               handleSuccess((SolutionNameEntity) o );
            }
            public void handleSuccess(SolutionNameEntity solutionNameEntity){

                // The base handler runs before the state is inspected.
                super.onCallSuccessful(solutionNameEntity);
                // Only the exact string "1" takes this branch, and a null state throws
                // NullPointerException. For example, state "1" with id 7 calls
                // showNameDetailError("7"), while "0" or "01" sends msg to showNameDetailStatus.
                if (solutionNameEntity.getState().equals("1")){
                    ((NameDetailView) view).showNameDetailError(solutionNameEntity.getId()+"");
                }else {
                    ((NameDetailView)view).showNameDetailStatus(solutionNameEntity.getMsg());
                }
            }

            @Override
            public void onCallFailed(Throwable e) {
                // Exception messages share showNameDetailStatus with the server messages from the
                // non-"1" branch.
                super.onCallFailed(e);
                ((NameDetailView) view).showNameDetailStatus(e.getMessage());
            }
        });


    }

    @Override
    public void loadNameDetail(String id, String firstname, String birthday) {
        Map params=getParams();
        // A stored tag of "0" sends genre 0; any other stored value, such as "1" or "2", sends
        // genre 1.
        if (PrefHelper.getBuyNameTag(AppclicationContextHelper.getApplicationContext()).equals("0")){
            params.put("genre","0");
        }else {
            params.put("genre","1");
        }
        params.put("id",id);
        // The firstname argument is sent under the key type, not under a name key.
        params.put("type",firstname);
        params.put("date",birthday);

        ((FateDataModel) getModel()).
                getNameDetailById(getRequestTag(), params, new ApiCallback() {
                    @Override
                    public void onCallSuccessful(Object o) {
                        handleSuccess((NameDetailEntity) o);
                    }

                    public void handleSuccess(NameDetailEntity nameEntity){
                        // The entity goes to the view as received, after the base handler has run.
                        super.onCallSuccessful(nameEntity);
                        ((NameDetailView) view).showNameDetail(nameEntity);
                    }

                    @Override
                    public void onCallFailed(Throwable e) {
                        super.onCallFailed(e);
                        ((NameDetailView) view).showNameDetailStatus(e.getMessage());
                    }
                });

    }
}
