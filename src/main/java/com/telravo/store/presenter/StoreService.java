/*
 * Declares the store endpoints for Retrofit. Every method is a POST whose arguments travel as URL
 * query parameters, not in a body. Each returns an RxJava Observable of HttpResponse typed by its
 * payload class. Paths are relative to the base URL of the Retrofit instance that creates the
 * service.
 */
package com.telravo.store.presenter;

import com.telravo.common.http.HttpResponse;
import com.telravo.store.bean.StoreData;
import com.telravo.store.bean.StoreDetailData;
import com.telravo.store.bean.StoreListData;
import com.telravo.store.bean.StorePublishData;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoreService {

    @POST("shangjiaindex")
    Observable<HttpResponse<StoreData>> getStoreData(@Query("token")String token,
                                                     @Query("longitude")String longitude,
                                                     @Query("latitude")String latitude);

    /**
     * A null query value is left out of the URL by Retrofit, while an empty string, as
     * StorePresenter passes for region, is sent as an empty parameter.
     */
    @POST("shangjialist")
    Observable<HttpResponse<StoreListData>> getStoreListData(@Query("token")String token,
                                                             @Query("searchKey")String searchKey,
                                                             @Query("region")String region,
                                                             @Query("nowpage")String nowpage);

    @POST("shangjiafabuindex")
    Observable<HttpResponse<StorePublishData>> getStorePublishData(@Query("token")String token);

    /**
     * Void means no payload object is parsed for this call.
     */
    @POST("shangjiafabu")
    Observable<HttpResponse<Void>> publishDiscount(@Query("token")String token,
                                                                @Query("zhekou")String discount);

    @POST("shangjiadetail")
    Observable<HttpResponse<StoreDetailData>> getStoreDetailData(@Query("token") String token,
                                                                         @Query("id")String id);
}
