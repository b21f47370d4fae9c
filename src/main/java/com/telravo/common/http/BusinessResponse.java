/*
 * Unwraps an HttpResponse for flatMap: a success code with non-null data yields just the data, and
 * any other response, even success with null data, throws HttpBusinessException carrying code and
 * message.
 */
package com.telravo.common.http;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class BusinessResponse<T> implements Function<HttpResponse<T>, Observable<T>> {
    @Override
    public Observable<T> apply(HttpResponse<T> response) throws Exception {
        if(TextUtils.equals(response.getCode(), ResponseCode.SUCCESS)&&response.getData()!=null){
            return Observable.just(response.getData());
        }else{
            throw new HttpBusinessException(response.getCode(), response.getMessage());

        }
    }
}
