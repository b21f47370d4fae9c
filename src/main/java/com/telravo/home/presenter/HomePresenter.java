/*
 * Starts the three home requests. Each method builds a HomeService through APIFactory.create on
 * every call and reads the token from SpUtil.getToken() at call time. It then passes the resulting
 * Observable to RxHttpUtils.bind, together with the listener wrapped by the inherited
 * convertLoadingListener.
 */
package com.telravo.home.presenter;

import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.home.bean.HomeData;
import com.telravo.home.bean.QrData;
import com.telravo.util.SpUtil;

public class HomePresenter extends IPresenter {

    public HomePresenter() {
    }

    public void getHomeData(String city, HttpResponseListener<HomeData> listener) {
        RxHttpUtils.bind(APIFactory.create(HomeService.class).getHomeData(SpUtil.getToken(), city),
                convertLoadingListener(listener));
    }

    /**
     * Takes a HomeData listener because zxshqiandao is declared to return HomeData.
     */
    public void signMark(HttpResponseListener<HomeData> listener) {
        RxHttpUtils.bind(APIFactory.create(HomeService.class).signMark(SpUtil.getToken()),
                convertLoadingListener(listener));
    }

    public void scanQR(String json, HttpResponseListener<QrData> listener) {
        RxHttpUtils.bind(APIFactory.create(HomeService.class).scanQR(SpUtil.getToken(), json),
                convertLoadingListener(listener));
    }
}
