/*
 * Fetches home-screen card data for a customer through FateDataModel and passes each result or
 * error to the attached HomeCardView. Each load builds a parameter map from getParams and adds the
 * customer id. It then starts an asynchronous model call, and the callback casts the result to its
 * entity type and forwards it to the view if one is still attached.
 */
package com.android.knowme.ui.uimodules.home.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.HomeCardList;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class HomePresenter extends BasePresenter<ApiContracts.HomeCard.HomeCardView> implements ApiContracts.HomeCard.HomeCardPresenter {

    /**
     * Supplies FateDataModel.getInstance() as this presenter's model; both load methods cast
     * getModel() back to FateDataModel.
     */
    @Override
    public BaseModel createModel() {
        return getService();
    }

    @Override
    public void loadHomeCards(String customerId) {
        // The map from getParams is handed back through releaseParams once the call ends, whether
        // it succeeds or fails.
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        ((FateDataModel) getModel()).getHomeCards(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                // The result is cast to HomeCardList, so any other type arriving here throws
                // ClassCastException.
                onHomeCardsLoaded((HomeCardList) obj);
            }


            public void onHomeCardsLoaded(HomeCardList cardList) {
                // The view is null once detached; the cards are then dropped, but the params are
                // still released.
                if (view != null) {
                    ((ApiContracts.HomeCard.HomeCardView) view).showHomeCards(cardList);
                }
                releaseParams(params);
            }


            @Override
            public void onCallFailed(Throwable throwable) {
                // getMessage() can be null and is passed to the view unchanged.
                if (view != null) {
                    ((ApiContracts.HomeCard.HomeCardView) view).showCardError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void loadHomeCardDetail(String customerId) {
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        ((FateDataModel) getModel()).getEntropyDetail(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                onCardDetailLoaded((EntropyDetailEntity) obj);
            }


            // Both handlers in this callback first run ApiCallback's own implementation through
            // super, and only then update the view.
            public void onCardDetailLoaded(EntropyDetailEntity detailEntity) {
                super.onCallSuccessful(detailEntity);
                if (view != null) {
                    ((ApiContracts.HomeCard.HomeCardView) view).showCardDetail(detailEntity);
                }
            }


            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    ((ApiContracts.HomeCard.HomeCardView) view).showCardError(throwable.getMessage());
                }
            }
        });
    }


    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }
}
