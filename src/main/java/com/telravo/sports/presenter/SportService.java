/*
 * Declares the sport HTTP endpoints for Retrofit. Each method POSTs to a relative path, which is
 * resolved against the base URL of the Retrofit instance that creates the interface. Every method
 * returns an Observable of HttpResponse, typed Void where the reply carries no data.
 */
package com.telravo.sports.presenter;

import com.telravo.common.http.HttpResponse;
import com.telravo.sports.bean.SportData;
import com.telravo.sports.bean.SportDetailData;
import com.telravo.sports.bean.SportLevel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method sends token as a query parameter, and all other arguments also go in the query
 * string, except in sportUpgradeLevel. That method is the only one marked FormUrlEncoded, which
 * Retrofit requires for its paypwd Field. Because of this, paypwd is sent in the form-encoded
 * request body and not in the URL.
 */
public interface SportService {
    /**
     * 获取运动首页数据
     */
    @POST("sportindex")
    Observable<HttpResponse<SportData>> getSportIndexData(@Query("token") String token,
                                                          @Query("longitude") String longitude,
                                                          @Query("latitude") String latitude);

    /**
     * 签到
     */
    @POST("zxshqiandao")
    Observable<HttpResponse<Void>> signMark(@Query("token") String token);

    /**
     * 获取运动详情数据
     */
    @POST("sporttongji")
    Observable<HttpResponse<SportDetailData>> getSportDetailData(@Query("token") String token,
                                                                 @Query("uid") String uid);

    /**
     * 收集汗水
     */
    @POST("sporthanshuisj")
    Observable<HttpResponse<Void>> collectSweat(@Query("token") String token);

    /**
     * 获取运动等级数据
     */
    @POST("sportshengji")
    Observable<HttpResponse<SportLevel>> getSportLevelData(@Query("token") String token);

    /**
     * 汗水等级升级
     */
    @FormUrlEncoded
    @POST("myexchangelevel")
    Observable<HttpResponse<Void>> sportUpgradeLevel(@Query("token") String token,
                                                     @Field("paypwd") String paypwd);

    /**
     * 上传步数
     */
    @POST("sportuploadbushu")
    Observable<HttpResponse<Void>> uploadStepCount(@Query("token") String token,
                                                   @Query("longitude") String deviceLongitude,
                                                   @Query("latitude") String deviceLatitude,
                                                   @Query("bushu") long bushu);
}
