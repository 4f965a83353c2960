/*
 * Implements the app's remote data model as a lazily created singleton that turns each contract
 * method into one request on the KnowMeApi service. Most methods pass the caller's parameter map
 * to one service call and hand the resulting Observable, the caller's LifecycleProvider and an
 * ApiCallback to the inherited doCall. A few methods build the chain themselves, either always or
 * when no LifecycleProvider is given. In that chain the Retrofit Response is unwrapped to its
 * body, passed through the inherited transformer, and subscribed with a BaseObserver or, for
 * payment orders and status updates, a ParHelper.ParObserver. The only field declared here is the
 * singleton reference. getOrder is the one method that alters its argument, taking the "url" entry
 * out of the map.
 */
package com.android.knowme.data;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.android.knowme.app.SampleApplicationLike;
import com.android.knowme.data.api.KnowMeApi;
import com.android.knowme.data.entity.PayBean;
import com.android.knowme.data.entity.SystemVersion;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.find.pray.BlessProgressList;
import com.android.knowme.data.entity.find.pray.InsertBless;
import com.android.knowme.data.entity.find.pray.IsPray;
import com.android.knowme.data.entity.find.pray.MyPrayList;
import com.android.knowme.data.entity.find.pray.OfficialPrayRecord;
import com.android.knowme.data.entity.find.pray.Praise;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.data.entity.find.pray.PrayInfo;
import com.android.knowme.data.entity.find.pray.PrayPage;
import com.android.knowme.data.entity.find.pray.PrayPageList;
import com.android.knowme.data.entity.find.pray.PraySignInDate;
import com.android.knowme.data.entity.find.taisui.TaiSuiList;
import com.android.knowme.data.entity.find.time.TimeAddOrDelBean;
import com.android.knowme.data.entity.find.time.TimeTimeBean;
import com.android.knowme.data.entity.home.GetEntropyContentBean;
import com.android.knowme.data.entity.home.HomeCardList;
import com.android.knowme.data.entity.home.NewCoupon;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.home.TurnCardFlip;
import com.android.knowme.data.entity.home.TurnCardInfo;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.library.EssInfo;
import com.android.knowme.data.entity.library.GetInnateCause;
import com.android.knowme.data.entity.library.GetInnateEmotion;
import com.android.knowme.data.entity.library.GetInnateFortunes;
import com.android.knowme.data.entity.library.GetInnateFriend;
import com.android.knowme.data.entity.library.GetInnateHealth;
import com.android.knowme.data.entity.library.GetInnateLife;
import com.android.knowme.data.entity.library.GetPalaceInfo;
import com.android.knowme.data.entity.library.GetReportPrice;
import com.android.knowme.data.entity.library.GetStar;
import com.android.knowme.data.entity.library.GetYearlyCause;
import com.android.knowme.data.entity.library.GetYearlyEmotion;
import com.android.knowme.data.entity.library.GetYearlyFortunes;
import com.android.knowme.data.entity.library.GetYearlyFriend;
import com.android.knowme.data.entity.library.GetYearlyHealth;
import com.android.knowme.data.entity.library.InnateReport;
import com.android.knowme.data.entity.library.LibraryMainReport;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.knowme.data.entity.library.PalaceInfo;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.data.entity.library.YearReport;
import com.android.knowme.data.entity.login.ISPhoneCode;
import com.android.knowme.data.entity.login.IsPhoneState;
import com.android.knowme.data.entity.login.UpDateState;
import com.android.knowme.data.entity.mine.AnswerKnowBean;
import com.android.knowme.data.entity.mine.CreateCardShare;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.knowme.data.entity.name.CollectNameEntity;
import com.android.knowme.data.entity.name.NameCreateEntity;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.android.knowme.data.entity.name.NameUnscramEntity;
import com.android.knowme.data.entity.name.SolutionNameEntity;
import com.android.knowme.data.entity.own.CommenResEntity;
import com.android.knowme.data.entity.own.GetDyList;
import com.android.knowme.data.entity.own.MsgEntity;
import com.android.knowme.data.entity.own.MyBrowseRecord;
import com.android.knowme.data.entity.own.PayAleradyReportEntity;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.android.knowme.data.entity.own.PayRecordEntity;
import com.android.knowme.data.entity.own.UserRelationEntity;
import com.android.knowme.data.entity.own.ownlove.IsMsgEntity;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.data.entity.own.ownlove.UserIdea;
import com.android.knowme.data.entity.recommend.today.AnswerKnowEntity;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.EntropyEntity;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.android.knowme.data.entity.recommend.today.HomeDoubtEntity;
import com.android.knowme.data.entity.recommend.today.TodayYou;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.data.entity.recommend.today.TopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.data.entity.recommend.today.TopWeekEntity;
import com.android.knowme.data.entity.recommend.today.UpdateKnowCount;
import com.android.knowme.utils.ParHelper;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BaseObserver;

import com.trello.rxlifecycle2.LifecycleProvider;

import retrofit2.Response;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 数据MODEL 可以通过 {@link ApiContracts} 的接口方法构建回调
 */
public class FateDataModel extends BaseModel<KnowMeApi> implements ApiContracts.KnowmeApi, ParHelper.ParModel {

    /**
     * Sole shared instance, created on the first getInstance call. It is volatile so that a thread
     * reading it outside the lock in getInstance sees either null or a fully constructed model,
     * never a partly initialised one.
     */
    private static volatile FateDataModel instance = null;

    /**
     * Pairs the KnowMeApi interface with the host chosen below in a new ModelConfig each time it
     * is called.
     */
    @Override
    protected ModelConfig createModelConfig() {
        Class<KnowMeApi> apiInterface = KnowMeApi.class;
        // The JVM system property knowme.baseUrl takes precedence when it is set before this runs,
        // for example through System.setProperty. Otherwise the built-in default host is used. A
        // test setup can point every request at another server this way without changing code.
        String host = System.getProperty("knowme.baseUrl", "https://www.service.example:8082/fate/");

        if (!SampleApplicationLike.isTest) {
            return new ModelConfig(apiInterface, host);
        }

        return new ModelConfig(apiInterface, host);
    }

    /**
     * Private so that getInstance is the only way to obtain the model, which keeps one shared
     * service setup for the whole app.
     */
    private FateDataModel() {
    }

    /**
     * Returns the shared model, creating it on first use. Later calls find instance non-null and
     * return it without taking the lock.
     */
    public static FateDataModel getInstance() {
        //双重校验,线程安全的DCL模式(防止newInstance重排序且提高效率(只第一次判空)).
        if (instance == null) {
            // Locks on BaseModel.class, a monitor shared with any other code that synchronizes on
            // that class. The lock is only taken while instance is still null, so it is held at
            // most around the first creation.
            synchronized (BaseModel.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited at synchronized. Without this second check, two
                // models could be built and one of them lost.
                if (instance == null) {
                    instance = new FateDataModel();
                }
            }
        }

        return instance;
    }

    /**
     * Like most methods here, each prayer method below builds its Observable from one KnowMeApi
     * call and passes it, with the caller's LifecycleProvider and callback, to the inherited
     * doCall. The params map reaches the service unchanged, and the callback's type argument has
     * to agree with the type the service call produces for the call to compile.
     */
    @Override
    public void getPrayPage(LifecycleProvider lifecycleProvider, ApiCallback<PrayPage> callback) {
        doCall(lifecycleProvider, getService().getBlessingPage(), callback);
    }

    @Override
    public void getPrayPageList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PrayPageList> callback) {
        doCall(lifecycleProvider, getService().getBlessingList(params), callback);
    }

    /**
     * getPrayResponse, checkPrayState, submitPray, cancelPray and uploadPray all deliver a
     * PratResponseState. Each uses a different service call: insertBless, openPermission,
     * completeBless, terminationBless and uploadAzPic respectively. So one callback type can serve
     * all five.
     */
    @Override
    public void getPrayResponse(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PratResponseState> callback) {
        doCall(lifecycleProvider, getService().insertBless(params), callback);
    }

    /**
     * Delivers MyPrayList from getMyBless. getMyPrayRecords further down yields the same type from
     * a different request.
     */
    @Override
    public void getMyPrayList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<MyPrayList> callback) {
        doCall(lifecycleProvider, getService().getMyBless(params), callback);
    }

    @Override
    public void getPrayInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PrayInfo> callback) {
        doCall(lifecycleProvider, getService().getBlessDetails(params), callback);
    }

    @Override
    public void getOfficialPrayRecord(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<OfficialPrayRecord> callback) {
        doCall(lifecycleProvider, getService().getFabulousRecord(params), callback);
    }

    @Override
    public void getPraise(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<Praise> callback) {
        doCall(lifecycleProvider, getService().fabulous(params), callback);
    }

    @Override
    public void getPraySignInDate(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PraySignInDate> callback) {
        doCall(lifecycleProvider, getService().getBlessDate(params), callback);
    }

    /**
     * Sends the request to insertBlessProgress and yields InsertBless. The service's own
     * insertBless call is reached through getPrayResponse instead.
     */
    @Override
    public void insertBless(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<InsertBless> callback) {
        doCall(lifecycleProvider, getService().insertBlessProgress(params), callback);
    }

    @Override
    public void checkPrayState(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PratResponseState> callback) {
        doCall(lifecycleProvider, getService().openPermission(params), callback);
    }

    @Override
    public void submitPray(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PratResponseState> callback) {
        doCall(lifecycleProvider, getService().completeBless(params), callback);
    }

    @Override
    public void cancelPray(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PratResponseState> callback) {
        doCall(lifecycleProvider, getService().terminationBless(params), callback);
    }

    /**
     * Uses the doCall overload that also takes a mapping Function from the Retrofit Response to an
     * ObservableSource. The multipart file part and the params map go out in one request, and the
     * body is turned into the emitted value by the function below rather than by the
     * three-argument form used elsewhere.
     */
    @Override
    public void uploadPray(LifecycleProvider lifecycleProvider, MultipartBody.Part file, Map<String, Object> params, ApiCallback<PratResponseState> callback) {
        doCall(lifecycleProvider, getService().uploadAzPic(file, params), new Function<Response<PratResponseState>, ObservableSource<PratResponseState>>() {
            // Observable.just rejects null, which is why a missing body has to be replaced before
            // it is emitted. Retrofit also leaves body() null on a non-2xx reply. So an upload
            // answered with an empty body, or with an error status, reaches the callback as a
            // default-constructed PratResponseState rather than failing inside this function.
            @Override
            public ObservableSource<PratResponseState> apply(Response<PratResponseState> response) throws Exception {
                // When response.body() returns null, an empty PratResponseState is used instead, so
                // the callback always gets a non-null object after an upload. Other calls pass
                // response.body() on as it is.
                return Observable.just(response.body() == null ? new PratResponseState() : response.body());
            }
        }, callback);
    }

    /**
     * Yields BlessProgressList. Together with insertBless, this forms the pair of progress
     * requests.
     */
    @Override
    public void getBlessProgress(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<BlessProgressList> callback) {
        doCall(lifecycleProvider, getService().getBlessProgress(params), callback);
    }

    //----------注册登录------------

    @Override
    public void sendPhoneCode(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<ISPhoneCode> callback) {
        // sendPhoneCode and verifyPhoneCode both deliver ISPhoneCode, from sendSms and checkCode
        // respectively. The same callback type can therefore handle sending a code and checking
        // it.
        doCall(lifecycleProvider, getService().sendSms(params), callback);
    }

    @Override
    public void verifyPhoneCode(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<ISPhoneCode> callback) {
        doCall(lifecycleProvider, getService().checkCode(params), callback);
    }

    @Override
    public void getUserInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<UserInfo> callback) {
        // Chooses its path from lifecycleProvider. A non-null provider goes through doCall. A null
        // provider builds an equivalent request chain here, which this method does not tie to any
        // lifecycle. For example, getUserInfo(owner, map, cb) uses doCall, while getUserInfo(null,
        // map, cb) subscribes directly.
        if (lifecycleProvider != null) {
            doCall(lifecycleProvider, getService().getUserInfo(params), callback);
        } else {
            // Only the unbound path checks its arguments. getUserInfo(null, null, cb) returns at
            // once and cb is never called, while getUserInfo(owner, null, cb) still passes the
            // null map on to the service call. Past this check, Observable.just rejects a null
            // body, so an empty reply reaches BaseObserver as an error, unlike uploadPray, which
            // substitutes an object.
            if (params == null || callback == null) {
                return;
            }
            // Mirrors the default doCall chain: response.body() goes through Observable.just, then the shared
            // transformer, and BaseObserver delivers the result to the callback.
            getService().getUserInfo(params)
                    .flatMap(response -> Observable.just(response.body()))
                    .compose(getTransformer())
                    .subscribe(new BaseObserver<>(callback));
        }
    }

    /**
     * Same two-path pattern as getUserInfo, but the request goes to the service's delUser call and
     * yields AddUser.
     */
    @Override
    public void addUserLegacy(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AddUser> callback) {
        if (lifecycleProvider != null) {
            doCall(lifecycleProvider, getService().delUser(params), callback);
        } else {
            // With no lifecycle provider, a null params or callback ends the call without a
            // request or any callback. For example, addUserLegacy(null, map, null) sends nothing.
            // With a non-null provider no such check runs.
            if (params == null || callback == null) {
                return;
            }
            getService().delUser(params)
                    .flatMap(response -> Observable.just(response.body()))
                    .compose(getTransformer())
                    .subscribe(new BaseObserver<>(callback));
        }
    }

    /**
     * Third method with the getUserInfo pattern, here over topicShare. addUserLegacy,
     * addUserQuick, addUserBatch, addUser, addUserForm, addUserInfo, addUserRecord and
     * addUserSimple all deliver AddUser, each from a different service call. So the method chosen,
     * not the callback type, decides which request is sent.
     */
    @Override
    public void addUserQuick(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AddUser> callback) {
        if (lifecycleProvider != null) {
            doCall(lifecycleProvider, getService().topicShare(params), callback);
        } else {
            if (params == null || callback == null) {
                return;
            }
            getService().topicShare(params)
                    .flatMap(response -> Observable.just(response.body()))
                    .compose(getTransformer())
                    .subscribe(new BaseObserver<>(callback));
        }
    }

    /**
     * checkPhoneState and bindPhoneState both yield IsPhoneState, from checkPhone and
     * updateUserInfo respectively.
     */
    @Override
    public void checkPhoneState(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<IsPhoneState> callback) {
        doCall(lifecycleProvider, getService().checkPhone(params), callback);
    }

    /**
     * Delivers UserInfo like getUserInfo but through loginWx. It always goes through doCall and
     * has no path for a null lifecycle provider.
     */
    @Override
    public void getUserProfile(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<UserInfo> callback) {
        doCall(lifecycleProvider, getService().loginWx(params), callback);
    }

    //---------首页相关----------
    @Override
    public void getTodayYou(LifecycleProvider lifecycleProvider, ApiCallback<TodayYou> callback) {
        // Like getPrayPage, this builds the request without a parameter map, since the service's
        // getTodayYou is called with no arguments.
        doCall(lifecycleProvider, getService().getTodayYou(), callback);
    }

    @Override
    public void getTopIc(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TopIcEntity> callback) {
        doCall(lifecycleProvider, getService().getTopic(params), callback);
    }

    @Override
    public void getHomeDoubt(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<HomeDoubtEntity> callback) {
        doCall(lifecycleProvider, getService().getHomeDoubt(params), callback);
    }

    @Override
    public void getTopWeek(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TopWeekEntity> callback) {
        // The weekly ranking comes from getTopicRanking. getTopIcListByType below uses a separate
        // ranking request, getRankingByType.
        doCall(lifecycleProvider, getService().getTopicRanking(params), callback);
    }

    @Override
    public void getMyPrayRecords(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<MyPrayList> callback) {
        // Yields the same MyPrayList type as getMyPrayList but from getTopicBless rather than
        // getMyBless. A screen can reuse one list callback for both sources.
        doCall(lifecycleProvider, getService().getTopicBless(params), callback);
    }

    @Override
    public void getLikeTopIcList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<LikeTopIcListEntity> callback) {
        // Yields LikeTopIcListEntity from getTopicCollect.
        doCall(lifecycleProvider, getService().getTopicCollect(params), callback);
    }

    @Override
    public void bindPhoneState(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<IsPhoneState> callback) {
        // Sends the map to updateUserInfo and yields IsPhoneState, the same type that
        // checkPhoneState returns.
        doCall(lifecycleProvider, getService().updateUserInfo(params), callback);
    }

    @Override
    public void getUpdateState(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<UpDateState> callback) {
        doCall(lifecycleProvider, getService().upDateState(params), callback);
    }

    //----------我的----------
    @Override
    public void getPaidTopIcs(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PayAleradyTopIcEntity> callback) {
        // getPaidTopIcs and getPaidTopIcPage both yield PayAleradyTopIcEntity, from
        // getBuyTopicRecord and cancelTopicCollect respectively. A caller reusing one callback for
        // both receives both results through the same type.
        doCall(lifecycleProvider, getService().getBuyTopicRecord(params), callback);
    }

    @Override
    public void getPaidReports(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PayAleradyReportEntity> callback) {
        // Paid reports come from getBuyReportRecord as PayAleradyReportEntity.
        doCall(lifecycleProvider, getService().getBuyReportRecord(params), callback);
    }

    @Override
    public void getPaidTopIcPage(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PayAleradyTopIcEntity> callback) {
        doCall(lifecycleProvider, getService().cancelTopicCollect(params), callback);
    }

    @Override
    public void getPayRecords(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PayRecordEntity> callback) {
        doCall(lifecycleProvider, getService().getPayRecord(params), callback);
    }

    @Override
    public void getUserRelations(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<UserRelationEntity> callback) {
        // getUserRelations uses getCustomerRelation, while getCommonResult below uses
        // deleteCustomerRelation and yields CommenResEntity.
        doCall(lifecycleProvider, getService().getCustomerRelation(params), callback);
    }

    @Override
    public void getCommonResult(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<CommenResEntity> callback) {
        doCall(lifecycleProvider, getService().deleteCustomerRelation(params), callback);
    }

    @Override
    public void getMessages(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<MsgEntity> callback) {
        doCall(lifecycleProvider, getService().getSysMsgList(params), callback);
    }

    @Override
    public void getStarInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetStar> callback) {
        // getStarInfo uses getChart and yields GetStar, while getStarById uses platoon and yields
        // StarId.
        doCall(lifecycleProvider, getService().getChart(params), callback);
    }

    @Override
    public void getStarById(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<StarId> callback) {
        doCall(lifecycleProvider, getService().platoon(params), callback);
    }

    @Override
    public void getLibraryMainReport(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<LibraryMainReport> callback) {
        doCall(lifecycleProvider, getService().getReportHomePage(params), callback);
    }

    @Override
    public void getLibraryMainUser(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<LibraryMainUser> callback) {
        // Requests getCustomerRelation1, a separate service call from the getCustomerRelation used
        // by getUserRelations, and yields LibraryMainUser instead of UserRelationEntity.
        doCall(lifecycleProvider, getService().getCustomerRelation1(params), callback);
    }

    @Override
    public void getReportPrice(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetReportPrice> callback) {
        doCall(lifecycleProvider, getService().getReportPrice(params), callback);
    }

    /**
     * From here to getPalaceInfo, each report method forwards to the KnowMeApi method of the same
     * name with the params map unchanged. Only the callback type changes, with one Get* entity per
     * report section.
     */
    @Override
    public void getInnateCause(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetInnateCause> callback) {
        doCall(lifecycleProvider, getService().getInnateCause(params), callback);
    }

    @Override
    public void getInnateEmotion(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetInnateEmotion> callback) {
        doCall(lifecycleProvider, getService().getInnateEmotion(params), callback);
    }

    @Override
    public void getInnateFortunes(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetInnateFortunes> callback) {
        doCall(lifecycleProvider, getService().getInnateFortunes(params), callback);
    }

    @Override
    public void getInnateFriend(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetInnateFriend> callback) {
        doCall(lifecycleProvider, getService().getInnateFriend(params), callback);
    }

    @Override
    public void getInnateHealth(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetInnateHealth> callback) {
        doCall(lifecycleProvider, getService().getInnateHealth(params), callback);
    }

    @Override
    public void getYearlyCause(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetYearlyCause> callback) {
        doCall(lifecycleProvider, getService().getYearlyCause(params), callback);
    }

    @Override
    public void getYearlyEmotion(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetYearlyEmotion> callback) {
        doCall(lifecycleProvider, getService().getYearlyEmotion(params), callback);
    }

    @Override
    public void getYearlyFortunes(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetYearlyFortunes> callback) {
        doCall(lifecycleProvider, getService().getYearlyFortunes(params), callback);
    }

    @Override
    public void getYearlyFriend(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetYearlyFriend> callback) {
        doCall(lifecycleProvider, getService().getYearlyFriend(params), callback);
    }

    @Override
    public void getYearlyHealth(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetYearlyHealth> callback) {
        doCall(lifecycleProvider, getService().getYearlyHealth(params), callback);
    }

    @Override
    public void getInnateLife(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetInnateLife> callback) {
        doCall(lifecycleProvider, getService().getInnateLife(params), callback);
    }

    @Override
    public void getPalaceInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetPalaceInfo> callback) {
        doCall(lifecycleProvider, getService().getPalaceInfo(params), callback);
    }

    @Override
    public void getTopIcList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TopIcListEntity> callback) {
        // getTopIcList, getTopIcListByType and getTopIcListPage all yield TopIcListEntity, from
        // getTopicList, getRankingByType and collectTopic respectively.
        doCall(lifecycleProvider, getService().getTopicList(params), callback);
    }

    @Override
    public void getTopIcListByType(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TopIcListEntity> callback) {
        doCall(lifecycleProvider, getService().getRankingByType(params), callback);
    }

    @Override
    public void getTopIcListPage(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TopIcListEntity> callback) {
        doCall(lifecycleProvider, getService().collectTopic(params), callback);
    }

    @Override
    public void addUserBatch(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AddUser> callback) {
        doCall(lifecycleProvider, getService().addUser(params), callback);
    }

    @Override
    public void getTopIcDetailPage(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TopIcDetailEntity> callback) {
        // Sends the same getTopicAnswer request as getTopIcDetail further down. This one is bound
        // through doCall to the caller's lifecycle provider, while that one subscribes without any
        // provider.
        doCall(lifecycleProvider, getService().getTopicAnswer(params), callback);
    }

    @Override
    public void getEntropy(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<EntropyEntity> callback) {
        doCall(lifecycleProvider, getService().getEntropy(params), callback);
    }

    @Override
    public void getEntropyDetail(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<EntropyDetailEntity> callback) {
        // getEntropyDetail and getEntropyDetailPage both yield EntropyDetailEntity, from
        // getEntropyDetails and entropyLess respectively.
        doCall(lifecycleProvider, getService().getEntropyDetails(params), callback);
    }

    @Override
    public void getEntropyDetailPage(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<EntropyDetailEntity> callback) {
        doCall(lifecycleProvider, getService().entropyLess(params), callback);
    }

    @Override
    public void getEntropyList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<EntropyListEntity> callback) {
        doCall(lifecycleProvider, getService().getEntropyLessList(params), callback);
    }

    @Override
    public void isPray(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<IsPray> callback) {
        doCall(lifecycleProvider, getService().isFirstBless(params), callback);
    }

    @Override
    public void getTimeInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TimeTimeBean> callback) {
        // Yields TimeTimeBean from getTime. addTime and deleteTime below share TimeAddOrDelBean,
        // from addTimeManagement and delTime.
        doCall(lifecycleProvider, getService().getTime(params), callback);
    }

    @Override
    public void addTime(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TimeAddOrDelBean> callback) {
        doCall(lifecycleProvider, getService().addTimeManagement(params), callback);
    }

    @Override
    public void deleteTime(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TimeAddOrDelBean> callback) {
        doCall(lifecycleProvider, getService().delTime(params), callback);
    }

    @Override
    public void isMessage(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<IsMsgEntity> callback) {
        // Yields IsMsgEntity from getisSysMsg. getMessages above fetches the list itself through
        // getSysMsgList.
        doCall(lifecycleProvider, getService().getisSysMsg(params), callback);
    }

    @Override
    public void getUserIdea(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<UserIdea> callback) {
        doCall(lifecycleProvider, getService().subIdea(params), callback);
    }

    /**
     * Takes no lifecycle provider, so this method ties the subscription below to no screen. A null
     * callback means no request is made at all.
     */
    @Override
    public void getSystemVersion(ApiCallback<SystemVersion> callback) {
        if (callback == null) {
            return;
        }
        // Same chain as the unbound path in getUserInfo: response.body(), then the shared
        // transformer, then BaseObserver.
        getService().getVersion()
                .flatMap(response -> Observable.just(response.body()))
                .compose(getTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Unlike getUserInfo's unbound path, only the callback is checked here. A null params map is
     * passed on to getTopicAnswer.
     */
    @Override
    public void getTopIcDetail(Map<String, Object> params, ApiCallback<TopIcDetailEntity> callback) {
        if (callback == null) {
            return;
        }
        getService().getTopicAnswer(params)
                .flatMap(response -> Observable.just(response.body()))
                .compose(getTransformer())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getNameList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameListEntity> callback) {
        doCall(lifecycleProvider, getService().getName(params), callback);
    }

    @Override
    public void getNameDetail(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameDetailEntity> callback) {
        // getNameDetail and getNameDetailById both yield NameDetailEntity, from getNameDetails and
        // getSolutionNameDetails respectively.
        doCall(lifecycleProvider, getService().getNameDetails(params), callback);
    }

    @Override
    public void getNameDetailById(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameDetailEntity> callback) {
        doCall(lifecycleProvider, getService().getSolutionNameDetails(params), callback);
    }

    @Override
    public void getHomeCards(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<HomeCardList> callback) {
        doCall(lifecycleProvider, getService().getHomeCard(params), callback);
    }

    /**
     * Places a payment order for ParHelper. The endpoint comes from the params map rather than
     * being fixed, and the result goes to a ParHelper.ParObserver instead of a BaseObserver. A
     * null callback returns before anything is sent.
     */
    @Override
    public void getOrder(Map<String, Object> params, ParHelper.BaseCallback<? extends ParHelper.BaseParOrder> callback) {
        if (callback == null) {
            return;
        }
        // params must be non-null, and its "url" value, if present, must be a String. The entry is
        // removed from the caller's map, so it is used as the order endpoint and is not sent with
        // the other parameters. For example, {url=X, amount=1} calls order(X, {amount=1}) and
        // leaves the caller's map holding only amount. Reusing that map for a second getOrder
        // passes a null url.
        String url = (String) params.remove("url");
        // The wildcard callback is cast to BaseCallback<ParOrder> so ParObserver can be built with
        // a concrete type. Generic casts are unchecked at runtime, so the callback passed in must
        // in fact accept ParOrder.
        getService().order(url, params)
                .flatMap(response -> Observable.just(response.body()))
                .compose(getTransformer())
                .subscribe(new ParHelper.ParObserver<>((ParHelper.BaseCallback<ParOrder>) callback));
    }

    /**
     * Same shape as getOrder but with a fixed endpoint, modifyPayStatus. The map is sent
     * unmodified, and the callback is cast to BaseCallback<OrderState> under the same
     * unchecked-cast precondition.
     */
    @Override
    public void upPayStatus(Map<String, Object> params, ParHelper.BaseCallback<? extends ParHelper.BaseOrderState> callback) {
        if (callback == null) {
            return;
        }
        getService().modifyPayStatus(params)
                .flatMap(response -> Observable.just(response.body()))
                .compose(getTransformer())
                .subscribe(new ParHelper.ParObserver<>((ParHelper.BaseCallback<OrderState>) callback));
    }

    @Override
    public void getCollectName(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<CollectNameEntity> callback) {
        // getCollectName and getCollectNameList both yield CollectNameEntity, from collecName and
        // delCollecName respectively.
        doCall(lifecycleProvider, getService().collecName(params), callback);
    }

    @Override
    public void getCollectNameList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<CollectNameEntity> callback) {
        doCall(lifecycleProvider, getService().delCollecName(params), callback);
    }

    @Override
    public void getNameLike(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameLikeName> callback) {
        // getNameLike, getNameLikeList and getNameLikeDetail all yield NameLikeName, from
        // getCollectList, delNameRecord and isCheckSurname respectively.
        doCall(lifecycleProvider, getService().getCollectList(params), callback);
    }

    @Override
    public void getNameLikeList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameLikeName> callback) {
        doCall(lifecycleProvider, getService().delNameRecord(params), callback);
    }

    @Override
    public void getNameStartRecList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameStartRecEctity> callback) {
        // getNameStartRecList and getNameStartRec both yield NameStartRecEctity, from
        // getNameRecordList and getSolutionNameRecord respectively.
        doCall(lifecycleProvider, getService().getNameRecordList(params), callback);
    }

    @Override
    public void getNameLikeDetail(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameLikeName> callback) {
        doCall(lifecycleProvider, getService().isCheckSurname(params), callback);
    }

    @Override
    public void getAnswerKnowList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AnswerKnowEntity> callback) {
        // getAnswerKnowList and getAnswerKnow both yield AnswerKnowEntity, from getKnowledgeList
        // and getHomeKnowledge respectively. getAnswerKnowBean instead yields AnswerKnowBean from
        // getKnowledgeCollectList.
        doCall(lifecycleProvider, getService().getKnowledgeList(params), callback);
    }

    @Override
    public void getAnswerKnowBean(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AnswerKnowBean> callback) {
        doCall(lifecycleProvider, getService().getKnowledgeCollectList(params), callback);
    }

    @Override
    public void updateKnowCount(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<UpdateKnowCount> callback) {
        doCall(lifecycleProvider, getService().browse(params), callback);
    }

    @Override
    public void getDyList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetDyList> callback) {
        doCall(lifecycleProvider, getService().getDyList(params), callback);
    }

    @Override
    public void getAnswerKnow(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AnswerKnowEntity> callback) {
        doCall(lifecycleProvider, getService().getHomeKnowledge(), callback);
    }

    @Override
    public void getBrowseRecord(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<MyBrowseRecord> callback) {
        // getBrowseRecord and getBrowseRecordPage both yield MyBrowseRecord, from
        // getMyBrowseRecord and delBrowseRecord respectively.
        doCall(lifecycleProvider, getService().getMyBrowseRecord(params), callback);
    }

    @Override
    public void getBrowseRecordPage(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<MyBrowseRecord> callback) {
        doCall(lifecycleProvider, getService().delBrowseRecord(params), callback);
    }

    @Override
    public void getTaiSuiList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TaiSuiList> callback) {
        doCall(lifecycleProvider, getService().getTsList(params), callback);
    }

    @Override
    public void getNameUnscramble(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameUnscramEntity> callback) {
        // getNameUnscramble and getNameUnscrambleDetail both yield NameUnscramEntity, from
        // getNameHome and getSolutionNameHome respectively.
        doCall(lifecycleProvider, getService().getNameHome(params), callback);
    }

    @Override
    public void getSolutionName(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<SolutionNameEntity> callback) {
        doCall(lifecycleProvider, getService().solutionname(params), callback);
    }

    @Override
    public void getNameUnscrambleDetail(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameUnscramEntity> callback) {
        doCall(lifecycleProvider, getService().getSolutionNameHome(params), callback);
    }

    @Override
    public void getNameStartRec(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameStartRecEctity> callback) {
        doCall(lifecycleProvider, getService().getSolutionNameRecord(params), callback);
    }

    @Override
    public void getEssInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<EssInfo> callback) {
        // Basic info comes from getBasicInfo as EssInfo. The two report home pages that follow use
        // getInnateReportHome and getYearlyReportHome.
        doCall(lifecycleProvider, getService().getBasicInfo(params), callback);
    }

    @Override
    public void getInnateReport(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<InnateReport> callback) {
        doCall(lifecycleProvider, getService().getInnateReportHome(params), callback);
    }

    @Override
    public void getYearReport(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<YearReport> callback) {
        doCall(lifecycleProvider, getService().getYearlyReportHome(params), callback);
    }

    @Override
    public void getPalaceInfoList(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PalaceInfo> callback) {
        // Yields PalaceInfo from getPalaceIntroduce. The similarly named getPalaceInfo above
        // yields GetPalaceInfo from a different service call.
        doCall(lifecycleProvider, getService().getPalaceIntroduce(params), callback);
    }

    @Override
    public void getMyCoupons(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<MyCoupon> callback) {
        doCall(lifecycleProvider, getService().getCouponList(params), callback);
    }

    @Override
    public void getPayInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<PayBean> callback) {
        // Yields a PayBean from getCustomerUesCoupon. Unlike getOrder and upPayStatus, it goes
        // through doCall and a plain ApiCallback, not ParHelper.
        doCall(lifecycleProvider, getService().getCustomerUesCoupon(params), callback);
    }

    @Override
    public void addUser(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AddUser> callback) {
        // Sends the map to uptCustomerCouponState and yields AddUser, unlike addUserBatch, which
        // uses the service's addUser call.
        doCall(lifecycleProvider, getService().uptCustomerCouponState(params), callback);
    }

    @Override
    public void getTurnCardInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TurnCardInfo> callback) {
        // getTurnCardInfo uses flipCard and yields TurnCardInfo, while getTurnCardFlip uses
        // getFlip and yields TurnCardFlip.
        doCall(lifecycleProvider, getService().flipCard(params), callback);
    }

    @Override
    public void getTurnCardFlip(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<TurnCardFlip> callback) {
        doCall(lifecycleProvider, getService().getFlip(params), callback);
    }

    @Override
    public void createCardShare(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<CreateCardShare> callback) {
        doCall(lifecycleProvider, getService().couponShare(params), callback);
    }

    @Override
    public void createName(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameCreateEntity> callback) {
        // createName and createNameOption both yield NameCreateEntity, from makeNameVote and
        // isCheckWord respectively.
        doCall(lifecycleProvider, getService().makeNameVote(params), callback);
    }

    @Override
    public void createNameOption(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NameCreateEntity> callback) {
        doCall(lifecycleProvider, getService().isCheckWord(params), callback);
    }

    @Override
    public void getNewCoupon(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<NewCoupon> callback) {
        doCall(lifecycleProvider, getService().addCoupon(params), callback);
    }

    @Override
    public void addUserForm(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AddUser> callback) {
        doCall(lifecycleProvider, getService().modifyPayState(params), callback);
    }

    @Override
    public void addUserInfo(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AddUser> callback) {
        // addUserInfo and addUserRecord send the map to addEntropyContent and delEntropyContent.
        // getEntropyContent below reads the content back as GetEntropyContentBean.
        doCall(lifecycleProvider, getService().addEntropyContent(params), callback);
    }

    @Override
    public void addUserRecord(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AddUser> callback) {
        doCall(lifecycleProvider, getService().delEntropyContent(params), callback);
    }

    @Override
    public void getEntropyContent(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<GetEntropyContentBean> callback) {
        doCall(lifecycleProvider, getService().getEntropyContent(params), callback);
    }

    @Override
    public void addUserSimple(LifecycleProvider lifecycleProvider, Map<String, Object> params, ApiCallback<AddUser> callback) {
        // Last of the AddUser methods, sending the map to the service's collect call through
        // doCall.
        doCall(lifecycleProvider, getService().collect(params), callback);
    }


}
