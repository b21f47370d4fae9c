/*
 * Turns each logistics screen action into one LogisticsService request. Every method builds the
 * service through APIFactory, puts SpUtil.getToken() first, and hands the resulting Observable to
 * RxHttpUtils.bind together with the caller's listener. The four route methods and publishing
 * first wrap the listener with the inherited convertLoadingListener. The list, detail and
 * pay-to-see-phone calls pass the listener straight through.
 */
package com.telravo.logistics.presenter;

import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.logistics.bean.LogisticsEntity;
import com.telravo.logistics.bean.LogisticsListEntity;
import com.telravo.logistics.bean.MyLineList;
import com.telravo.util.SpUtil;

/**
 * 物流信息 Presenter
 */
public class LogisticsPresenter extends IPresenter {


    /**
     * 我的常用路线列表
     */
    public void getMyUsualLogisticsRouteList(HttpResponseListener<MyLineList> listener) {
        // The listener receives a MyLineList whose mylines field holds the saved routes.
        RxHttpUtils.bind(APIFactory.create(LogisticsService.class)
                .myUsualLogisticsRoute(SpUtil.getToken()), convertLoadingListener(listener));
    }

    /**
     * 添加常用路线
     */
    public void addMyUsualLogisticsRoute(String zhdzSheng, String zhdzShi, String zhdzQu,
                                         String xhdzSheng, String xhdzShi, String xhdzQu, HttpResponseListener<Void> listener) {
        // A null lineId is what marks this as an add: Retrofit drops a null @Query value from the
        // URL, so no lineId parameter is sent. Both address slots are passed as empty strings, so
        // zhdzAddress and xhdzAddress go out as present but empty.
        RxHttpUtils.bind(APIFactory.create(LogisticsService.class)
                .addOrEditMyUsualLogisticsRoute(SpUtil.getToken(), null,
                        zhdzSheng, zhdzShi, zhdzQu, "", xhdzSheng, xhdzShi, xhdzQu, ""), convertLoadingListener(listener));
    }

    /**
     * 编辑 常用路线
     */
    public void editMyUsualLogisticsRoute(String lineId, String zhdzSheng, String zhdzShi, String zhdzQu,
                                          String xhdzSheng, String xhdzShi, String xhdzQu, HttpResponseListener<Void> listener) {
        // Calls the same endpoint as the add method but fills lineId, so the request carries an
        // id. Like add, it sends both address parameters empty, so any stored address text for
        // this route is sent as empty.
        RxHttpUtils.bind(APIFactory.create(LogisticsService.class)
                .addOrEditMyUsualLogisticsRoute(SpUtil.getToken(), lineId,
                        zhdzSheng, zhdzShi, zhdzQu, "", xhdzSheng, xhdzShi, xhdzQu, ""), convertLoadingListener(listener));
    }

    /**
     * 删除常用路线
     */
    public void deleteMyUsualLogisticsRoute(String lineId, HttpResponseListener<Void> listener) {
        // lineId is a String here and is sent as-is in the query, with no check for null or
        // emptiness first.
        RxHttpUtils.bind(APIFactory.create(LogisticsService.class)
                .deleteMyUsualLogisticsRoute(SpUtil.getToken(), lineId), convertLoadingListener(listener));
    }

    /**
     * 发布物流信息
     */
    public void publishLogisticsInfo(String huoyuanId, String title, String zhdzSheng, String zhdzShi, String zhdzQu, String zhdzAddress,
                                     String xhdzSheng, String xhdzShi, String xhdzQu, String xhdzAddress, String gonglishu,
                                     String huowuName, String huowuDanwei, String huowuShuliang, String yunfee, String yongcheType,
                                     String chechang, String chexing, String zhuanghuoTime, String huowuWeight, String isXxfee,
                                     String phone, String fabuName, String longitude, String latitude, HttpResponseListener<Void> listener) {
        // All 25 values after the token are Strings matched to the service method by position.
        // Swapping two arguments still compiles but sends each value under the wrong query name,
        // so keep this order aligned with LogisticsService.publishLogisticsInfo.
        RxHttpUtils.bind(APIFactory.create(LogisticsService.class)
                .publishLogisticsInfo(SpUtil.getToken(), huoyuanId, title, zhdzSheng, zhdzShi, zhdzQu, zhdzAddress,
                        xhdzSheng, xhdzShi, xhdzQu, xhdzAddress, gonglishu, huowuName, huowuDanwei, huowuShuliang, yunfee, yongcheType,
                        chechang, chexing, zhuanghuoTime, huowuWeight, isXxfee, phone, fabuName, longitude, latitude), convertLoadingListener(listener));
    }

    /**
     * 请求物流列表
     */
    public void getLogisticsList(String zhdz, String xhdz, String yongcheType, String zhuanghuoTime,
                                 String zlfw, String chechang, String chexin, long nowpage,
                                 String longitude, String latitude, HttpResponseListener<LogisticsListEntity> listener) {
        // nowpage is the only non-String filter and goes into the query as a number. Unlike the
        // route calls, the listener is bound directly without convertLoadingListener.
        RxHttpUtils.bind(APIFactory.create(LogisticsService.class)
                .getLogisticsList(SpUtil.getToken(), zhdz, xhdz, yongcheType, zhuanghuoTime, zlfw, chechang,
                        chexin, nowpage, longitude, latitude), listener);
    }

    /**
     * 获取物流信息详情
     */
    public void getLogisticsDetailById(String wuliuId, String longitude, String latitude, HttpResponseListener<LogisticsEntity> listener) {
        // The listener receives the LogisticsEntity for wuliuId, and the caller's longitude and
        // latitude go along with the request.
        RxHttpUtils.bind(APIFactory.create(LogisticsService.class).getLogisticsDetailById(SpUtil.getToken(),
                wuliuId, longitude, latitude), listener);
    }

    /**
     * 付费查看电话
     */
    public void payAndSeePhoneNum(String wuliuId, String buyHuowuShuliang, HttpResponseListener<Void> listener) {
        // buyHuowuShuliang is passed as text, and the listener gets a Void body, so success or
        // failure is the only result.
        RxHttpUtils.bind(APIFactory.create(LogisticsService.class)
                .payAndSeePhoneNum(SpUtil.getToken(), wuliuId, buyHuowuShuliang), listener);
    }
}
