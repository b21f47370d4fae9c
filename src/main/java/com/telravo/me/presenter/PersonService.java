package com.telravo.me.presenter;

import com.telravo.common.http.HttpResponse;
import com.telravo.me.bean.CouponListEntity;
import com.telravo.me.bean.OrderListEntity;
import com.telravo.me.bean.RecommendEntity;
import com.telravo.me.bean.TradeRecordEntity;
import com.telravo.me.bean.UserEditEntity;
import com.telravo.me.bean.UserEntity;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service; every call is a POST with all values sent as query parameters and the reply
 * wrapped in HttpResponse.
 */
public interface PersonService {

    /**
     * 根据token查询我的信息，也是我的首页信息
     * @param token
     * @return
     */
    @POST("myindexer")
    Observable<HttpResponse<UserEntity>> myindexer(@Query("token") String token);

    /**
     * 我的信息
     * @param token
     * @return
     */
    @POST("myinfo")
    Observable<HttpResponse<UserEditEntity>> myinfo(@Query("token") String token);

    /**
     * 修改头像
     * @param token
     * @return
     */
    @POST("myupdatepicture")
    Observable<HttpResponse<UserEntity>> myupdatepicture(@Query("token") String token);

    /**
     * 我的交易
     * @param token 用户token
     * @param longitude 经度百度地图算法物品所属经纬度
     * @param latitude 纬度百度地图算法物品所属经纬度
     * @param status 状态0哪些都有1折扣券2护养3停车信息
     * @param lastId 上一次请求最后的id号(第一次传入空串)
     * @return
     */
    @POST("myorder")
    Observable<HttpResponse<OrderListEntity>> myorder(@Query("token") String token, @Query("longitude") double longitude
            , @Query("latitude") double latitude, @Query("status") int status, @Query("lastId") String lastId);

    /**
     * 我的发布
     * @param token 用户token
     * @param longitude 经度百度地图算法物品所属经纬度
     * @param latitude 纬度百度地图算法物品所属经纬度
     * @param status 状态0哪些都有1未下架2已下架3审核中4未通过
     * @param lastId 上一次请求最后的id号(第一次传入空串)
     * @return
     */
    @POST("myfabu")
    Observable<HttpResponse<OrderListEntity>> myfabu(@Query("token") String token, @Query("longitude") double longitude
            , @Query("latitude") double latitude, @Query("status") int status, @Query("lastId") String lastId);

    /**
     * 消费记录
     * @param token 用户token
     * @param longitude 经度百度地图算法物品所属经纬度
     * @param latitude 纬度百度地图算法物品所属经纬度
     * @param status 状态0哪些都有1即将过期2已过期3新获赠4其他
     * @param lastId 上一次请求最后的id号(第一次传入空串)
     * @return
     */
    @POST("myzhekouquan")
    Observable<HttpResponse<CouponListEntity>> myzhekouquan(@Query("token") String token, @Query("longitude") double longitude
            , @Query("latitude") double latitude, @Query("status") int status, @Query("lastId") String lastId);

    /**
     * 修改个人信息
     * @param token
     * @param nickname 	昵称
     * @param sex 	性别
     * @param age 	年龄
     * @param city 	居住城市
     * @param introduce 	个人简介
     * @return
     */
    @POST("myinfoindexupdate")
    Observable<HttpResponse<UserEntity>> myinfoindexupdate(@Query("token") String token, @Query("nickname") String nickname
            , @Query("sex") String sex, @Query("age") String age, @Query("city") String city, @Query("introduce") String introduce);

    /**
     * 修改个人信息
     * @param token
     * @param nickname 	昵称
     * @param sex 	性别
     * @param age 	年龄
     * @param city 	居住城市
     * @param introduce 	个人简介
     * @param picture 	头像
     * @param shangjiaName 	商家名称
     * @param shangjiaIntroduce 	商家简介
     * @param shangjiaType 	商家类型
     * @param shangjiaPhone 	商家电话
     * @param shangjiSheng 	省
     * @param shangjiaShi 	市
     * @param shangjiaQu 	区    不在区下的，传入空字符串
     * @param shangjiaAddress 	详细地址
     * @param shangjiaCity 	商家所在城市
     * @param shangjiaTime 	营业时间
     * @param shangjiapictures 	商家图片，图片1-分号-图片2
     * @param longitude 	经度
     * @param latitude 	纬度
     * @return
     */
    @POST("myinfoindexupdate")
    Observable<HttpResponse<CouponListEntity>> myinfoindexupdate(@Query("token") String token, @Query("nickname") String nickname
            , @Query("sex") String sex, @Query("age") String age, @Query("city") String city, @Query("introduce") String introduce
            , @Query("picture") String picture, @Query("shangjiaName") String shangjiaName, @Query("shangjiaIntroduce") String shangjiaIntroduce
            , @Query("shangjiaType") String shangjiaType, @Query("shangjiaPhone") String shangjiaPhone, @Query("shangjiSheng") String shangjiSheng
            , @Query("shangjiaShi") String shangjiaShi, @Query("shangjiaQu") String shangjiaQu, @Query("shangjiaAddress") String shangjiaAddress
            , @Query("shangjiaCity") String shangjiaCity, @Query("shangjiaTime") String shangjiaTime, @Query("shangjiapictures") String shangjiapictures
            , @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 我的推荐
     * @param token 用户token
     * @param lastId 上一次请求最后的id号(第一次传入空串)
     * @return
     */
    @POST("myrecommend")
    Observable<HttpResponse<RecommendEntity>> myrecommend(@Query("token") String token, @Query("lastId") String lastId);

    /**
     * 推荐人的推荐换乘明细记录
     * @param token 用户token
     * @return
     */
    @POST("myrecommenddetail")
    Observable<HttpResponse<TradeRecordEntity>> myrecommenddetail(@Query("token") String token);

    /**
     * 根据推荐人二维码搜索推荐记录
     * @param token 用户token
     * @param date 年月日，如2018-07-23
     * @return
     */
    @POST("myrecommenddetailsearch")
    Observable<HttpResponse<TradeRecordEntity>> myrecommenddetailsearch(@Query("token") String token, @Query("date") String date);
}
