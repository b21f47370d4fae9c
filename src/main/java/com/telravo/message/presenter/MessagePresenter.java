/*
 * Starts the two message requests: each builds a MessageService call with the token read from
 * SpUtil, and RxHttpUtils.bind ties the resulting Observable to the caller's listener after
 * convertLoadingListener wraps it.
 */
package com.telravo.message.presenter;

import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.message.bean.MessageCenterData;
import com.telravo.message.bean.MessageListData;
import com.telravo.util.SpUtil;

public class MessagePresenter extends IPresenter {

    public void getMessageCenter(HttpResponseListener<MessageCenterData> listener){
        RxHttpUtils.bind(APIFactory.create(MessageService.class).getMessageCenter(SpUtil.getToken()), convertLoadingListener(listener));
    }

    /**
     * type is sent as the type_id query value; callers pass a MessageCenter's msg type.
     */
    public void getMessageListByType(int type, HttpResponseListener<MessageListData> listener){
        RxHttpUtils.bind(APIFactory.create(MessageService.class).getMessageListByType(SpUtil.getToken(), type), convertLoadingListener(listener));
    }
}
