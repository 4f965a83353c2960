/*
 * Drives one bless screen. Each public request method copies its arguments into a map from
 * getParams() and sends it through one FateDataModel request, tagged with getRequestTag(). The
 * reply goes to a matching BlessView method. createModel supplies the model, so getModel() is cast
 * back to FateDataModel before each call. Every request shares one error path, showBlessError with
 * the throwable's message. Both callbacks of every request skip the view when the view field is
 * null and release the map afterwards.
 */
package com.android.knowme.ui.uimodules.find.pray.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.BlessProgressList;
import com.android.knowme.data.entity.find.pray.InsertBless;
import com.android.knowme.data.entity.find.pray.Praise;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.data.entity.find.pray.PrayInfo;
import com.android.knowme.data.entity.find.pray.PraySignInDate;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;
import com.android.utils.file.UpLoadUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public class BlessPresenter extends BasePresenter<ApiContracts.PrayContracts.BlessView> implements ApiContracts.PrayContracts.BlessPresenter {
    /**
     * Returns the FateDataModel instance as the base model. The request methods below cast
     * getModel() to FateDataModel, which only works because this is the model the base class
     * holds.
     */
    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    /**
     * Sends blessId and the date string unchanged to getPraySignInDate and hands the
     * PraySignInDate reply to showBlessSignIn. For example, blessId 7 builds the map {blessId=7,
     * date=<date>}.
     */
    @Override
    public void loadBlessDetail(int blessId, String date) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("date", date);
        ((FateDataModel) getModel()).getPraySignInDate(getRequestTag(), params, new ApiCallback<PraySignInDate>() {
            @Override
            public void onCallSuccessful(PraySignInDate data) {
                // The reply comes back through a callback, so the view field may be null by then;
                // a null view only skips the UI call, not the release below.
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessSignIn(data);
                }
                // Released only after the reply is handled, in both the success and failure
                // branch, so each request that completes gives its map back.
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Sends the comment text with its blessId through insertBless and passes the InsertBless reply
     * to showBlessInsert.
     */
    @Override
    public void commentBless(int blessId, String content) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("content", content);
        ((FateDataModel) getModel()).insertBless(getRequestTag(), params, new ApiCallback<InsertBless>() {
            @Override
            public void onCallSuccessful(InsertBless data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessInsert(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Sends blessId and type to checkPrayState; the PratResponseState reply is shown through
     * showBlessLikeState.
     */
    @Override
    public void loadBlessPage(int blessId, int type) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("type", type);
        ((FateDataModel) getModel()).checkPrayState(getRequestTag(), params, new ApiCallback<PratResponseState>() {
            @Override
            public void onCallSuccessful(PratResponseState data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessLikeState(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Sends blessId and a page number to getBlessProgress and gives the BlessProgressList reply to
     * showBlessProgress unchanged.
     */
    @Override
    public void likeBless(int blessId, int page) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("page", page);
        ((FateDataModel) getModel()).getBlessProgress(getRequestTag(), params, new ApiCallback<BlessProgressList>() {
            @Override
            public void onCallSuccessful(BlessProgressList data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessProgress(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Sends blessId and customerId through submitPray; the PratResponseState reply goes to
     * showBlessShareState.
     */
    @Override
    public void reportBless(int blessId, String customerId) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("customerId", customerId);
        ((FateDataModel) getModel()).submitPray(getRequestTag(), params, new ApiCallback<PratResponseState>() {
            @Override
            public void onCallSuccessful(PratResponseState data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessShareState(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * The only request here with a single key. It sends blessId alone to cancelPray and shows the
     * PratResponseState reply through showBlessReportState.
     */
    @Override
    public void loadBless(int blessId) {
        Map params = getParams();
        params.put("blessId", blessId);
        ((FateDataModel) getModel()).cancelPray(getRequestTag(), params, new ApiCallback<PratResponseState>() {
            @Override
            public void onCallSuccessful(PratResponseState data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessReportState(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Uses the same getPrayInfo request as PrayRecordPresenter.loadOfficialPrayPage but without
     * customerId, so the map holds only blessId and blessIndex. The PrayInfo reply goes to
     * showBlessInfo.
     */
    @Override
    public void shareBless(int blessId, int blessIndex) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("blessIndex", blessIndex);
        ((FateDataModel) getModel()).getPrayInfo(getRequestTag(), params, new ApiCallback<PrayInfo>() {
            @Override
            public void onCallSuccessful(PrayInfo data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessInfo(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Builds the widest map in this class, with five keys, and sends it to getPraise. The Praise
     * reply goes to showBlessPraise. The keys match PrayRecordPresenter.submitOfficialPray, except
     * that blessId is an Integer here.
     */
    @Override
    public void submitBless(int blessId, int count, int blessIndex, String customerId, String content) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("count", count);
        params.put("blessIndex", blessIndex);
        params.put("customerId", customerId);
        params.put("content", content);
        ((FateDataModel) getModel()).getPraise(getRequestTag(), params, new ApiCallback<Praise>() {
            @Override
            public void onCallSuccessful(Praise data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessPraise(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * The one request here that sends a file. The image travels as a multipart part, while
     * blessId, height, width and type travel in the params map beside it.
     */
    @Override
    public void uploadBlessImage(int blessId, File prayImage, int height, int width, int type) {
        Map params = getParams();
        params.put("blessId", blessId);
        params.put("height", height);
        params.put("width", width);
        params.put("type", type);
        MultipartBody.Part file = UpLoadUtil.getFileToPart(prayImage, "image", "image/*");
        ((FateDataModel) getModel()).uploadPray(getRequestTag(), file, params, new ApiCallback<PratResponseState>() {
            @Override
            public void onCallSuccessful(PratResponseState data) {
                if (view != null) {
                    // Refreshes the stored user through UserUtil before the view shows the upload
                    // state. Because it sits inside the view check, the refresh is skipped when no
                    // view is attached.
                    UserUtil.upDateUser();
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessState(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.BlessView) view).showBlessError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Returns FateDataModel.getInstance(); createModel is its only caller in this class.
     */
    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }
}
