/*
 * Declares the trade center HTTP endpoints as a Retrofit interface; TradePresenter calls each one
 * through a proxy and binds the returned Observable. Each request is a POST that carries the token
 * as a query parameter. Each reply is wrapped in HttpResponse, with Void where no payload is read.
 */
package com.telravo.trade.presenter;

import com.telravo.common.http.HttpResponse;
import com.telravo.trade.bean.TradeCenter;
import com.telravo.trade.bean.TradeExchange;
import com.telravo.trade.bean.TradeList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TradeService {

    /***
     *获取交易中心首页信息
     */
    @POST("exchangeindex")
    Observable<HttpResponse<TradeCenter>> getTradeCenterIndexData(@Query("token") String token);

    /****
     * 获取交易列表
     * @param type 类型
     * @param order 排序
     * @param nowpage 页数
     */
    @POST("exchangelist")
    Observable<HttpResponse<TradeList>> getTradeCenterExchangeList(@Query("token") String token
            , @Query("type") String type
            ,@Query("order")String order
            ,@Query("nowpage")String nowpage);

    /***
     * 发布求购信息
     * @param type 类型
     * @param fuchu 付出
     * @param xuqiu 需求
     */
    @POST("exchangefabu")
    Observable<HttpResponse<Void>> publishTradeInfo(@Query("token") String token
            ,@Query("type") String type
            ,@Query("fuchu") String fuchu
            ,@Query("xuqiu") String xuqiu);

    /***
     * 获取挂单确认信息
     */
    @POST("exchange")
    Observable<HttpResponse<TradeExchange>> getTradeExchangeData(@Query("token") String token
            ,@Query("exchangeId") String exchangeId);

    /***
     * 确认挂单交易
     * @param exchangeId 交易Id
     * @param payPassword 支付密码
     */
    @FormUrlEncoded
    @POST("exchangeconfirm")
    Observable<HttpResponse<Void>> tradeExchangeConfirm(@Query("token") String token
            ,@Query("exchangeId") String exchangeId
            ,@Field("payPassword") String payPassword);

    /*****
     * 购买中享币或者转卖中享金剪申请
     * @param zxb 中享币数量
     * @param paypwd 支付密码
     */
    @FormUrlEncoded
    @POST("exchangezxbbuy")
    Observable<HttpResponse<Void>> rechargeOrCash(@Query("token") String token
            ,@Query("type") String type
            ,@Query("zxb") String zxb
            ,@Query("money") String money
            ,@Field("paypwd") String paypwd);

}
