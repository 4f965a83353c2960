/*
 * Declares the Retrofit description of the app's backend. Each method maps to one HTTP POST
 * endpoint, and Retrofit generates the code that builds and sends the request. Callers fill a Map
 * with the request fields, and Retrofit appends them to the URL as query parameters rather than
 * sending a form or JSON body. A caller then subscribes to the returned RxJava Observable, which
 * starts the call. Replies arrive wrapped in retrofit2.Response, so callers check the HTTP status
 * and read body() themselves. A non-2xx reply is emitted as a normal item, and only transport
 * failures reach onError.
 */
package com.android.knowme.data.api;

import io.reactivex.Observable;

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

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Every method here is annotated POST and returns Observable<Response<T>>, and new endpoints
 * follow the same shape. A map passed to a QueryMap parameter must not be null and must hold no
 * null keys or values, because Retrofit rejects those with IllegalArgumentException while building
 * the request. Each value is turned into a string by the converter's string conversion, which by
 * default is toString. Paths are relative to the Retrofit base URL. order instead takes its target
 * URL on each call, and getTodayYou posts to "." so that it resolves against the base URL itself.
 */
public interface KnowMeApi {

    //获取验证码
    @POST("message/sendSms")
    Observable<Response<ISPhoneCode>> sendSms(@QueryMap Map<String,Object> hashMap);
    //校验验证码
    @POST("message/CheckCode")
    Observable<Response<ISPhoneCode>> checkCode(@QueryMap Map<String,Object> hashMap);
    //修改用户信息
    @POST("user/updateUserInfo")
    Observable<Response<IsPhoneState>> updateUserInfo(@QueryMap Map<String,Object> hashMap);
    //返回用户信息
    @POST("user/getUserInfo")
    Observable<Response<UserInfo>> getUserInfo(@QueryMap Map<String,Object> hashMap);
    //删除用户
    @POST("user/delUser")
    Observable<Response<AddUser>> delUser(@QueryMap Map<String,Object> hashMap);
    //返回登录信息
    @POST("user/login")
    Observable<Response<UserInfo>> loginWx(@QueryMap Map<String,Object> hashMap);
    //分享话题
    @POST("topic/topicShare")
    Observable<Response<AddUser>> topicShare(@QueryMap Map<String,Object> hashMap);
    //校验手机号
    @POST("user/checkPhone")
    Observable<Response<IsPhoneState>> checkPhone(@QueryMap Map<String,Object> hashMap);

    //修改用户信息 基本信息
    @POST("user/updateUserBasicInfo")
    Observable<Response<UpDateState>> upDateState(@QueryMap Map<String,Object> hashMap);
    //添加客户
    @POST("user/insertCustomerRelation")
    Observable<Response<AddUser>> addUser(@QueryMap Map<String,Object> hashMap);
    //获取首页卡片列表
    @POST("home/getHomeCard")
    Observable<Response<HomeCardList>> getHomeCard(@QueryMap Map<String,Object> hashMap);

    /** 今日推荐 **/
    //获取推荐页问题
    @POST("topic/getTopic")
    Observable<Response<TopIcEntity>> getTopic(@QueryMap Map<String,Object> hashMap);
    //获取推荐页疑问
    @POST("topic/getHomeDoubt")
    Observable<Response<HomeDoubtEntity>> getHomeDoubt(@QueryMap Map<String,Object> hashMap);
    //获取问题排行
    @POST("topic/getTopicRanking")
    Observable<Response<TopWeekEntity>> getTopicRanking(@QueryMap Map<String,Object> hashMap);
    /**
     * The POST annotation sits above the line comment but still applies to getTopicAnswer, because
     * comments between an annotation and its method are ignored. If these lines are moved, keep
     * the annotation with the method. A method in this interface that has no HTTP method
     * annotation makes Retrofit throw IllegalArgumentException once that method is invoked.
     */
    @POST("topic/getTopicAnswer")
    //获取问题详情答案
    Observable<Response<TopIcDetailEntity>> getTopicAnswer(@QueryMap Map<String,Object> hashMap);
    //获取熵列表
    @POST("entropy/getEntropy")
    Observable<Response<EntropyEntity>> getEntropy(@QueryMap Map<String,Object> hashMap);
    //获取熵详情页面
    @POST("entropy/getEntropyDetails")
    Observable<Response<EntropyDetailEntity>> getEntropyDetails(@QueryMap Map<String,Object> hashMap);
    //减少熵值
    @POST("entropy/entropyLess")
    Observable<Response<EntropyDetailEntity>> entropyLess(@QueryMap Map<String,Object> hashMap);
    //减熵列表
    @POST("entropy/getEntropyLessList")
    Observable<Response<EntropyListEntity>> getEntropyLessList(@QueryMap Map<String,Object> hashMap);
    //添加时间管理
    @POST("time/addTimeManagement")
    Observable<Response<TimeAddOrDelBean>> addTimeManagement(@QueryMap Map<String,Object> hashMap);
    //删除时间管理
    @POST("time/delTime")
    Observable<Response<TimeAddOrDelBean>> delTime(@QueryMap Map<String,Object> hashMap);
    //获取时间管理
    @POST("time/getTime")
    Observable<Response<TimeTimeBean>> getTime(@QueryMap Map<String,Object> hashMap);
    //关注  问题或答案
    @POST("topic/collectTopic")
    Observable<Response<TopIcListEntity>> collectTopic(@QueryMap Map<String,Object> hashMap);
    //排行榜 问题榜 答案榜
    @POST("topic/getRankingByType")
    Observable<Response<TopIcListEntity>> getRankingByType(@QueryMap Map<String,Object> hashMap);
    //生成订单
    @POST
    Observable<Response<ParOrder>> order(@Url String url, @QueryMap Map<String,Object> hashMap);
    //修改支付状态
    @POST("pay/modifyPayStatus")
    Observable<Response<OrderState>> modifyPayStatus(@QueryMap Map<String,Object> hashMap);

    //获取熵内容
    @POST("entropy/getEntropyContent")
    Observable<Response<GetEntropyContentBean>> getEntropyContent(@QueryMap Map<String,Object> hashMap);

    //添加熵内容
    @POST("entropy/addEntropyContent")
    Observable<Response<AddUser>> addEntropyContent(@QueryMap Map<String,Object> hashMap);

    //删除熵内容
    @POST("entropy/delEntropyContent")
    Observable<Response<AddUser>> delEntropyContent(@QueryMap Map<String,Object> hashMap);
    //修改支付状态
    @POST("pay/modifyPayState")
    Observable<Response<AddUser>> modifyPayState(@QueryMap Map<String,Object> hashMap);
    //添加关注知识库
    @POST("knowledge/collect")
    Observable<Response<AddUser>> collect(@QueryMap Map<String,Object> hashMap);
    //添加优惠券
    @POST("coupon/addCoupon")
    Observable<Response<NewCoupon>> addCoupon(@QueryMap Map<String,Object> hashMap);
    //我的优惠券
    @POST("coupon/getCouponList")
    Observable<Response<MyCoupon>> getCouponList(@QueryMap Map<String,Object> hashMap);
    //创建投票结果
    @POST("naming/makeNameVote")
    Observable<Response<NameCreateEntity>> makeNameVote(@QueryMap Map<String,Object> hashMap);

    /**我的页面**/
    //是否有未读消息
    @POST("user/getisSysMsg")
    Observable<Response<IsMsgEntity>> getisSysMsg(@QueryMap Map<String,Object> hashMap);
    //获取消息列表
    @POST("user/getSysMsgList")
    Observable<Response<MsgEntity>> getSysMsgList(@QueryMap Map<String,Object> hashMap);
    //获取用户信息关系
    @POST("user/getCustomerRelation")
    Observable<Response<UserRelationEntity>> getCustomerRelation(@QueryMap Map<String,Object> hashMap);
    //删除客户关系
    @POST("user/deleteCustomerRelation")
    Observable<Response<CommenResEntity>> deleteCustomerRelation(@QueryMap Map<String,Object> hashMap);
    //获取支付记录
    @POST("pay/getPayRecord")
    Observable<Response<PayRecordEntity>> getPayRecord(@QueryMap Map<String,Object> hashMap);
    //获取知识库
    @POST("knowledge/getCollectList")
    Observable<Response<AnswerKnowBean>> getKnowledgeCollectList(@QueryMap Map<String,Object> hashMap);

    //推荐页面
    @POST("knowledge/getHomeKnowledge")
    Observable<Response<AnswerKnowEntity>> getHomeKnowledge();

    /**
     * Shares the AnswerKnowEntity reply type with getHomeKnowledge. Unlike that parameterless
     * call, it forwards a caller-built map to knowledge/getKnowledgeList as query parameters, so
     * every field the request needs must be put into the map by the caller.
     */
    @POST("knowledge/getKnowledgeList")
    Observable<Response<AnswerKnowEntity>> getKnowledgeList(@QueryMap Map<String,Object> hashMap);

    //路径为空，请求基础地址
    @POST(".")
    Observable<Response<TodayYou>> getTodayYou();

    //点赞
    @POST("bless/fabulous")
    Observable<Response<Praise>> fabulous(@QueryMap Map<String,Object> hashMap);

    //点赞记录
    @POST("bless/getFabulousRecord")
    Observable<Response<OfficialPrayRecord>> getFabulousRecord(@QueryMap Map<String,Object> hashMap);

    //获取单个祝愿信息
    @POST("bless/getBlessDetails")
    Observable<Response<PrayInfo>> getBlessDetails(@QueryMap Map<String,Object> hashMap);

    //获取我的祝愿
    @POST("bless/getMyBless")
    Observable<Response<MyPrayList>> getMyBless(@QueryMap Map<String,Object> hashMap);

    //获取签到日期
    @POST("bless/getBlessDate")
    Observable<Response<PraySignInDate>> getBlessDate(@QueryMap Map<String,Object> hashMap);

    //开放权限
    @POST("bless/openPermission")
    Observable<Response<PratResponseState>> openPermission(@QueryMap Map<String,Object> hashMap);

    //创建许愿
    @POST("bless/insertBless")
    Observable<Response<PratResponseState>> insertBless(@QueryMap Map<String,Object> hashMap);

    //获取版本号
    @POST("sys/getVersion")
    Observable<Response<SystemVersion>> getVersion();

    //获取页面祝愿信息
    @POST("bless/getBlessingPage")
    Observable<Response<PrayPage>> getBlessingPage();

    //获取祝愿列表
    @POST("bless/getBlessingList")
    Observable<Response<PrayPageList>> getBlessingList(@QueryMap Map<String,Object> hashMap);

    //检查名字
    @POST("naming/isCheckWord")
    Observable<Response<NameCreateEntity>> isCheckWord(@QueryMap Map<String,Object> hashMap);

    //解析名字
    @POST("naming/solutionname")
    Observable<Response<SolutionNameEntity>> solutionname(@QueryMap Map<String,Object> hashMap);

    //获取名字列表
    @POST("naming/getName")
    Observable<Response<NameListEntity>> getName(@QueryMap Map<String,Object> hashMap);

    //获取起名详情
    @POST("naming/getNameDetails")
    Observable<Response<NameDetailEntity>> getNameDetails(@QueryMap Map<String,Object> hashMap);

    //获取解名详情
    @POST("naming/getSolutionNameDetails")
    Observable<Response<NameDetailEntity>> getSolutionNameDetails(@QueryMap Map<String,Object> hashMap);

    // 获取话题祝愿
    @POST("bless/getTopicBless")
    Observable<Response<MyPrayList>> getTopicBless(@QueryMap Map<String,Object> hashMap);

    //收藏名字
    @POST("naming/collecName")
    Observable<Response<CollectNameEntity>> collecName(@QueryMap Map<String,Object> hashMap);

    //查看我的关注问题
    @POST("topic/getTopicCollect")
    Observable<Response<LikeTopIcListEntity>> getTopicCollect(@QueryMap Map<String,Object> hashMap);

    //取消关注名字
    @POST("naming/delCollecName")
    Observable<Response<CollectNameEntity>> delCollecName(@QueryMap Map<String,Object> hashMap);

    /**
     * The annotation and the comment are in the same reversed order as on getTopicAnswer, with the
     * same effect. The path shares its last segment with knowledge/getCollectList, which
     * getKnowledgeCollectList uses. The two prefixes reach different endpoints and decode into
     * NameLikeName and AnswerKnowBean respectively, so keep the prefix when copying this
     * declaration.
     */
    @POST("naming/getCollectList")
    //查看我关注的名字
    Observable<Response<NameLikeName>> getCollectList(@QueryMap Map<String,Object> hashMap);

    //删除用户的起名记录
    @POST("naming/delNameRecord")
    Observable<Response<NameLikeName>> delNameRecord(@QueryMap Map<String,Object> hashMap);

    //检验姓氏
    @POST("naming/isCheckSurname")
    Observable<Response<NameLikeName>> isCheckSurname(@QueryMap Map<String,Object> hashMap);

    //获取用户起名记录
    @POST("naming/getNameRecordList")
    Observable<Response<NameStartRecEctity>> getNameRecordList(@QueryMap Map<String,Object> hashMap);
    //获取解名记录
    @POST("naming/getSolutionNameRecord")
    Observable<Response<NameStartRecEctity>> getSolutionNameRecord(@QueryMap Map<String,Object> hashMap);


    //获取起名页面
    @POST("naming/getNameHome")
    Observable<Response<NameUnscramEntity>> getNameHome(@QueryMap Map<String,Object> hashMap);

    //解析名字  获取页面信息
    @POST("naming/getSolutionNameHome")
    Observable<Response<NameUnscramEntity>> getSolutionNameHome(@QueryMap Map<String,Object> hashMap);


    //我的浏览记录
    @POST("topic/getMyBrowseRecord")
    Observable<Response<MyBrowseRecord>> getMyBrowseRecord(@QueryMap Map<String,Object> hashMap);





    //获取已购话题记录
    @POST("topic/getBuyTopicRecord")
    Observable<Response<PayAleradyTopIcEntity>> getBuyTopicRecord(@QueryMap Map<String,Object> hashMap);

    //获取已购报告记录
    @POST("numerology/getBuyReportRecord")
    Observable<Response<PayAleradyReportEntity>> getBuyReportRecord(@QueryMap Map<String,Object> hashMap);
    //取消关注话题
    @POST("topic/cancelTopicCollect")
    Observable<Response<PayAleradyTopIcEntity>> cancelTopicCollect(@QueryMap Map<String,Object> hashMap);

    /**
     * Posts the caller's map to topic/getDyList and decodes the reply into GetDyList. As with the
     * rest of the interface, nothing is sent until the returned Observable is subscribed. Each new
     * subscription sends the request again, so subscribing twice makes two server calls.
     */
    @POST("topic/getDyList")
    Observable<Response<GetDyList>> getDyList(@QueryMap Map<String,Object> hashMap);
    //删除浏览记录
    @POST("topic/delBrowseRecord")
    Observable<Response<MyBrowseRecord>> delBrowseRecord(@QueryMap Map<String,Object> hashMap);


    //浏览知识
    @POST("knowledge/browse")
    Observable<Response<UpdateKnowCount>> browse(@QueryMap Map<String,Object> hashMap);

    /**
     * 上传图片
     */
    @Multipart
    @POST("bless/uploadAzPic")
    Observable<Response<PratResponseState>> uploadAzPic(@Part MultipartBody.Part file , @QueryMap Map<String,Object> hashMap);

    //完成祝愿
    @POST("bless/completeBless")
    Observable<Response<PratResponseState>> completeBless(@QueryMap Map<String,Object> hashMap);

    //是否是第一次祈愿
    @POST("bless/isFirstBless")
    Observable<Response<IsPray>> isFirstBless(@QueryMap Map<String,Object> hashMap);

    //终止祝愿
    @POST("bless/terminationBless")
    Observable<Response<PratResponseState>> terminationBless(@QueryMap Map<String,Object> hashMap);

    //添加祝愿进度
    @POST("bless/insertBlessProgress")
    Observable<Response<InsertBless>> insertBlessProgress(@QueryMap Map<String,Object> hashMap);

    //获取祝愿进度列表
    @POST("bless/getBlessProgress")
    Observable<Response<BlessProgressList>> getBlessProgress(@QueryMap Map<String,Object> hashMap);

    //获取可用优惠券
    @POST("coupon/getCustomerUesCoupon")
    Observable<Response<PayBean>> getCustomerUesCoupon(@QueryMap Map<String,Object> hashMap);

    //修改优惠券状态
    @POST("coupon/uptCustomerCouponState")
    Observable<Response<AddUser>> uptCustomerCouponState(@QueryMap Map<String,Object> hashMap);

    // 获取星盘
    @POST("numerology/getChart")
    Observable<Response<GetStar>> getChart(@QueryMap Map<String,Object> hashMap);

    // 布阵
    @POST("numerology/platoon")
    Observable<Response<StarId>> platoon(@QueryMap Map<String,Object> hashMap);

    //获取报告主页
    @POST("numerology/getReportHomePage")
    Observable<Response<LibraryMainReport>> getReportHomePage(@QueryMap Map<String,Object> hashMap);

    // 获取客户关系列表
    @POST("user/getCustomerRelation")
    Observable<Response<LibraryMainUser>> getCustomerRelation1(@QueryMap Map<String,Object> hashMap);

    // 获取价格
    @POST("numerology/getReportPrice")
    Observable<Response<GetReportPrice>> getReportPrice(@QueryMap Map<String,Object> hashMap);

    //获取命因
    @POST("numerology/getInnateCause")
    Observable<Response<GetInnateCause>> getInnateCause(@QueryMap Map<String,Object> hashMap);

    //获取情感
    @POST("numerology/getInnateEmotion")
    Observable<Response<GetInnateEmotion>> getInnateEmotion(@QueryMap Map<String,Object> hashMap);

    //获取财运
    @POST("numerology/getInnateFortunes")
    Observable<Response<GetInnateFortunes>> getInnateFortunes(@QueryMap Map<String,Object> hashMap);

    //获取人际
    @POST("numerology/getInnateFriend")
    Observable<Response<GetInnateFriend>> getInnateFriend(@QueryMap Map<String,Object> hashMap);

    //获取健康
    @POST("numerology/getInnateHealth")
    Observable<Response<GetInnateHealth>> getInnateHealth(@QueryMap Map<String,Object> hashMap);

    //年运命因
    @POST("numerology/getYearlyCause")
    Observable<Response<GetYearlyCause>> getYearlyCause(@QueryMap Map<String,Object> hashMap);

    //年运情感
    @POST("numerology/getYearlyEmotion")
    Observable<Response<GetYearlyEmotion>> getYearlyEmotion(@QueryMap Map<String,Object> hashMap);

    //年运财富
    @POST("numerology/getYearlyFortunes")
    Observable<Response<GetYearlyFortunes>> getYearlyFortunes(@QueryMap Map<String,Object> hashMap);

    //年运人际
    @POST("numerology/getYearlyFriend")
    Observable<Response<GetYearlyFriend>> getYearlyFriend(@QueryMap Map<String,Object> hashMap);

    //年运健康
    @POST("numerology/getYearlyHealth")
    Observable<Response<GetYearlyHealth>> getYearlyHealth(@QueryMap Map<String,Object> hashMap);

    //先天格局
    @POST("numerology/getInnateLife")
    Observable<Response<GetInnateLife>> getInnateLife(@QueryMap Map<String,Object> hashMap);

    // 获取基本信息
    @POST("numerology/getBasicInfo")
    Observable<Response<EssInfo>> getBasicInfo(@QueryMap Map<String,Object> hashMap);

    // 获取宫位信息
    @POST("numerology/getPalaceInfo")
    Observable<Response<GetPalaceInfo>> getPalaceInfo(@QueryMap Map<String,Object> hashMap);

    //获取先天报告
    @POST("numerology/getInnateReportHome")
    Observable<Response<InnateReport>> getInnateReportHome(@QueryMap Map<String,Object> hashMap);

    //获取流年报告
    @POST("numerology/getYearlyReportHome")
    Observable<Response<YearReport>> getYearlyReportHome(@QueryMap Map<String,Object> hashMap);

    // 宫位介绍
    @POST("numerology/getPalaceIntroduce")
    Observable<Response<PalaceInfo>> getPalaceIntroduce(@QueryMap Map<String,Object> hashMap);

    // 太岁
    @POST("ts/getTsList")
    Observable<Response<TaiSuiList>> getTsList(@QueryMap Map<String,Object> hashMap);

    // 获取话题列表
    @POST("topic/getTopicList")
    Observable<Response<TopIcListEntity>> getTopicList(@QueryMap Map<String,Object> hashMap);

    // 翻牌
    @POST("flip/flipCard")
    Observable<Response<TurnCardInfo>> flipCard(@QueryMap Map<String,Object> hashMap);

    //获取翻牌信息
    @POST("flip/getFlip")
    Observable<Response<TurnCardFlip>> getFlip(@QueryMap Map<String,Object> hashMap);

    // 分享优惠券
    @POST("coupon/couponShare")
    Observable<Response<CreateCardShare>> couponShare(@QueryMap Map<String,Object> hashMap);

    //提交反馈意见
    @POST("user/subIdea")
    Observable<Response<UserIdea>> subIdea(@QueryMap Map<String,Object> hashMap);
}
