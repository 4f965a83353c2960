/*
 * Drives the card-turning screen through FateDataModel: it fetches the card at an index, creates a
 * share card, and records a card flip. All three requests follow one pattern. Each takes a map
 * from getParams, adds the customer id, starts an asynchronous model call, then casts the result
 * to its entity type and hands it to CardTurnView, or passes the failure message to showCardError.
 * The map is returned through releaseParams on both paths. Results that arrive after the view has
 * detached are dropped.
 */
package com.android.knowme.ui.uimodules.home.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.TurnCardFlip;
import com.android.knowme.data.entity.home.TurnCardInfo;
import com.android.knowme.data.entity.mine.CreateCardShare;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class TurnCardPresenter extends BasePresenter<ApiContracts.CardTurn.CardTurnView> implements ApiContracts.CardTurn.CardTurnPresenter {

    /**
     * Provides FateDataModel as the model; each request casts getModel() back to that type.
     */
    @Override
    public BaseModel createModel() {
        return getService();
    }

    @Override
    public void loadCardByIndex(String customerId, int index) {
        // The index is sent under the key "num"; for example, loadCardByIndex(id, 3) sends
        // customerId=id and num=3.
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        params.put("num", index);
        ((FateDataModel) getModel()).getTurnCardInfo(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                // The cast to TurnCardInfo throws ClassCastException if the model delivers any
                // other type.
                onTurnCardLoaded((TurnCardInfo) obj);
            }


            public void onTurnCardLoaded(TurnCardInfo turnCardInfo) {
                if (view != null) {
                    ((ApiContracts.CardTurn.CardTurnView) view).showCardInfo(turnCardInfo);
                }
                releaseParams(params);
            }


            @Override
            public void onCallFailed(Throwable throwable) {
                // A null view means the screen is gone; only releaseParams still runs.
                if (view != null) {
                    ((ApiContracts.CardTurn.CardTurnView) view).showCardError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void loadCard(String customerId) {
        // Requests createCardShare with just the customer id and reports the result through
        // showCardShare.
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        ((FateDataModel) getModel()).createCardShare(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                onCardShareCreated((CreateCardShare) obj);
            }


            public void onCardShareCreated(CreateCardShare cardShare) {
                if (view != null) {
                    ((ApiContracts.CardTurn.CardTurnView) view).showCardShare(cardShare);
                }
                releaseParams(params);
            }


            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.CardTurn.CardTurnView) view).showCardError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }


    @Override
    public void flipCard(String customerId) {
        // Sends only the customer id; the flip result reaches the view through showCardFlip.
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        ((FateDataModel) getModel()).getTurnCardFlip(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                onCardFlipped((TurnCardFlip) obj);
            }


            public void onCardFlipped(TurnCardFlip cardFlip) {
                if (view != null) {
                    ((ApiContracts.CardTurn.CardTurnView) view).showCardFlip(cardFlip);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.CardTurn.CardTurnView) view).showCardError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }
}
