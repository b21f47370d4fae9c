/*
 * Declares the Retrofit endpoints for the message screens: both are POSTs whose arguments travel
 * as query parameters, and both emit HttpResponse wrappers around the bean each screen shows.
 */
package com.telravo.message.presenter;

import com.telravo.common.http.HttpResponse;
import com.telravo.message.bean.MessageCenterData;
import com.telravo.message.bean.MessageListData;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageService {

    @POST("messageindex")
    Observable<HttpResponse<MessageCenterData>> getMessageCenter(@Query("token") String token);

    @POST("messageList")
    Observable<HttpResponse<MessageListData>> getMessageListByType(@Query("token") String token, @Query("type_id") int type);
}
