/*
 * Checks whether a surname exists by sending it to the data model. On success the server's
 * existence flag goes to the search view; on failure the error message does. The presenter builds
 * its model as the FateDataModel instance, and searchName relies on that when it casts getModel().
 */
package com.android.knowme.ui.uimodules.find.nameunbind.lookup;

import com.android.knowme.data.ApiContracts.NameContracts.NameSearchPresenter;
import com.android.knowme.data.ApiContracts.NameContracts.NameSearchView;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class NameExistPresenter extends BasePresenter<NameSearchView> implements NameSearchPresenter {
    @Override
    public BaseModel createModel() {
        // getModel() is cast to FateDataModel in searchName, so this must keep returning that
        // type.
        return getApiService();
    }

    public FateDataModel getApiService() {
        return FateDataModel.getInstance();
    }
    @Override
    public void searchName(String name) {
        Map params=getParams();
        // The searched text is sent under the key surname, whatever part of a name it holds.
        params.put("surname",name);
        ((FateDataModel) getModel()).getNameLikeDetail(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object o) {
                handleSuccess((NameLikeName) o);
            }

            public void handleSuccess(NameLikeName nameLikeTitle){
                // The base callback handling runs first, and the view is updated after it.
                super.onCallSuccessful(nameLikeTitle);
                ((NameSearchView) view).showSearchResult(nameLikeTitle.getIsExistence());

            }

            @Override
            public void onCallFailed(Throwable e) {
                // A Throwable without a message passes null to showSearchError.
                super.onCallFailed(e);
                ((NameSearchView) view).showSearchError(e.getMessage());
            }
        });
    }


    @Override
    public void searchNamePage(String bzName, String bzCategoryCode, String bftCode) {

    }
}
