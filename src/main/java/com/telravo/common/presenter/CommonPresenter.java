/*
 * Fetches the system configuration and a QiNiuToken over HTTP for a caller that supplies a
 * listener. Each method gets a CommonService proxy from APIFactory and makes one call. It then
 * passes the resulting Observable, together with the listener, to RxHttpUtils.bind. Only the
 * config request carries the token read from SpUtil.
 */
package com.telravo.common.presenter;

import com.telravo.common.bean.InitSysConfig;
import com.telravo.common.bean.QiNiuToken;
import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponse;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.util.SpUtil;

import io.reactivex.Observable;

/**
 * 通常使用的Presenter
 */
public class CommonPresenter extends IPresenter {
    /**
     * 获取系统的配置
     */
    public void getSysConfig(HttpResponseListener<InitSysConfig> listener){
        // The token is read when the call is made, so the value saved most recently is the one
        // sent.
        Observable<HttpResponse<InitSysConfig>> observable = APIFactory.create(CommonService.class).getConfig(SpUtil.getToken());
        RxHttpUtils.bind(observable,listener);
    }

    public void getQiuNiuToken(HttpResponseListener<QiNiuToken> listener){
        Observable<HttpResponse<QiNiuToken>> observable = APIFactory.create(CommonService.class).getQiuNiuToken();
        RxHttpUtils.bind(observable,listener);
    }
}
