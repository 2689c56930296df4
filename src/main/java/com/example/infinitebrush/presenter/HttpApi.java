/*
 * Declares every HTTP endpoint the presenters use, as a Retrofit service interface. Each method's
 * annotation gives the verb and relative path, and each returns an unstarted Call that the caller
 * enqueues or executes. POST methods marked @FormUrlEncoded send their @Field arguments as form
 * fields, and GET methods put @Query arguments in the URL. UserUpdateuser is the one method that
 * sends a HashMap as the @Body. Relative paths resolve against the base URL of the Retrofit
 * instance that creates the implementation.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.CommonFindselectmoneyBean;
import com.example.infinitebrush.bean.FindBygoldandmoneyBean;
import com.example.infinitebrush.bean.GoldBean;
import com.example.infinitebrush.bean.InvitationInfoBean;
import com.example.infinitebrush.bean.ProfitBean;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.QiNiuBean;
import com.example.infinitebrush.bean.QuestionBean;
import com.example.infinitebrush.bean.SignInfoBean;
import com.example.infinitebrush.bean.UserBean;
import com.example.infinitebrush.bean.VersionBean;
import com.example.infinitebrush.bean.VideoBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Overloads share a path and differ only in what they send: UserCode adds ip and phonetype
 * queries, while UserFindlogin and UserWechatlogin add a userid field. Each value goes out under
 * its annotation's name, not its Java name. So findtopic sends topicid as the field id, and
 * findgold's second argument goes out as type. getToken's path carries a fixed code=upload_token
 * query. A Retrofit Call runs only once; running it again needs clone().
 */
public interface HttpApi {

    //user/*******************************************************************

    /**
     * 发送验证码
     * user/code
     */
    @GET("user/code")
    Call<PublicBean> UserCode(@Query("phone") String phone ,@Query("type") String type);

    /**
     * 备用短信接口
     * user/code
     */
    @GET("user/code")
    Call<PublicBean> UserCode(@Query("phone") String phone ,@Query("type") String type ,@Query("ip") String ip,@Query("phonetype") String phonetype);

    /**
     * 手机验证后的登录
     * user/findlogin
     */
    @POST("user/findlogin")
    @FormUrlEncoded
    Call<UserBean> UserFindlogin(@Field("phone") String phone, @Field("code") String code);

    /**
     * 微信验证后的登录
     * user/wechatlogin
     */
    @POST("user/wechatlogin")
    @FormUrlEncoded
    Call<UserBean> UserWechatlogin(@Field("openid") String openid);

    /**
     * 微信验证后绑定手机
     * user/findlogin
     */
    @POST("user/findlogin")
    @FormUrlEncoded
    Call<UserBean> UserFindlogin(@Field("userid") String userid,@Field("phone") String phone, @Field("code") String code);

    /**
     * 微信验证后绑定手机
     * user/wechatlogin
     */
    @POST("user/wechatlogin")
    @FormUrlEncoded
    Call<UserBean> UserWechatlogin(@Field("openid") String openid,@Field("userid") String userid);
    /**
     * 修改用户信息
     * user/updateuser
     */
    @POST("user/updateuser")
    Call<PublicBean> UserUpdateuser(@Body HashMap<String, String> params);

    /**
     * 获得用户信息
     * user/findinfo
     */
    @POST("user/findinfo")
    @FormUrlEncoded
    Call<UserBean> UserFindinfo(@Field("userid") String userid);

    /**
     * 获取提现微信或阿里二维码
     * user/confirm
     */
    @POST("user/confirm")
    @FormUrlEncoded
    Call<PublicBean> UserConfirm(@Field("userid") String userid, @Field("money") String money,@Field("code") String code);

    /**
     * 获取提现微信或阿里二维码
     * user/immed
     */
    @POST("user/immed")
    @FormUrlEncoded
    Call<PublicBean> UserImmed(@Field("userid") String userid);

    //signgold/*************************************************************************************************************************

    /**
     * 签到
     * signgold/signin
     */
    @POST("signgold/signin")
    @FormUrlEncoded
    Call<PublicBean> signIn(@Field("userid") String userid ,@Field("doubling") String doubling);

    /**
     * 获取签到信息
     * signgold/findBysigngold
     */
    @POST("signgold/findBysigngold")
    @FormUrlEncoded
    Call<SignInfoBean> signInfo(@Field("userid") String userid);

    //invitation/*******************************************************************

    /**
     * 填写邀请码
     * invitation/addinvitation
     */
    @POST("invitation/addinvitation")
    @FormUrlEncoded
    Call<PublicBean> InvitationAddinvitation(@Field("userid") String userid, @Field("invitation") String invitation);

    /**
     * 首页信息
     * invitation/info
     */
    @POST("invitation/info")
    @FormUrlEncoded
    Call<InvitationInfoBean> InvitationInfo(@Field("userid") String userid);

    //common/********************************************************************

    /**
     * 获取时间
     * common/findtime
     */
    @POST("common/findtime")
    @FormUrlEncoded
    Call<PublicBean> CommonFindtime(@Field("userid") String userid , @Field("type") String type);

    /**
     * 获取下次凌晨时间与现在时间
     * common/findselectmoney
     */
    @POST("common/findselectmoney")
    @FormUrlEncoded
    Call<CommonFindselectmoneyBean> CommonFindselectmoney(@Field("userid") String userid);

    /**
     * 随机视频
     * video/findvideobyrandom
     */
    @GET("video/findvideobyrandom")
    Call<VideoBean> GetVideo(@Query("news") String news);

    //jinshan/*******************************************************************

    /**
     * 显示对应人答题次数
     * jinshan/findgold
     */
    @POST("jinshan/findgold")
    @FormUrlEncoded
    Call<PublicBean> findgold(@Field("userid") String userid,@Field("type") String type);

    /**
     * 显示答题对错成功或失败
     * jinshan/findtopic
     */
    @POST("jinshan/findtopic")
    @FormUrlEncoded
    Call<PublicBean> findtopic(@Field("userid") String userid,@Field("id") String topicid ,@Field("correct") String correct,@Field("type") String type);

    /**
     * 获取问题
     * jinshan/findBytopic
     */
    @GET("jinshan/findBytopic")
    Call<QuestionBean> findBytopic();

    /**
     * 显示对应人所得金砂
     * jinshan/findbyjinshan
     */
    @POST("jinshan/findbyjinshan")
    @FormUrlEncoded
    Call<GoldBean> findbyjinshan(@Field("userid") String userid);

    //welfare/*****************************************************************

    /**
     * 添加红包奖励
     * welfare/addLuckydraw
     */
    @POST("welfare/addLuckydraw")
    @FormUrlEncoded
    Call<PublicBean> addLuckydraw(@Field("userid") String userid);

    //photo/*******************************************************************

    /**
     * 获取版本信息
     * photo/findByversionName
     */
    @GET("photo/findByversionName")
    Call<VersionBean> findByversionName();

    //七牛***************************************************************************************

    /**
     * 获取七牛token
     * gettoken?code=upload_token
     */
    @GET("gettoken?code=upload_token")
    Call<QiNiuBean> getToken();

    //gold/*******************************************************************

    /**
     * 获取邀请记录
     * gold/findprofit
     */
    @POST("gold/findprofit")
    @FormUrlEncoded
    Call<ProfitBean> GoldFindprofit(@Field("userid") String userid, @Field("currentPage") String currentPage, @Field("type") String type);

    //user/*******************************************************************

    /**
     * 获取丹砂数，现金数
     * user/findBygoldandmoney
     */
    @POST("user/findBygoldandmoney")
    @FormUrlEncoded
    Call<FindBygoldandmoneyBean> findBygoldandmoney(@Field("userid") String userid);
    //message/*******************************************************************

    /**
     * 获取未读信息数量
     * message/unreadNumber
     */
    @POST("message/unreadNumber")
    @FormUrlEncoded
    Call<PublicBean> unreadNumber(@Field("userid") String userid);
}
