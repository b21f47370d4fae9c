/*
 * Each method builds a call with APIFactory.create(StoreService.class), passing the SpUtil token
 * first. It then hands the resulting Observable to RxHttpUtils.bind with the caller's listener.
 * getStoreData, publishDiscount and getStoreDetailData first wrap the listener with
 * convertLoadingListener. getStoreListData and getStorePublishData pass it unchanged. Results
 * reach callers only through the listener.
 */
package com.telravo.store.presenter;

import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponse;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.store.bean.StoreData;
import com.telravo.store.bean.StoreDetailData;
import com.telravo.store.bean.StoreListData;
import com.telravo.store.bean.StorePublishData;
import com.telravo.util.SpUtil;

import io.reactivex.Observable;

public class StorePresenter extends IPresenter {

    public void getStoreData(String longitude, String latitude, HttpResponseListener<StoreData> listener) {
        Observable<HttpResponse<StoreData>> observable = APIFactory.create(StoreService.class)
                .getStoreData(SpUtil.getToken(), longitude, latitude);
        RxHttpUtils.bind(observable, convertLoadingListener(listener));
    }

    public void getStoreListData(String searchKey, String nowPage, HttpResponseListener<StoreListData> listener) {
        Observable<HttpResponse<StoreListData>> observable = APIFactory.create(StoreService.class)
                .getStoreListData(SpUtil.getToken(), searchKey, "", nowPage);
        // Unlike getStoreData, this binds the listener directly without convertLoadingListener.
        RxHttpUtils.bind(observable, listener);
    }

    public void getStorePublishData(HttpResponseListener<StorePublishData> listener) {
        Observable<HttpResponse<StorePublishData>> observable = APIFactory.create(StoreService.class)
                .getStorePublishData(SpUtil.getToken());
        RxHttpUtils.bind(observable, listener);
    }

    public void publishDiscount(String discount, HttpResponseListener<Void> listener) {
        Observable<HttpResponse<Void>> observable = APIFactory.create(StoreService.class)
                .publishDiscount(SpUtil.getToken(), discount);
        RxHttpUtils.bind(observable, convertLoadingListener(listener));
    }

    public void getStoreDetailData(String id, HttpResponseListener<StoreDetailData> listener) {
        Observable<HttpResponse<StoreDetailData>> observable = APIFactory.create(StoreService.class)
                .getStoreDetailData(SpUtil.getToken(), id);
        RxHttpUtils.bind(observable, convertLoadingListener(listener));
    }

}
