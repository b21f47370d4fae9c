/*
 * Declares the Retrofit endpoints for the home module. Each is a POST that sends its arguments in
 * the query string rather than the body, and each result comes wrapped in HttpResponse.
 */
package com.telravo.home.presenter;

import com.telravo.common.http.HttpResponse;
import com.telravo.home.bean.HomeData;
import com.telravo.home.bean.QrData;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {

    @POST("zxshindex")
    Observable<HttpResponse<HomeData>> getHomeData(@Query("token") String token, @Query("city") String city);

    @POST("zxshqiandao")
    Observable<HttpResponse<HomeData>> signMark(@Query("token") String token);

    /**
     * The json argument is sent under the query key date.
     */
    @POST("scan")
    Observable<HttpResponse<QrData>> scanQR(@Query("token") String token, @Query("date") String json);
}
