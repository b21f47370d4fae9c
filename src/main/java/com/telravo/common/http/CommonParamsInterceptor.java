/*
 * OkHttp interceptor that adds the common parameter source=android to outgoing requests. For GET
 * the pair goes into the query string, and for a POST with a FormBody it goes into the form. Other
 * methods and other POST bodies pass through unchanged. Each request's path, method and User-agent
 * header are logged first.
 */
package com.telravo.common.http;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonParamsInterceptor  implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        //返回调用method，getMethod
        String oldRqMethod = oldRequest.method();
        //返回请求url，getUrl
        String oldUrl = oldRequest.url().toString();
        Log.e("---拦截器",oldRequest.url().encodedPath()+"---"+oldRequest.method()+"--"+oldRequest.header("User-agent"));

        // 定义公共参数
        Map<String,String> commonParams = new HashMap<>();
        commonParams.put("source", "android");
        Request commonRequest = oldRequest;

        // Get方式 通过url添加公共参数
        if ("GET".equals(oldRqMethod)) {
            StringBuilder enUrl = new StringBuilder();
            enUrl.append(oldUrl);

            // Picks the joiner: "&" after an existing query, nothing after a bare trailing "?",
            // and "?" when there is no query, so /a?x=1 becomes /a?x=1&source=android and /a?
            // becomes /a?source=android.
            if (oldUrl.contains("?")) {
                if (oldUrl.indexOf("?") != oldUrl.length() -1) {
                    enUrl.append("&");
                }
            }else {
                enUrl.append("?");
            }
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                enUrl.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // Each pair is written with a trailing "&", and this strips the last one.
            if (enUrl.indexOf("&") != -1) {
                enUrl.deleteCharAt(enUrl.lastIndexOf("&"));
            }

            commonRequest = oldRequest.newBuilder().url(enUrl.toString()).build();
        }else if("POST".equals(oldRqMethod)){// Post方式获取参数
            RequestBody body = oldRequest.body();
            if (body instanceof FormBody){//form表单
                FormBody formBody = (FormBody)body;
                // A FormBody cannot be changed, so a new one is built with the old pairs in order,
                // followed by the common ones.
                FormBody.Builder formBuilder= new FormBody.Builder();
                for (int i = 0;i < formBody.size();i++){
                    formBuilder.add(formBody.name(i),formBody.value(i));
                }
                for (Map.Entry<String,String> entry : commonParams.entrySet()){
                    formBuilder.add(entry.getKey(),entry.getValue());
                }

                FormBody newFormBoby = formBuilder.build();
                commonRequest = oldRequest.newBuilder().url(oldUrl).post(newFormBoby).build();
            }
        }
        return chain.proceed(commonRequest);
    }
}
