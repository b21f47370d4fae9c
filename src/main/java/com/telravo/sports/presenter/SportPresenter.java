/*
 * Wraps the SportService calls. Each method creates the service through APIFactory and passes
 * SpUtil's stored token as the first argument, reading it at call time. It then hands the
 * resulting Observable and a listener to RxHttpUtils.bind.
 */
package com.telravo.sports.presenter;

import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponse;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.sports.bean.SportData;
import com.telravo.sports.bean.SportDetailData;
import com.telravo.sports.bean.SportLevel;
import com.telravo.util.SpUtil;

import io.reactivex.Observable;

/**
 * Every method except uploadStepCount wraps the caller's listener with the inherited
 * convertLoadingListener. uploadStepCount passes its listener unchanged.
 */
public class SportPresenter extends IPresenter {

    /**
     * 获取运动首页数据
     */
    public void getSportIndexData(String longitude, String latitude, HttpResponseListener<SportData> httpResponseListener) {
        // Longitude and latitude are passed through as strings without validation or conversion.
        Observable<HttpResponse<SportData>> httpResponseObservable = APIFactory.create(SportService.class).getSportIndexData(SpUtil.getToken(), longitude, latitude);
        RxHttpUtils.bind(httpResponseObservable, convertLoadingListener(httpResponseListener));
    }

    /**
     * 签到
     */
    public void signMark(HttpResponseListener<Void> httpResponseListener) {
        // The Void type means the listener learns only whether the check-in succeeded.
        Observable<HttpResponse<Void>> httpResponseObservable = APIFactory.create(SportService.class).signMark(SpUtil.getToken());
        RxHttpUtils.bind(httpResponseObservable, convertLoadingListener(httpResponseListener));
    }

    /**
     * 获取运动详情数据
     */
    public void getSportDetailData(String uid, HttpResponseListener<SportDetailData> httpResponseListener) {
        // The uid argument selects whose detail data is fetched.
        Observable<HttpResponse<SportDetailData>> httpResponseObservable = APIFactory.create(SportService.class).getSportDetailData(SpUtil.getToken(), uid);
        RxHttpUtils.bind(httpResponseObservable, convertLoadingListener(httpResponseListener));
    }

    /**
     * 收集汗水
     */
    public void collectSweat(HttpResponseListener<Void> httpResponseListener) {
        // This call returns no payload, so the caller must refetch data to see the change.
        Observable<HttpResponse<Void>> httpResponseObservable = APIFactory.create(SportService.class).collectSweat(SpUtil.getToken());
        RxHttpUtils.bind(httpResponseObservable, convertLoadingListener(httpResponseListener));
    }

    /**
     * 获取当前运动等级数据
     */
    public void getSportLevelData(HttpResponseListener<SportLevel> httpResponseListener) {
        Observable<HttpResponse<SportLevel>> httpResponseObservable = APIFactory.create(SportService.class).getSportLevelData(SpUtil.getToken());
        RxHttpUtils.bind(httpResponseObservable, convertLoadingListener(httpResponseListener));
    }

    /**
     * 汗水等级升级
     */
    public void sportUpgradeLevel(String paypwd, HttpResponseListener<Void> httpResponseListener) {
        // paypwd is forwarded unchanged, and SportService sends it as a form field rather than in
        // the URL.
        Observable<HttpResponse<Void>> httpResponseObservable = APIFactory.create(SportService.class).sportUpgradeLevel(SpUtil.getToken(), paypwd);
        RxHttpUtils.bind(httpResponseObservable, convertLoadingListener(httpResponseListener));
    }

    /**
     * 上传步数（不显示加载框）
     */
    public void uploadStepCount(String deviceLongitude, String deviceLatitude, long bushu, HttpResponseListener<Void> httpResponseListener) {
        // The listener is used as is, so the upload runs without a loading dialog. The long step
        // count becomes decimal text, for example 1234 becomes bushu=1234.
        Observable<HttpResponse<Void>> httpResponseObservable = APIFactory.create(SportService.class).uploadStepCount(SpUtil.getToken(), deviceLongitude, deviceLatitude, bushu);
        RxHttpUtils.bind(httpResponseObservable, httpResponseListener);
    }
}
