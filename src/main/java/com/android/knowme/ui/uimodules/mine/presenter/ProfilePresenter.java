/*
 * Runs five independent requests for the profile screen, all reporting back to one UploadView. A
 * message check refreshes the stored user via UserUtil before showing the IsMsgEntity. A paged
 * relations query, a multipart image upload, a nickname and phone update, and a coupon query each
 * hand their reply object to a matching show method. Every failure from any of them goes through
 * showUploadError with the throwable's message. Each call builds its own params map from
 * getParams() and releases it in both callbacks, so the calls share no state besides the model and
 * the view.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.data.entity.login.UpDateState;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.knowme.data.entity.own.UserRelationEntity;
import com.android.knowme.data.entity.own.ownlove.IsMsgEntity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;
import com.android.utils.file.UpLoadUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 个人信息
 */
public class ProfilePresenter extends BasePresenter<PrayContracts.UploadView> implements PrayContracts.UploadPresenter {

    @Override
    public BaseModel createModel() {
        return getService();
    }

    /**
     * Asks the model whether the customer has messages through isMessage and shows the IsMsgEntity
     * as it is.
     */
    @Override
    public void prepareUpload(String customerId) {

        // The map comes from getParams() and is handed back with releaseParams(params) in both
        // callbacks, so each path must recycle exactly once after the view is updated.
        Map<String, Object> params = getParams();
        params.put("customerId",customerId);

        ((FateDataModel) getModel()).isMessage(getRequestTag(), params, new ApiCallback<IsMsgEntity>() {

            public void handleIsMsg(IsMsgEntity isM) {
                if (view != null) {
                    //存储数据
                    UserUtil.upDateUser();
                    // 返回结果
                    ((PrayContracts.UploadView) view).showUploadMessage(isM);
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(IsMsgEntity user) {
                handleIsMsg(user);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.UploadView) view).showUploadError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Requests one page of the user's relations of the given type, with the same keys as
     * RelationPresenter.followUser, and shows the result through showUploadRelation.
     */
    @Override
    public void submitUploadWithType(String userId, String type, int page) {
        Map<String, Object> params = getParams();
        params.put("customerId",userId);
        params.put("type",type);
        // page is passed through as an int; the caller tracks which page to ask for next.
        params.put("page",page);

        ((FateDataModel) getModel()).getUserRelations(getRequestTag(), params, new ApiCallback<UserRelationEntity>() {

            public void handleRelations(UserRelationEntity listEntity) {
                // super reaches ApiCallback's base success handling; prepareUpload, uploadImage
                // and submitUploadText do not make this call.
                super.onCallSuccessful(listEntity);
                if (view != null) {
                    ((PrayContracts.UploadView) view).showUploadRelation(listEntity);
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(UserRelationEntity user) {
                handleRelations(user);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.UploadView) view).showUploadError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }


    @Override
    public void uploadImage(String customerId, File file,int height,int width,int urlType) {
        // height, width and urlType travel as ints in params, with urlType under the type key; for
        // example, uploadImage("5", f, 600, 800, 2) sends customerId=5, height=600, width=800 and
        // type=2 plus the file part.
        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        params.put("height",height);
        params.put("width",width);
        params.put("type",urlType);
        MultipartBody.Part part = UpLoadUtil.getFileToPart(file, "image","image/*");
        ((FateDataModel) getModel()).uploadPray(getRequestTag(), part, params, new ApiCallback<PratResponseState>() {
            public void handlePratState(PratResponseState pratState) {
                if (view != null) {
                    // 返回结果
                    ((PrayContracts.UploadView) view).showUploadState(pratState);
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(PratResponseState user) {
                handlePratState(user);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.UploadView) view).showUploadError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Sends nickname and phone together in one update; the UpDateState reply is passed to
     * showUploadResult without a state check.
     */
    @Override
    public void submitUploadText(String customerId, String name, String phone) {
        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        params.put("nickName",name);
        params.put("phone",phone);
        ((FateDataModel) getModel()).getUpdateState(getRequestTag(), params, new ApiCallback<UpDateState>() {
            public void handleUpdateState(UpDateState upDateState) {
                if (view != null) {
                    // 返回结果
                    ((PrayContracts.UploadView) view).showUploadResult(upDateState);
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(UpDateState user) {
                handleUpdateState(user);
            }

            @Override
            public void onCallFailed(Throwable throwable) {

                // This is the same error path as every other request here, so the view cannot tell
                // from the call alone which request failed.
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.UploadView) view).showUploadError(throwable.getMessage());
                }

                releaseParams(params);
            }
        });
    }

    /**
     * 获取优惠券信息
     * @param customerId
     * @param genre
     */
    @Override
    public void submitUpload(String customerId, String genre) {

        // genre selects which coupons are requested; it is sent as given.
        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        params.put("genre",genre);
        ((FateDataModel) getModel()).getMyCoupons(getRequestTag(), params, new ApiCallback<MyCoupon>() {

            public void handleCoupon(MyCoupon e) {
                super.onCallSuccessful(e);
                if (view != null) {
                    // 返回结果
                    ((PrayContracts.UploadView) view).showUploadCoupon(e);
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(MyCoupon user) {
                handleCoupon(user);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.UploadView) view).showUploadError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Returns FateDataModel.getInstance(). createModel supplies this object, and every request
     * casts getModel() back to FateDataModel to reach its endpoint methods.
     */
    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }
}
