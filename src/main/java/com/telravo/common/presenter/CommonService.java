/*
 * Retrofit interface for the two shared endpoints. Both use POST with relative paths, which
 * resolve against the base URL the Retrofit instance was built with, and both return an Observable
 * of the HttpResponse wrapper.
 */
package com.telravo.common.presenter;

import com.telravo.common.bean.InitSysConfig;
import com.telravo.common.bean.QiNiuToken;
import com.telravo.common.http.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The token goes in the URL as a query parameter, even though the method is POST.
 */
public interface CommonService {
    /**
     * 获取系统缺省配置
     */
    @POST("zxshinitinfo")
    Observable<HttpResponse<InitSysConfig>> getConfig(@Query("token")String token);

    /**
     * 获取七牛token
     */
    @POST("mygetqiniutoken")
    Observable<HttpResponse<QiNiuToken>> getQiuNiuToken();
}
