/*
 * Declares the Retrofit endpoints that AuthPresenter calls. Each method maps one POST path,
 * relative to the base URL of the Retrofit instance that builds it. Each returns an RxJava
 * Observable of the shared HttpResponse wrapper, which the presenter passes to RxHttpUtils.bind.
 * Every call except the SMS code and login requests takes a token, which the presenter reads from
 * SpUtil.getToken(). A Void payload means callers only learn from the wrapper whether the call
 * succeeded.
 */
package com.telravo.auth.presenter;

import com.telravo.auth.bean.AuthBean;
import com.telravo.auth.bean.UserBean;
import com.telravo.common.http.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthService {
    @POST("mygetphonecode")
    Observable<HttpResponse<Void>> getSMSCode(@Query("type") int type, @Query("phone") String phone);

    @POST("mylogin")
    Observable<HttpResponse<UserBean>> login(@Query("phone") String phone, @Query("code") String code);

    @POST("myrenzhengindex")
    Observable<HttpResponse<AuthBean>> myrenzhengindex(@Query("token") String token);

    @POST("myupdatephone")
    Observable<HttpResponse<Void>> myupdatephone(@Query("token") String token, @Query("phone") String phone,
                                                 @Query("code") String code);

    @FormUrlEncoded
    @POST("myupdatepaypwd")
    Observable<HttpResponse<Void>> myupdatepaypwd(@Query("token") String token,
                                                  @Field("olePaypwd") String oldPayPwd,
                                                  @Field("paypwd1") String payPwd1, @Field("paypwd2") String payPwd2);

    /**
     * Same split as above: token, phone and code are query values, and the two new pay passwords
     * are form fields.
     */
    @FormUrlEncoded
    @POST("mypaypwd")
    Observable<HttpResponse<Void>> mypaypwd(@Query("token") String token, @Query("phone") String phone,
                                            @Query("code") String code, @Field("paypwd1") String payPwd1,
                                            @Field("paypwd2") String payPwd2);

    @POST("myyhkrz")
    Observable<HttpResponse<Void>> myyhkrz(@Query("token") String token, @Query("khyh") String bankName,
                                           @Query("yhkh") String bankAccount,
                                           @Query("yhfront") String frontPhoto,
                                           @Query("yhBack") String backPhoto);

    @POST("mywuliujsyrz")
    Observable<HttpResponse<Void>> mywuliujsyrz(@Query("token") String token,
                                                @Query("jszPhoto") String jszPhoto,
                                                @Query("xszPhoto") String xszPhoto,
                                                @Query("dlysxkzPhoto") String dlysxkzPhoto);

    @POST("mywuliuxxbrz")
    Observable<HttpResponse<Void>> mywuliuxxbrz(@Query("token") String token,
                                                @Query("yyzzPhoto") String yyzzPhoto,
                                                @Query("jyxkzPhoto") String jyxkzPhoto,
                                                @Query("gsPhoto") String gsPhoto);

    /**
     * The query order here is name, phone, sfz. AuthPresenter.authRealName takes name, idCardNum,
     * phone and reorders them when it makes this call.
     */
    @POST("mysmrz")
    Observable<HttpResponse<Void>> mysmrz(@Query("token") String token, @Query("name") String name,
                                          @Query("phone") String phone,
                                          @Query("sfz") String idNum,
                                          @Query("sfzFront") String sfzFront,
                                          @Query("sfzBack") String sfzBack);

    @POST("myshangjiarz")
    Observable<HttpResponse<Void>> myshangjiarz(@Query("token") String token,
                                                @Query("cyfwPhoto") String cyfwPhoto,
                                                @Query("yyzzPhoto") String yyzzPhoto,
                                                @Query("dpPhoto") String dpPhoto);

}
