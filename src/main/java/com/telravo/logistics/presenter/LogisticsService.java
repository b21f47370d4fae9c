package com.telravo.logistics.presenter;

import com.telravo.common.http.HttpResponse;
import com.telravo.logistics.bean.LogisticsEntity;
import com.telravo.logistics.bean.LogisticsListEntity;
import com.telravo.logistics.bean.MyLineList;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 物流 Service
 */
public interface LogisticsService {

    /**
     * 我的常用路线列表
     */
    @POST("wuliumyline")
    Observable<HttpResponse<MyLineList>> myUsualLogisticsRoute(@Query("token") String token);

    /**
     * 添加或编辑常用路线
     */
    @POST("wuliumylineadd")
    Observable<HttpResponse<Void>> addOrEditMyUsualLogisticsRoute(@Query("token") String token,
                                                                  @Query("lineId") String lineId,
                                                                  @Query("zhdzSheng") String zhdzSheng,
                                                                  @Query("zhdzShi") String zhdzShi,
                                                                  @Query("zhdzQu") String zhdzQu,
                                                                  @Query("zhdzAddress") String zhdzAddress,
                                                                  @Query("xhdzSheng") String xhdzSheng,
                                                                  @Query("xhdzShi") String xhdzShi,
                                                                  @Query("xhdzQu") String xhdzQu,
                                                                  @Query("xhdzAddress") String xhdzAddress);

    /**
     * 删除常用路线
     */
    @POST("wuliumylinedelete")
    Observable<HttpResponse<Void>> deleteMyUsualLogisticsRoute(@Query("token") String token, @Query("lineId") String lineId);

    /**
     * 发布物流信息
     */
    @POST("wuliufabu")
    Observable<HttpResponse<Void>> publishLogisticsInfo(@Query("token") String token,
                                                        @Query("huoyuanId") String huoyuanId,
                                                        @Query("title") String title,
                                                        @Query("zhdzSheng") String zhdzSheng,
                                                        @Query("zhdzShi") String zhdzShi,
                                                        @Query("zhdzQu") String zhdzQu,
                                                        @Query("zhdzAddress") String zhdzAddress,
                                                        @Query("xhdzSheng") String xhdzSheng,
                                                        @Query("xhdzShi") String xhdzShi,
                                                        @Query("xhdzQu") String xhdzQu,
                                                        @Query("xhdzAddress") String xhdzAddress,
                                                        @Query("gonglishu") String gonglishu,
                                                        @Query("huowuName") String huowuName,
                                                        @Query("huowuDanwei") String huowuDanwei,
                                                        @Query("huowuShuliang") String huowuShuliang,
                                                        @Query("yunfee") String yunfee,
                                                        @Query("yongcheType") String yongcheType,
                                                        @Query("chechang") String chechang,
                                                        @Query("chexing") String chexing,
                                                        @Query("zhuanghuoTime") String zhuanghuoTime,
                                                        @Query("huowuWeight") String huowuWeight,
                                                        @Query("isXxfee") String isXxfee,
                                                        @Query("phone") String phone,
                                                        @Query("fabuName") String fabuName,
                                                        @Query("longitude") String longitude,
                                                        @Query("latitude") String latitude
    );

    /**
     * 请求物流列表
     */
    @POST("wuliuindex")
    Observable<HttpResponse<LogisticsListEntity>> getLogisticsList(@Query("token") String token,
                                                                   @Query("zhdz") String zhdz,
                                                                   @Query("xhdz") String xhdz,
                                                                   @Query("yongcheType") String yongcheType,
                                                                   @Query("zhuanghuoTime") String zhuanghuoTime,
                                                                   @Query("zlfw") String zlfw,
                                                                   @Query("chechang") String chechang,
                                                                   @Query("chexin") String chexin,
                                                                   @Query("nowpage") long nowpage,
                                                                   @Query("longitude") String longitude,
                                                                   @Query("latitude") String latitude);

    /**
     * 获取物流信息详情
     */
    @POST("wuliudetail")
    Observable<HttpResponse<LogisticsEntity>> getLogisticsDetailById(@Query("token") String token,
                                                                     @Query("wuliuId") String wuliuId,
                                                                     @Query("longitude") String longitude,
                                                                     @Query("latitude") String latitude);

    /**
     * 付费查看电话
     */
    @POST("wuliubuy")
    Observable<HttpResponse<Void>> payAndSeePhoneNum(@Query("token") String token,
                                                     @Query("wuliuId") String wuliuId,
                                                     @Query("buyHuowuShuliang") String buyHuowuShuliang);
}
