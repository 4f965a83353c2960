/*
 * Declares the contracts between the app's screens and its server layer. KnowmeApi lists the
 * remote calls: each returns void and delivers its result to an ApiCallback typed with the entity
 * that call yields, and most also take a LifecycleProvider and a String-keyed parameter map. The
 * other nested interfaces come in presenter and view pairs. Each presenter extends MvpView
 * parameterised by its view, and each view extends PresenterOwner parameterised by its presenter,
 * so every pair names the other in its type. Presenter methods take plain ids and values, never a
 * map. View methods mostly accept the same entity types the KnowmeApi callbacks carry, so a
 * delivered entity can be passed straight to the matching view.
 */
package com.android.knowme.data;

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
import com.android.mymvp.base.ApiCallback;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.android.mymvp.base.api.MvpView;
import com.android.mymvp.base.api.PresenterOwner;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Declares no members of its own, only nested interfaces. Java makes nested interfaces implicitly
 * static, so callers reach them as ApiContracts.KnowmeApi, ApiContracts.CardTurn.CardTurnView and
 * so on, with no instance of anything.
 */
public interface ApiContracts {

    /**
     * Every method here returns void and hands its outcome to the ApiCallback argument.
     * LifecycleProvider is the RxLifecycle type for tying a stream to lifecycle events. The Map
     * carries the request fields, and the signatures fix none of its keys, so a missing or
     * misspelt key is not caught at compile time.
     */
    interface KnowmeApi {

        /**
         * Interface fields are implicitly public static final. These int literals are compile-time
         * constants, so javac copies 17, 18 and 19 into every class that reads them. Changing a
         * value therefore means rebuilding those classes as well. The three values are consecutive
         * and distinct.
         */
        int KIND_ONE = 17;
        int KIND_TWO = 18;
        int KIND_THREE = 19;

        /**
         * getPaidTopIcs and getPaidTopIcPage both deliver PayAleradyTopIcEntity, which
         * PaidTopIcView.showPaidTopIcs accepts. One callback implementation can serve either call,
         * since the two differ only in name.
         */
        void getPaidTopIcs(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<PayAleradyTopIcEntity> callback);

        /**
         * The only call yielding PayAleradyReportEntity. PaidReportView.showPaidReports accepts
         * it, and PaidReportPresenter.loadPaidReports supplies a uid and an int page, which can
         * reach this call only as map entries.
         */
        void getPaidReports(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<PayAleradyReportEntity> callback);

        void getPaidTopIcPage(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<PayAleradyTopIcEntity> callback);

        /**
         * Yields PayRecordEntity, the type PayRecordView.showPayRecords takes.
         * PayRecordPresenter.loadPayRecords passes uid, indexId and an int page, so those values
         * can travel here only inside the map.
         */
        void getPayRecords(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<PayRecordEntity> callback);

        /**
         * UserRelationEntity is accepted by two views: RelationView.showRelations and
         * UploadView.showUploadRelation.
         */
        void getUserRelations(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<UserRelationEntity> callback);

        /**
         * Yields CommenResEntity. CommonView has no method taking that type; its refreshCommon()
         * has no parameters.
         */
        void getCommonResult(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<CommenResEntity> callback);

        /**
         * Delivers MsgEntity for MessageView.showMessages. isMessage, further down, yields a
         * different type, IsMsgEntity, so the two callbacks are not interchangeable.
         */
        void getMessages(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<MsgEntity> callback);

        /**
         * getStarInfo and getStarById yield different types. GetStar goes to
         * LibraryStarView.showStarInfo, while StarId is accepted by LibraryMainView.showStar and
         * UserProfileView.showStarId.
         */
        void getStarInfo(LifecycleProvider provider, Map<String, Object> params,
                     ApiCallback<GetStar> callback);

        void getStarById(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<StarId> callback);

        /**
         * getLibraryMainReport and getLibraryMainUser line up with LibraryMainPresenter's two
         * loaders and with showMainReport and showMainUser on LibraryMainView.
         */
        void getLibraryMainReport(LifecycleProvider provider, Map<String, Object> params,
                                  ApiCallback<LibraryMainReport> callback);

        void getLibraryMainUser(LifecycleProvider provider, Map<String, Object> params,
                                ApiCallback<LibraryMainUser> callback);

        /**
         * GetReportPrice is what LibraryPriceView.showReportPrice takes.
         * LibraryPricePresenter.loadReportPrice supplies uid and indexId, both as Strings.
         */
        void getReportPrice(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<GetReportPrice> callback);

        /**
         * Each getInnate* and getYearly* call has its own result type. LibraryInnateView has one
         * show method for each of the eleven types, six innate and five yearly. The matching
         * yearly loaders in LibraryInnatePresenter take an extra int, named arrUid for cause and
         * indexId for the other four.
         */
        void getInnateCause(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<GetInnateCause> callback);

        void getInnateEmotion(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<GetInnateEmotion> callback);

        void getInnateFortunes(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<GetInnateFortunes> callback);

        void getInnateFriend(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<GetInnateFriend> callback);

        void getInnateHealth(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<GetInnateHealth> callback);

        /**
         * The yearly set has no Life variant. getInnateLife stands alone, and loadInnateLife has
         * no yearly twin in LibraryInnatePresenter.
         */
        void getYearlyCause(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<GetYearlyCause> callback);

        void getYearlyEmotion(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<GetYearlyEmotion> callback);

        void getYearlyFortunes(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<GetYearlyFortunes> callback);

        void getYearlyFriend(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<GetYearlyFriend> callback);

        void getYearlyHealth(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<GetYearlyHealth> callback);

        void getInnateLife(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<GetInnateLife> callback);

        /**
         * getPalaceInfo yields GetPalaceInfo, while getPalaceInfoList yields PalaceInfo. The first
         * goes to LibraryPalaceInfoView and the second to LibraryPalaceView, so the two similarly
         * named views cannot take each other's data.
         */
        void getPalaceInfo(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<GetPalaceInfo> callback);

        /**
         * getTopIcList, getTopIcListByType and getTopIcListPage all deliver TopIcListEntity, which
         * TopicSearchView.showTopicList accepts. Choosing among them changes only which map
         * entries the server call expects, not the callback type.
         */
        void getTopIcList(LifecycleProvider provider, Map<String, Object> params,
                          ApiCallback<TopIcListEntity> callback);

        void getTopIcListByType(LifecycleProvider provider, Map<String, Object> params,
                                ApiCallback<TopIcListEntity> callback);

        /**
         * The one call with neither a LifecycleProvider nor a parameter map. Its signature carries
         * nothing that ties the callback to a screen's lifecycle.
         */
        void getSystemVersion(ApiCallback<SystemVersion> callback);

        /**
         * No map is passed, so the request carries no caller-supplied fields.
         * PrayPagePresenter.loadPrayPage() likewise takes no arguments.
         */
        void getPrayPage(LifecycleProvider provider,
                         ApiCallback<PrayPage> callback);

        /**
         * PrayPageList reaches PrayPageView.showPrayPageList together with a separate int kind,
         * which the entity type itself does not carry.
         */
        void getPrayPageList(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<PrayPageList> callback);

        /**
         * The only call taking a MultipartBody.Part, OkHttp's type for one section of a multipart
         * request body, alongside the map. It shares PratResponseState with checkPrayState,
         * submitPray, getPrayResponse and cancelPray.
         */
        void uploadPray(LifecycleProvider provider, MultipartBody.Part file,
                        Map<String, Object> params,
                        ApiCallback<PratResponseState> callback);

        /**
         * Unlike getTopIcDetailPage, which yields the same TopIcDetailEntity, this call takes no
         * LifecycleProvider. TopIcDetailEntity feeds BrowseView.showBrowseDetail and
         * TopIcDetailView.showTopIcDetail.
         */
        void getTopIcDetail(Map<String, Object> params,
                            ApiCallback<TopIcDetailEntity> callback);

        /**
         * GetDyList is the type DynamicView.showDynamics accepts. DynamicPresenter.loadDynamics
         * supplies only a uid.
         */
        void getDyList(LifecycleProvider provider, Map<String, Object> params,
                       ApiCallback<GetDyList> callback);

        /**
         * getAnswerKnow and getAnswerKnowList share AnswerKnowEntity. getAnswerKnowBean yields the
         * separate AnswerKnowBean type, and TopIcView declares a show method for each of the two.
         */
        void getAnswerKnow(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<AnswerKnowEntity> callback);

        /**
         * getBrowseRecord and getBrowseRecordPage both deliver MyBrowseRecord for
         * BrowseView.showBrowseRecords. BrowsePresenter's page loader passes an int kind, which
         * has to be put into the map to reach either call.
         */
        void getBrowseRecord(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<MyBrowseRecord> callback);

        void getBrowseRecordPage(LifecycleProvider provider, Map<String, Object> params,
                                 ApiCallback<MyBrowseRecord> callback);

        /**
         * TaiSuiList is what TaiSuiView.showTaiSui takes. TaiSuiPresenter.loadTaiSui() has no
         * parameters.
         */
        void getTaiSuiList(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<TaiSuiList> callback);

        /**
         * This call and getNameUnscrambleDetail both answer with NameUnscramEntity.
         */
        void getNameUnscramble(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<NameUnscramEntity> callback);

        void getSolutionName(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<SolutionNameEntity> callback);

        /**
         * NameUnscrambleView.showUnscramble is the view method that accepts NameUnscramEntity.
         */
        void getNameUnscrambleDetail(LifecycleProvider provider, Map<String, Object> params,
                                  ApiCallback<NameUnscramEntity> callback);

        /**
         * getNameStartRec and getNameStartRecList both yield NameStartRecEctity.
         * NameStartRecView.showStartRec and NameRecentView.showRecentNames both accept that type.
         */
        void getNameStartRec(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<NameStartRecEctity> callback);

        /**
         * EssInfo goes to LibraryEssView.showEss. LibraryEssPresenter.loadEss passes only a uid.
         */
        void getEssInfo(LifecycleProvider provider, Map<String, Object> params,
                        ApiCallback<EssInfo> callback);

        /**
         * InnateReport and YearReport go to LibraryReportView. Its presenter passes an int named
         * indexId for the innate report and an int named arrUid for the yearly one.
         */
        void getInnateReport(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<InnateReport> callback);

        void getYearReport(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<YearReport> callback);

        void getPalaceInfoList(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<PalaceInfo> callback);

        /**
         * MyCoupon is accepted by both CouponView.showCoupons and UploadView.showUploadCoupon.
         * getNewCoupon yields the separate NewCoupon type.
         */
        void getMyCoupons(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<MyCoupon> callback);

        /**
         * Delivers PayBean for PayView.showPayInfo. PayPresenter.submitPayOrder has four
         * parameters that would have to be mapped into the request.
         */
        void getPayInfo(LifecycleProvider provider, Map<String, Object> params,
                        ApiCallback<PayBean> callback);

        /**
         * Several addUser* calls share the AddUser result type. They differ only in method
         * name and in the parameters each one expects in the map.
         */
        void addUser(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<AddUser> callback);

        /**
         * getTurnCardInfo, getTurnCardFlip and createCardShare each yield the type CardTurnView
         * shows with showCardInfo, showCardFlip and showCardShare respectively.
         */
        void getTurnCardInfo(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<TurnCardInfo> callback);

        void getTurnCardFlip(LifecycleProvider provider, Map<String, Object> params,
                          ApiCallback<TurnCardFlip> callback);

        void createCardShare(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<CreateCardShare> callback);

        /**
         * createName and createNameOption share NameCreateEntity, which
         * NameCreateView.showNameCreate takes. NameCreatePresenter offers three ways to start,
         * keyed by uid, indexId or arrUid.
         */
        void createName(LifecycleProvider provider, Map<String, Object> params,
                          ApiCallback<NameCreateEntity> callback);

        void createNameOption(LifecycleProvider provider, Map<String, Object> params,
                                     ApiCallback<NameCreateEntity> callback);

        void getNewCoupon(LifecycleProvider provider, Map<String, Object> params,
                          ApiCallback<NewCoupon> callback);

        /**
         * AddUser results can be handed to several views: PayView.showPayUser and showPayUserAlt,
         * UserProfileView.showAddUser, TopIcView.showTopIcUser, and EntropyView.showEntropyUser
         * and showEntropyUserAlt.
         */
        void addUserForm(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<AddUser> callback);

        void addUserInfo(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<AddUser> callback);

        void addUserRecord(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<AddUser> callback);

        /**
         * GetEntropyContentBean goes to EntropyView.showEntropyContent. It is distinct from the
         * EntropyEntity yielded by getEntropy.
         */
        void getEntropyContent(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<GetEntropyContentBean> callback);

        void getTopIcListPage(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<TopIcListEntity> callback);

        void addUserBatch(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<AddUser> callback);

        void getTopIcDetailPage(LifecycleProvider provider, Map<String, Object> params,
                                ApiCallback<TopIcDetailEntity> callback);

        /**
         * EntropyEntity is accepted by UserProfileView.showEntropy,
         * PhoneStateView.showPhoneEntropy and PrayOwnView.showOwnEntropy, but by no method of
         * EntropyView.
         */
        void getEntropy(LifecycleProvider provider, Map<String, Object> params,
                        ApiCallback<EntropyEntity> callback);

        /**
         * getEntropyDetail and getEntropyDetailPage share EntropyDetailEntity. Besides
         * EntropyView.showEntropyDetail, HomeCardView.showCardDetail accepts it.
         */
        void getEntropyDetail(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<EntropyDetailEntity> callback);

        void getEntropyDetailPage(LifecycleProvider provider, Map<String, Object> params,
                                  ApiCallback<EntropyDetailEntity> callback);

        /**
         * EntropyListEntity is taken only by EntropyView.showEntropyList among the views declared
         * here.
         */
        void getEntropyList(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<EntropyListEntity> callback);

        /**
         * IsPray goes to PrayStateView.showPrayState. That same view's showPrayResult takes
         * PratResponseState, so it receives results from two calls of different types.
         */
        void isPray(LifecycleProvider provider, Map<String, Object> params,
                    ApiCallback<IsPray> callback);

        /**
         * getTimeInfo yields TimeTimeBean. addTime and deleteTime both yield TimeAddOrDelBean, so
         * TimeView.showTimeChange receives either and cannot tell them apart by type alone.
         */
        void getTimeInfo(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<TimeTimeBean> callback);

        void addTime(LifecycleProvider provider, Map<String, Object> params,
                     ApiCallback<TimeAddOrDelBean> callback);

        void deleteTime(LifecycleProvider provider, Map<String, Object> params,
                        ApiCallback<TimeAddOrDelBean> callback);

        /**
         * IsMsgEntity reaches the views only through UploadView.showUploadMessage.
         */
        void isMessage(LifecycleProvider provider, Map<String, Object> params,
                       ApiCallback<IsMsgEntity> callback);

        /**
         * UserIdea is shown by IdeaView.showIdea. IdeaPresenter.submitIdea supplies three Strings.
         */
        void getUserIdea(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<UserIdea> callback);

        /**
         * NameListEntity is accepted by NameDetailView.showNameList and
         * NameListView.showNameListItems.
         */
        void getNameList(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<NameListEntity> callback);

        /**
         * getNameDetail and getNameDetailById share NameDetailEntity. It is shown by
         * NameDetailView.showNameDetail and NameListView.showNameListDetail.
         */
        void getNameDetail(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<NameDetailEntity> callback);

        void getNameDetailById(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<NameDetailEntity> callback);

        /**
         * HomeCardList is what HomeCardView.showHomeCards takes. HomeCardPresenter.loadHomeCards
         * supplies a single String key.
         */
        void getHomeCards(LifecycleProvider provider, Map<String, Object> params,
                          ApiCallback<HomeCardList> callback);

        /**
         * getCollectName and getCollectNameList share CollectNameEntity. No view method declared
         * here accepts that type.
         */
        void getCollectName(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<CollectNameEntity> callback);

        void getCollectNameList(LifecycleProvider provider, Map<String, Object> params,
                                ApiCallback<CollectNameEntity> callback);

        /**
         * getNameLike, getNameLikeList and getNameLikeDetail all yield NameLikeName.
         * NameCreateView.showNameLike is the view method that accepts it.
         */
        void getNameLike(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<NameLikeName> callback);

        void getNameLikeList(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<NameLikeName> callback);

        void getNameStartRecList(LifecycleProvider provider, Map<String, Object> params,
                                 ApiCallback<NameStartRecEctity> callback);

        void getNameLikeDetail(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<NameLikeName> callback);

        void getAnswerKnowList(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<AnswerKnowEntity> callback);

        void getAnswerKnowBean(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<AnswerKnowBean> callback);

        /**
         * UpdateKnowCount is accepted by TopIcView.showTopIcKnowCount and
         * PrayOwnView.showOwnKnowCount.
         */
        void updateKnowCount(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<UpdateKnowCount> callback);

        /**
         * Like getPrayPage, it takes a LifecycleProvider but no map, so the request has no
         * caller-supplied fields.
         */
        void getTodayYou(LifecycleProvider provider,
                         ApiCallback<TodayYou> callback);

        /**
         * PratResponseState is the result of five calls and is accepted by
         * UploadView.showUploadState, PrayStateView.showPrayResult and four BlessView methods.
         */
        void checkPrayState(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<PratResponseState> callback);

        void addUserSimple(LifecycleProvider provider, Map<String, Object> params,
                                 ApiCallback<AddUser> callback);

        /**
         * getMyPrayList and getMyPrayRecords share MyPrayList. MyPrayListView.showMyPrays,
         * PrayOwnView.showMyPrayOwn and PrayRecordView.showPrayRecords all accept it.
         */
        void getMyPrayList(LifecycleProvider provider, Map<String, Object> params,
                           ApiCallback<MyPrayList> callback);

        /**
         * PrayInfo goes to BlessView.showBlessInfo and OfficialPrayView.showOfficialInfo.
         */
        void getPrayInfo(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<PrayInfo> callback);

        /**
         * OfficialPrayRecord is taken only by OfficialPrayView.showOfficialRecord.
         */
        void getOfficialPrayRecord(LifecycleProvider provider, Map<String, Object> params,
                                   ApiCallback<OfficialPrayRecord> callback);

        /**
         * Praise is accepted by both BlessView.showBlessPraise and
         * OfficialPrayView.showOfficialPraise.
         */
        void getPraise(LifecycleProvider provider, Map<String, Object> params,
                       ApiCallback<Praise> callback);

        /**
         * PraySignInDate goes to BlessView.showBlessSignIn.
         */
        void getPraySignInDate(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<PraySignInDate> callback);

        /**
         * InsertBless goes to BlessView.showBlessInsert.
         */
        void insertBless(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<InsertBless> callback);

        void submitPray(LifecycleProvider provider, Map<String, Object> params,
                        ApiCallback<PratResponseState> callback);

        void getPrayResponse(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<PratResponseState> callback);

        void cancelPray(LifecycleProvider provider, Map<String, Object> params,
                        ApiCallback<PratResponseState> callback);

        /**
         * BlessProgressList goes to BlessView.showBlessProgress.
         */
        void getBlessProgress(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<BlessProgressList> callback);

        /**
         * sendPhoneCode and verifyPhoneCode share ISPhoneCode. UserAccountView has two receivers
         * of the same shape for it, showPhoneCode and showPhoneCodeAlt, so the type does not say
         * which call a result came from.
         */
        void sendPhoneCode(LifecycleProvider provider, Map<String, Object> params,
                         ApiCallback<ISPhoneCode> callback);

        void verifyPhoneCode(LifecycleProvider provider, Map<String, Object> params,
                          ApiCallback<ISPhoneCode> callback);

        /**
         * getUserProfile and getUserInfo both deliver UserInfo. UserProfileView.showUserInfo,
         * UserAccountView.showAccountInfo and PhoneStateView.showPhoneUser take it.
         */
        void getUserProfile(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<UserInfo> callback);

        void addUserLegacy(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<AddUser> callback);

        void addUserQuick(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<AddUser> callback);

        /**
         * checkPhoneState and bindPhoneState share IsPhoneState. UserProfileView.showPhoneState
         * and PhoneStateView.showPhoneStatus accept it.
         */
        void checkPhoneState(LifecycleProvider provider, Map<String, Object> params,
                             ApiCallback<IsPhoneState> callback);

        void getUserInfo(LifecycleProvider provider, Map<String, Object> params,
                               ApiCallback<UserInfo> callback);

        /**
         * TopIcEntity goes to TopicSearchView.showTopic and PrayOwnView.showOwnTopIc.
         */
        void getTopIc(LifecycleProvider provider, Map<String, Object> params,
                      ApiCallback<TopIcEntity> callback);

        /**
         * HomeDoubtEntity is accepted by MyPrayListView.showMyDoubt and PrayOwnView.showOwnDoubt.
         */
        void getHomeDoubt(LifecycleProvider provider, Map<String, Object> params,
                          ApiCallback<HomeDoubtEntity> callback);

        /**
         * TopWeekEntity reaches the views only through PrayOwnView.showOwnTopWeek.
         */
        void getTopWeek(LifecycleProvider provider, Map<String, Object> params,
                        ApiCallback<TopWeekEntity> callback);

        void getMyPrayRecords(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<MyPrayList> callback);

        /**
         * LikeTopIcListEntity feeds LikeView.showLikes, FavoriteView.showFavorites and
         * TopIcDetailView.showLikedTopIcs.
         */
        void getLikeTopIcList(LifecycleProvider provider, Map<String, Object> params,
                              ApiCallback<LikeTopIcListEntity> callback);

        void bindPhoneState(LifecycleProvider provider, Map<String, Object> params,
                       ApiCallback<IsPhoneState> callback);

        /**
         * UpDateState is accepted by UserAccountView.showUpdateState and
         * UploadView.showUploadResult.
         */
        void getUpdateState(LifecycleProvider provider, Map<String, Object> params,
                            ApiCallback<UpDateState> callback);

        /**
         * Marks the kind values declared above.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Kind {}
    }

    /**
     * The three presenter methods all start from a String uid, and only loadCardByIndex adds an
     * int index. The view has a receiver for each of the card calls' result types.
     */
    interface CardTurn {

        /**
         * Here and in every pair below, the presenter extends MvpView of its view while the view
         * extends PresenterOwner of its presenter. Renaming or replacing either side means
         * updating the generic argument on the other.
         */
        interface CardTurnPresenter extends MvpView<CardTurnView> {
            void loadCard(String uid);
            void loadCardByIndex(String uid, int indexId);
            void flipCard(String uid);
        }

        /**
         * showCardError has the same signature as HomeCardView.showCardError. A class implementing
         * both views would supply one method serving both error paths.
         */
        interface CardTurnView extends PresenterOwner<CardTurnPresenter> {
            void showCardFlip(TurnCardFlip data);
            void showCardInfo(TurnCardInfo data);
            void showCardShare(CreateCardShare data);
            void showCardError(String message);
        }

    }

    /**
     * arrUid is an int in submitPayOrder but a String in queryPay and refundPay, so one value
     * passed to all three needs converting.
     */
    interface PayOrder {

        interface PayPresenter extends MvpView<PayView> {
            void submitPayOrder(String uid, int arrUid, String indexId, String indexType);
            void queryPay(String uid, String arrUid);
            void refundPay(String uid, String arrUid);
        }

        /**
         * showPayUser and showPayUserAlt accept the same AddUser type. Which one a result reaches
         * is decided by the caller, not by the type.
         */
        interface PayView extends PresenterOwner<PayPresenter> {
            void showPayInfo(PayBean data);
            void showPayUser(AddUser data);
            void showPayError(String message);
            void showPayUserAlt(AddUser data);
        }

    }

    /**
     * The only presenter method takes no arguments, and the view receives TaiSuiList or an error
     * String.
     */
    interface TaiSui {

        interface TaiSuiPresenter extends MvpView<TaiSuiView> {
            void loadTaiSui();
        }

        interface TaiSuiView extends PresenterOwner<TaiSuiPresenter> {
            void showTaiSui(TaiSuiList data);
            void showTaiSuiError(String message);
        }

    }

    /**
     * submitIdea supplies uid, indexId and arrUid as Strings, and its result type, UserIdea,
     * matches IdeaView.showIdea.
     */
    interface IdeaFeedback {

        interface IdeaPresenter extends MvpView<IdeaView> {
            void submitIdea(String uid, String indexId, String arrUid);
        }

        interface IdeaView extends PresenterOwner<IdeaPresenter> {
            void showIdea(UserIdea data);
            void showIdeaError(String message);
        }

    }

    /**
     * loadTimeSlot takes an int kind, and saveTime mixes int arrUid and indexId with String
     * moduleType and categoryId. Argument order matters, and only the int positions are
     * type-checked against the Strings.
     */
    interface TimeSchedule {

        interface TimePresenter extends MvpView<TimeView> {
            void loadTimeSlot(int kind);
            void loadTime(String uid);
            void saveTime(String uid, int arrUid, int indexId, String moduleType, String categoryId);
        }

        interface TimeView extends PresenterOwner<TimePresenter> {
            void showTimeChange(TimeAddOrDelBean data);
            void showTime(TimeTimeBean data);
            void showTimeError(String message);
        }

    }

    /**
     * Holds eight presenter and view pairs. The Main, Price, PalaceInfo and Star presenters are
     * declared before their views, which Java allows because nested type names resolve regardless
     * of declaration order.
     */
    interface LibraryContracts {

        interface LibraryReportPresenter extends MvpView<LibraryReportView> {
            void loadInnateReport(String uid, int indexId);
            void loadYearReport(String uid, int arrUid);
        }

        interface LibraryReportView extends PresenterOwner<LibraryReportPresenter> {
            void showInnateReport(InnateReport data);
            void showYearReport(YearReport data);
            void showReportError(String message);
        }

        interface LibraryPalacePresenter extends MvpView<LibraryPalaceView> {
            void loadPalace(String uid, String indexId);
        }

        interface LibraryPalaceView extends PresenterOwner<LibraryPalacePresenter> {
            void showPalace(PalaceInfo data);
            void showPalaceError(String message);
        }

        interface LibraryEssPresenter extends MvpView<LibraryEssView> {
            void loadEss(String uid);
        }

        interface LibraryEssView extends PresenterOwner<LibraryEssPresenter> {
            void showEss(EssInfo data);
            void showEssError(String message);
        }

        /**
         * indexId and arrUid are ints in loadMainReport, but arrUid is a String in loadMainUser.
         */
        interface LibraryMainPresenter extends MvpView<LibraryMainView> {
            void loadMainReport(String uid, int indexId, int arrUid);
            void loadMainUser(String uid, String arrUid);
        }

        interface LibraryPricePresenter extends MvpView<LibraryPriceView> {
            void loadReportPrice(String uid, String indexId);
        }

        interface LibraryPalaceInfoPresenter extends MvpView<LibraryPalaceInfoView> {
            void loadPalaceInfo(String uid, String indexId);
        }

        interface LibraryStarPresenter extends MvpView<LibraryStarView> {
            void loadStar(String uid);
        }

        /**
         * Every innate loader takes only a uid. Each yearly loader adds one int, named arrUid for
         * cause and indexId for the others.
         */
        interface LibraryInnatePresenter extends MvpView<LibraryInnateView> {
            void loadInnateCause(String uid);
            void loadYearlyCause(String uid, int arrUid);
            void loadInnateEmotion(String uid);
            void loadYearlyEmotion(String uid, int indexId);
            void loadInnateFortunes(String uid);
            void loadYearlyFortunes(String uid, int indexId);
            void loadInnateFriend(String uid);
            void loadYearlyFriend(String uid, int indexId);
            void loadInnateHealth(String uid);
            void loadYearlyHealth(String uid, int indexId);
            void loadInnateLife(String uid);
        }

        interface LibraryInnateView extends PresenterOwner<LibraryInnatePresenter> {
            void showInnateCause(GetInnateCause data);
            void showInnateEmotion(GetInnateEmotion data);
            void showInnateFortunes(GetInnateFortunes data);
            void showInnateFriend(GetInnateFriend data);
            void showInnateHealth(GetInnateHealth data);
            void showInnateLife(GetInnateLife data);
            void showYearlyCause(GetYearlyCause data);
            void showYearlyEmotion(GetYearlyEmotion data);
            void showYearlyFortunes(GetYearlyFortunes data);
            void showYearlyFriend(GetYearlyFriend data);
            void showYearlyHealth(GetYearlyHealth data);
            void showInnateError(String message);
        }

        /**
         * Besides the two results its presenter's loaders correspond to, this view also accepts
         * StarId through showStar.
         */
        interface LibraryMainView extends PresenterOwner<LibraryMainPresenter> {
            void showMainReport(LibraryMainReport data);
            void showMainUser(LibraryMainUser data);
            void showStar(StarId data);
            void showMainError(String message);
        }

        interface LibraryPalaceInfoView extends PresenterOwner<LibraryPalaceInfoPresenter> {
            void showPalaceInfo(GetPalaceInfo data);
            void showPalaceInfoError(String message);
        }

        interface LibraryPriceView extends PresenterOwner<LibraryPricePresenter> {
            void showReportPrice(GetReportPrice data);
            void showPriceError(String message);
        }

        interface LibraryStarView extends PresenterOwner<LibraryStarPresenter> {
            void showStarInfo(GetStar data);
            void showStarError(String message);
        }

    }

    /**
     * Three pairs cover profile, account and phone state. Most arguments are Strings, so passing
     * two of them in swapped order still compiles without warning.
     */
    interface UserProfile {

        interface UserProfilePresenter extends MvpView<UserProfileView> {
            void loadUser(String uid);
            void loadUserById(String uid, int arrUid);
            /**
             * Takes eight parameters: six Strings and two ints, arrUid and indexKey. saveUserBasic
             * takes five of the same kinds, and saveUserDetail six.
             */
            void updateUserProfile(String uid, String indexId, String indexType, int arrUid, int indexKey, String age, String indexIds, String arrUids);
            void saveUserBasic(String uid, String indexId, String indexType, String age, String indexIds);
            void saveUserDetail(String uid, String indexId, String indexType, String age, String indexIds, String arrUids);
        }

        interface UserProfileView extends PresenterOwner<UserProfilePresenter> {
            void showUserInfo(UserInfo data);
            void showAddUser(AddUser data);
            void showStarId(StarId data);
            void showPhoneState(IsPhoneState data);
            void showEntropy(EntropyEntity data);
            void showProfileError(String message);
        }

        /**
         * Account methods grow by parameter: checkAccount takes uid, loginAccount adds indexId,
         * and bindAccount adds arrUid before indexId.
         */
        interface UserAccountPresenter extends MvpView<UserAccountView> {
            void checkAccount(String uid);
            void loginAccount(String uid, String indexId);
            void bindAccount(String uid, String arrUid, String indexId);
            void updateAccount(String uid, String indexId, String indexType, String age, String arrUid);
        }

        /**
         * showPhoneCode and showPhoneCodeAlt share the ISPhoneCode signature, as do several other
         * paired receivers in these contracts.
         */
        interface UserAccountView extends PresenterOwner<UserAccountPresenter> {
            void showAccountInfo(UserInfo data);
            void showPhoneCode(ISPhoneCode data);
            void showUpdateState(UpDateState data);
            void showAccountError(String message);
            void showPhoneCodeAlt(ISPhoneCode data);
        }

        /**
         * loadPhoneStateByType takes an int indexId where savePhoneState takes indexId as a
         * String.
         */
        interface PhoneStatePresenter extends MvpView<PhoneStateView> {
            void loadPhoneState(String uid);
            void loadPhoneStateByType(String uid, int indexId);
            void savePhoneState(String uid, String indexId, String indexType, String age, String indexIds);
        }

        interface PhoneStateView extends PresenterOwner<PhoneStatePresenter> {
            void showPhoneUser(UserInfo data);
            void showPhoneStatus(IsPhoneState data);
            void showPhoneEntropy(EntropyEntity data);
            void showPhoneError(String message);
        }

    }

    /**
     * loadHomeCards takes a single String key, and loadHomeCardDetail takes a String index id. The
     * view takes HomeCardList or EntropyDetailEntity.
     */
    interface HomeCard {

        interface HomeCardPresenter extends MvpView<HomeCardView> {
            void loadHomeCards(String firstPrimaryKey);
            void loadHomeCardDetail(String mIndexId);
        }

        interface HomeCardView extends PresenterOwner<HomeCardPresenter> {
            void showHomeCards(HomeCardList data);
            void showCardDetail(EntropyDetailEntity data);
            void showCardError(String message);
        }

    }

    /**
     * Holds seven presenter and view pairs for the name features. Several views accept the same
     * entity types, such as NameStartRecEctity in two views and NameDetailEntity in two views.
     */
    interface NameContracts {

        interface NameStartRecPresenter extends MvpView<NameStartRecView> {
            void loadStartRec(String uid);
            void loadStartRecPage(String indexId);
        }

        interface NameStartRecView extends PresenterOwner<NameStartRecPresenter> {
            void showStartRec(NameStartRecEctity data);
            void showStartRecError(String message);
        }

        interface NameRecentPresenter extends MvpView<NameRecentView> {
            void loadRecentNames(String uid);
            void loadRecentNamesPage(String uid);
        }

        interface NameRecentView extends PresenterOwner<NameRecentPresenter> {
            void showRecentNames(NameStartRecEctity data);
            void showRecentError(String message);
        }

        /**
         * unscrambleName and unscrambleNameDetail have the same parameter shapes as
         * NameDetailPresenter's two loaders: (uid, name, gender), then birthday and place added.
         */
        interface NameUnscramblePresenter extends MvpView<NameUnscrambleView> {
            void unscrambleName(String uid, String name, String gender);
            void unscrambleNameDetail(String uid, String name, String gender, String birthday, String place);
        }

        /**
         * Three receivers take one String each, for error, status and result, so only the method
         * name separates them.
         */
        interface NameUnscrambleView extends PresenterOwner<NameUnscramblePresenter> {
            void showUnscramble(NameUnscramEntity data);
            void showUnscrambleError(String message);
            void showUnscrambleStatus(String message);
            void showUnscrambleResult(String message);
        }

        interface NameDetailPresenter extends MvpView<NameDetailView> {
            void loadNameDetail(String uid, String name, String gender);
            void loadNameDetailPage(String uid, String name, String gender, String birthday, String place);
        }

        interface NameDetailView extends PresenterOwner<NameDetailPresenter> {
            void showNameDetail(NameDetailEntity data);
            void showNameList(NameListEntity data);
            void showNameDetailError(String message);
            void showNameDetailStatus(String message);
        }

        interface NameSearchPresenter extends MvpView<NameSearchView> {
            void searchName(String uid);
            void searchNamePage(String uid, String arrUid, String indexId);
        }

        /**
         * Both receivers take only a String. No entity type is delivered to this view.
         */
        interface NameSearchView extends PresenterOwner<NameSearchPresenter> {
            void showSearchResult(String message);
            void showSearchError(String message);
        }

        interface NameCreatePresenter extends MvpView<NameCreateView> {
            void loadNameCreate(String uid);
            void createNameWithStyle(String uid, String indexId);
            void createNameWithSurname(String uid, String arrUid);
        }

        interface NameCreateView extends PresenterOwner<NameCreatePresenter> {
            void showNameCreate(NameCreateEntity data);
            void showNameLike(NameLikeName data);
            void showNameCreateError(String message);
            void showNameCreateStatus(String message);
            void showNameCreateResult(String message);
        }

        /**
         * Each variant appends one String. For example, loadNameList takes 2 arguments,
         * loadNameListPage 3 (adding first), loadNameListFiltered 4 (adding indexId) and
         * loadNameListSorted 5 (adding indexType).
         */
        interface NameListPresenter extends MvpView<NameListView> {
            void loadNameList(String uid, String arrUid);
            void loadNameListPage(String uid, String arrUid, String first);
            void loadNameListFiltered(String uid, String arrUid, String first, String indexId);
            void loadNameListSorted(String uid, String arrUid, String first, String indexId, String indexType);
        }

        interface NameListView extends PresenterOwner<NameListPresenter> {
            void showNameListDetail(NameDetailEntity data);
            void showNameListItems(NameListEntity data);
            void showNameListError(String message);
            void showNameListStatus(String message);
            void showNameListResult(String message);
        }

    }

    /**
     * Holds seven presenter and view pairs.
     */
    interface RecommendContracts {

        /**
         * kind is an int in loadTopIcs but a String in loadTopIcPage and searchTopIc.
         * loadTopIcPage also takes an int page.
         */
        interface TopIcPresenter extends MvpView<TopIcView> {
            void loadTopIcs(int kind);
            void loadTopIcDetail(String uid);
            void loadTopIcPage(String kind, int page);
            void searchTopIc(String uid, String arrUid, String kind);
        }

        /**
         * None of its receivers takes TopIcEntity or TopIcListEntity. It accepts AddUser,
         * AnswerKnowBean, AnswerKnowEntity and UpdateKnowCount, plus an error String.
         */
        interface TopIcView extends PresenterOwner<TopIcPresenter> {
            void showTopIcUser(AddUser data);
            void showTopIcAnswerBean(AnswerKnowBean data);
            void showTopIcAnswer(AnswerKnowEntity data);
            void showTopIcKnowCount(UpdateKnowCount data);
            void showTopIcError(String message);
        }

        /**
         * Every method takes a String index first. The detail and share methods then add uid and
         * arrUid, and commentEntropy adds only uid.
         */
        interface EntropyPresenter extends MvpView<EntropyView> {
            void loadEntropy(String index);
            void loadEntropyPage(String index, String indexId);
            void loadEntropyDetail(String index, String uid, String arrUid);
            void likeEntropy(String index);
            void commentEntropy(String index, String uid);
            void shareEntropy(String index, String uid, String arrUid);
        }

        /**
         * showEntropyUser and showEntropyUserAlt accept the same AddUser type and differ only in
         * name.
         */
        interface EntropyView extends PresenterOwner<EntropyPresenter> {
            void showEntropyContent(GetEntropyContentBean data);
            void showEntropyUser(AddUser data);
            void showEntropyDetail(EntropyDetailEntity data);
            void showEntropyList(EntropyListEntity data);
            void showEntropyError(String message);
            void showEntropyUserAlt(AddUser data);
            void showEntropyStatus(String message);
        }

        interface AnswerPresenter extends MvpView<AnswerView> {
            void loadAnswer(String uid);
        }

        /**
         * refreshAnswer() takes no data, so AnswerKnowEntity does not flow into this view through
         * its own methods.
         */
        interface AnswerView extends PresenterOwner<AnswerPresenter> {
            void refreshAnswer();
            void showAnswerError(String message);
        }

        interface LikePresenter extends MvpView<LikeView> {
            void loadLikes(String uid);
        }

        /**
         * LikeView and FavoriteView have the same shape around LikeTopIcListEntity, so one class
         * could implement both with two show methods.
         */
        interface LikeView extends PresenterOwner<LikePresenter> {
            void showLikes(LikeTopIcListEntity data);
            void showLikeError(String message);
        }

        interface FavoritePresenter extends MvpView<FavoriteView> {
            void loadFavorites(String uid);
        }

        interface FavoriteView extends PresenterOwner<FavoritePresenter> {
            void showFavorites(LikeTopIcListEntity data);
            void showFavoriteError(String message);
        }

        /**
         * loadMyPrays() takes no arguments. deleteMyPray is keyed by indexId, while the other
         * methods are keyed by uid.
         */
        interface MyPrayListPresenter extends MvpView<MyPrayListView> {
            void loadMyPrays();
            void loadMyPrayDetail(String uid);
            void deleteMyPray(String indexId);
            void shareMyPray(String uid);
            void followMyPray(String uid);
        }

        /**
         * onMyPrayLoading and onMyPrayLoaded take no arguments. refreshMyPrays() also carries no
         * data, unlike showMyPrays.
         */
        interface MyPrayListView extends PresenterOwner<MyPrayListPresenter> {
            void refreshMyPrays();
            void showMyPrays(MyPrayList data);
            void showMyDoubt(HomeDoubtEntity data);
            void showMyPrayError(String message);
            void onMyPrayLoading();
            void onMyPrayLoaded();
        }

        /**
         * searchTopicPage takes a String kind and indexId, and loadTopicPage takes uid and arrUid,
         * both as Strings.
         */
        interface TopicSearchPresenter extends MvpView<TopicSearchView> {
            void searchTopic(String uid);
            void searchTopicPage(String kind, String indexId);
            void loadTopicDetail(String uid);
            void loadTopicPage(String uid, String arrUid);
            void followTopic(String uid);
        }

        interface TopicSearchView extends PresenterOwner<TopicSearchPresenter> {
            void showTopic(TopIcEntity data);
            void showTopicList(TopIcListEntity data);
            void showTopicError(String message);
            void showTopicStatus(String message);
            void showTopicResult(String message);
        }

    }

    /**
     * Holds seventeen presenter and view pairs. Most views take one entity and an error String,
     * while PrayOwnView, UploadView and BlessView each accept many types.
     */
    interface PrayContracts {

        interface DynamicPresenter extends MvpView<DynamicView> {
            void loadDynamics(String uid);
        }

        interface DynamicView extends PresenterOwner<DynamicPresenter> {
            void showDynamics(GetDyList data);
            void showDynamicError(String message);
        }

        interface CommonPresenter extends MvpView<CommonView> {
            void loadCommon(String uid);
        }

        interface CommonView extends PresenterOwner<CommonPresenter> {
            void refreshCommon();
            void showCommonError(String message);
        }

        interface MessagePresenter extends MvpView<MessageView> {
            void loadMessages(String uid);
        }

        interface MessageView extends PresenterOwner<MessagePresenter> {
            void showMessages(MsgEntity data);
            void showMessageError(String message);
        }

        /**
         * followUser passes int isRelation alongside String uid and arrUid. Its outcome can reach
         * the view as a String through showFollowResult.
         */
        interface RelationPresenter extends MvpView<RelationView> {
            void loadRelations(String uid);
            void followUser(String uid, String arrUid, int isRelation);
        }

        interface RelationView extends PresenterOwner<RelationPresenter> {
            void showRelations(UserRelationEntity data);
            void showRelationError(String message);
            void showFollowResult(String message);
        }

        /**
         * page is an int here, as in the paid-report and paid-topic loaders.
         */
        interface PayRecordPresenter extends MvpView<PayRecordView> {
            void loadPayRecords(String uid, String indexId, int page);
        }

        interface PayRecordView extends PresenterOwner<PayRecordPresenter> {
            void showPayRecords(PayRecordEntity data);
            void showPayRecordError(String message);
        }

        interface PaidReportPresenter extends MvpView<PaidReportView> {
            void loadPaidReports(String uid, int page);
        }

        interface PaidReportView extends PresenterOwner<PaidReportPresenter> {
            void showPaidReports(PayAleradyReportEntity data);
            void showPaidReportError(String message);
        }

        /**
         * loadPaidTopIcDetail and checkPaidTopIc have identical parameters, (uid, indexId), and
         * differ only in name.
         */
        interface PaidTopIcPresenter extends MvpView<PaidTopIcView> {
            void loadPaidTopIcs(String uid, int page);
            void loadPaidTopIcDetail(String uid, String indexId);
            void checkPaidTopIc(String uid, String indexId);
        }

        interface PaidTopIcView extends PresenterOwner<PaidTopIcPresenter> {
            void showPaidTopIcs(PayAleradyTopIcEntity data);
            void showPaidTopIcError(String message);
            void showPaidTopIcStatus(String message);
            void showPaidTopIcDetail(String message);
        }

        /**
         * loadBrowseRecordsPage takes an int kind. deleteBrowseRecord and clearBrowseRecord take
         * indexType, and delete also takes indexKey.
         */
        interface BrowsePresenter extends MvpView<BrowseView> {
            void loadBrowseRecords(String uid);
            void loadBrowseRecordsPage(String uid, int kind);
            void loadBrowseDetail(String uid, String arrUids);
            void deleteBrowseRecord(String uid, String indexType, String indexKey);
            void clearBrowseRecord(String uid, String indexType);
        }

        interface BrowseView extends PresenterOwner<BrowsePresenter> {
            void showBrowseRecords(MyBrowseRecord data);
            void showBrowseDetail(TopIcDetailEntity data);
            void showBrowseError(String message);
            void showBrowseStatus(String message);
            void showBrowseResult(String message);
        }

        interface CouponPresenter extends MvpView<CouponView> {
            void loadCoupons(String uid, String indexId);
        }

        interface CouponView extends PresenterOwner<CouponPresenter> {
            void showCoupons(MyCoupon data);
            void showCouponError(String message);
        }

        interface TopIcDetailPresenter extends MvpView<TopIcDetailView> {
            void loadTopIcDetailComments(String uid);
            void loadTopIcComments(String uid, String indexId);
            void postTopIcComment(String uid, String indexKey, String indexType);
            void likeTopIc(String uid, String indexId);
        }

        /**
         * showTopIcError has the same signature as TopIcView.showTopIcError. One class
         * implementing both views would provide a single shared method.
         */
        interface TopIcDetailView extends PresenterOwner<TopIcDetailPresenter> {
            void showLikedTopIcs(LikeTopIcListEntity data);
            void showTopIcDetail(TopIcDetailEntity data);
            void showTopIcError(String message);
            void showTopIcResult(String message);
            void showTopIcStatus(String message);
        }

        /**
         * Has eight methods. Only loadPrayOwn takes no argument, deletePrayOwn is keyed by
         * indexId, and loadPrayOwnPage takes both uid and arrUid.
         */
        interface PrayOwnPresenter extends MvpView<PrayOwnView> {
            void loadPrayOwn();
            void loadPrayOwnDetail(String uid);
            void loadPrayOwnPage(String uid, String arrUid);
            void sharePrayOwn(String uid);
            void deletePrayOwn(String indexId);
            void followPrayOwn(String uid);
            void unfollowPrayOwn(String uid);
            void reportPrayOwn(String uid);
        }

        /**
         * Accepts seven different entity types plus an error String. onPrayOwnLoading and
         * onPrayOwnLoaded take no arguments.
         */
        interface PrayOwnView extends PresenterOwner<PrayOwnPresenter> {
            void showMyPrayOwn(MyPrayList data);
            void showOwnAnswer(AnswerKnowEntity data);
            void showOwnEntropy(EntropyEntity data);
            void showOwnDoubt(HomeDoubtEntity data);
            void showOwnTopIc(TopIcEntity data);
            void showOwnTopWeek(TopWeekEntity data);
            void showOwnKnowCount(UpdateKnowCount data);
            void showOwnError(String message);
            void onPrayOwnLoading();
            void onPrayOwnLoaded();
        }

        /**
         * uploadImage takes a java.io.File with int width, height and quality. The other submit
         * methods take only Strings, except for the int kind in submitUploadWithType.
         */
        interface UploadPresenter extends MvpView<UploadView> {
            void prepareUpload(String uid);
            void uploadImage(String uid, File file, int width, int height, int quality);
            void submitUpload(String uid, String content);
            void submitUploadWithType(String uid, String arrUid, int kind);
            void submitUploadText(String uid, String kind, String indexType);
        }

        /**
         * Each receiver takes a different entity type: PratResponseState, UpDateState, MyCoupon,
         * UserRelationEntity and IsMsgEntity. A result therefore has exactly one matching method
         * here.
         */
        interface UploadView extends PresenterOwner<UploadPresenter> {
            void showUploadState(PratResponseState data);
            void showUploadResult(UpDateState data);
            void showUploadCoupon(MyCoupon data);
            void showUploadRelation(UserRelationEntity data);
            void showUploadMessage(IsMsgEntity data);
            void showUploadError(String message);
        }

        /**
         * All nine methods take an int kind as their first argument. Only submitBless passes an
         * int isView, and uploadBlessImage takes a File with width, height and quality ints.
         */
        interface BlessPresenter extends MvpView<BlessView> {
            void loadBless(int kind);
            void loadBlessPage(int kind, int page);
            void submitBless(int kind, int page, int isView, String uid, String arrUid);
            void uploadBlessImage(int kind, File file, int width, int height, int quality);
            void loadBlessDetail(int kind, String uid);
            void likeBless(int kind, int page);
            void commentBless(int kind, String uid);
            void shareBless(int kind, int page);
            void reportBless(int kind, String uid);
        }

        /**
         * Four receivers, showBlessState, showBlessLikeState, showBlessShareState and
         * showBlessReportState, share the PratResponseState signature. Which one a result reaches
         * depends on the caller alone.
         */
        interface BlessView extends PresenterOwner<BlessPresenter> {
            void showBlessProgress(BlessProgressList data);
            void showBlessInsert(InsertBless data);
            void showBlessPraise(Praise data);
            void showBlessState(PratResponseState data);
            void showBlessInfo(PrayInfo data);
            void showBlessSignIn(PraySignInDate data);
            void showBlessError(String message);
            void showBlessLikeState(PratResponseState data);
            void showBlessShareState(PratResponseState data);
            void showBlessReportState(PratResponseState data);
        }

        /**
         * kind is the first argument in both loaders but the second in submitOfficialPray, after
         * uid. Argument order differs across these three methods.
         */
        interface OfficialPrayPresenter extends MvpView<OfficialPrayView> {
            void loadOfficialPray(int kind, String uid);
            void loadOfficialPrayPage(int kind, String indexId, int page);
            void submitOfficialPray(String uid, int kind, int page, String arrUid, String indexId);
        }

        interface OfficialPrayView extends PresenterOwner<OfficialPrayPresenter> {
            void showOfficialRecord(OfficialPrayRecord data);
            void showOfficialPraise(Praise data);
            void showOfficialInfo(PrayInfo data);
            void showOfficialError(String message);
        }

        /**
         * The only method passes int kind and int isPay with the uid. Results come back as
         * MyPrayList.
         */
        interface PrayRecordPresenter extends MvpView<PrayRecordView> {
            void loadPrayRecords(String uid, int kind, int isPay);
        }

        interface PrayRecordView extends PresenterOwner<PrayRecordPresenter> {
            void showPrayRecords(MyPrayList data);
            void showPrayRecordError(String message);
        }

        /**
         * updatePrayState uses the same trailing int kind and int isPay as
         * PrayRecordPresenter.loadPrayRecords, preceded by uid and arrUid Strings.
         */
        interface PrayStatePresenter extends MvpView<PrayStateView> {
            void loadPrayState(String uid);
            void updatePrayState(String uid, String arrUid, int kind, int isPay);
        }

        interface PrayStateView extends PresenterOwner<PrayStatePresenter> {
            void showPrayState(IsPray data);
            void showPrayResult(PratResponseState data);
            void showPrayStateError(String message);
        }

        /**
         * loadPrayPage() takes no arguments. loadPrayPageDetail passes uid with int kind and int
         * indexId.
         */
        interface PrayPagePresenter extends MvpView<PrayPageView> {
            void loadPrayPage();
            void loadPrayPageDetail(String uid, int kind, int indexId);
        }

        interface PrayPageView extends PresenterOwner<PrayPagePresenter> {
            void showPrayPage(PrayPage data);
            /**
             * Takes the list together with an int kind, so the view learns the kind from this
             * argument rather than from the PrayPageList itself.
             */
            void showPrayPageList(PrayPageList data, int kind);
            void showPrayPageError(String message);
        }

    }

}
