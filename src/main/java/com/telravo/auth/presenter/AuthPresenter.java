package com.telravo.auth.presenter;

import com.telravo.auth.bean.AuthBean;
import com.telravo.auth.bean.UserBean;
import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.util.SpUtil;

/**
 * Wraps each AuthService call and hands the result to the given listener through RxHttpUtils.bind.
 * Every method except getSmsCode reads the stored login token through SpUtil.getToken() when it is
 * called, so the user must already be logged in.
 */
public class AuthPresenter extends IPresenter {
    /**
     * 获取短信验证码
     *
     * @param type 所用类型
     * @param phone 手机号
     * @param listener  Http监听器
     */
    public void getSmsCode(int type, String phone, HttpResponseListener<Void> listener){
        // Only this call passes the listener through unwrapped; every other call goes through
        // convertLoadingListener. This is also the only call here that sends no token, so it can
        // run before login.
        RxHttpUtils.bind(APIFactory.create(AuthService.class).getSMSCode(type, phone), listener);
    }

    /**
     * 登录
     *
     * @param phone 手机号
     * @param code  短信验证码
     * @param listener  Http监听器
     */
    public void login(String phone, String code, HttpResponseListener<UserBean> listener){
        // Login sends no token. It returns a UserBean from which later calls are expected to get
        // the token that SpUtil supplies.
        RxHttpUtils.bind(APIFactory.create(AuthService.class).login(phone, code),convertLoadingListener(listener));
    }

    /**
     * 修改手机号
     *
     * @param phone 手机号
     * @param code  短信验证码
     * @param listener  Http监听器
     */
    public void updatePhone(String phone, String code, HttpResponseListener<Void> listener){
        // The token is read from SpUtil on every call and never cached in this class, so a token
        // saved after login is picked up straight away.
        RxHttpUtils.bind(APIFactory.create(AuthService.class).
                        myupdatephone(SpUtil.getToken(),phone, code),
                convertLoadingListener(listener));
    }

    /**
     * 设置支付密码
     *
     * @param phone     手机号
     * @param code      短信验证码
     * @param payPwd1   新密码
     * @param payPwd2   确认密码
     * @param listener  Http监听器
     */
    public void setPayPassword(String phone, String code, String payPwd1, String payPwd2,HttpResponseListener<Void> listener){
        // The two new passwords are sent as they are, without being compared here. Any check that
        // they match has to happen in the caller or on the server.
        RxHttpUtils.bind(APIFactory.create(AuthService.class).
                        mypaypwd(SpUtil.getToken(),phone, code,payPwd1,payPwd2),
                convertLoadingListener(listener));
    }

    /**
     * 修改支付密码
     *
     * @param oldPayPwd 旧密码
     * @param payPwd1   新密码
     * @param payPwd2   确认密码
     * @param listener  Http监听器
     */
    public void updatePayPassword(String oldPayPwd, String payPwd1, String payPwd2, HttpResponseListener<Void> listener){
        // The old password is passed in the order AuthService expects: token, old password, then
        // the two new ones.
        RxHttpUtils.bind(APIFactory.create(AuthService.class).
                        myupdatepaypwd(SpUtil.getToken(),oldPayPwd,payPwd1,payPwd2),
                convertLoadingListener(listener));
    }

    /**
     * 银行卡认证
     *
     * @param bankName      开户银行
     * @param bankCardNum   银行卡号
     * @param frontPhoto    正面照片
     * @param backPhoto     反面照片
     * @param listener  Http监听器
     */
    public void authBankCard(String bankName, String bankCardNum, String frontPhoto, String backPhoto, HttpResponseListener<Void> listener){
        // The photo arguments are passed straight through to the service. The bank card screen
        // passes the values its uploader returned for each picture path.
        RxHttpUtils.bind(APIFactory.create(AuthService.class).
                        myyhkrz(SpUtil.getToken(),bankName,bankCardNum,frontPhoto,backPhoto),
                convertLoadingListener(listener));
    }

    /**
     * 司机认证
     *
     * @param jszPhoto      驾驶证
     * @param xszPhoto      行驶证
     * @param dlysxkzPhoto  道路运输经营许可证
     * @param listener  Http监听器
     */
    public void authDriver(String jszPhoto, String xszPhoto, String dlysxkzPhoto, HttpResponseListener<Void> listener){
        RxHttpUtils.bind(APIFactory.create(AuthService.class).
                        mywuliujsyrz(SpUtil.getToken(),jszPhoto, xszPhoto, dlysxkzPhoto),
                convertLoadingListener(listener));
    }

    /**
     * 信息部认证
     *
     * @param yyzzPhoto     营业执照
     * @param jyxkzPhoto    经营许可证
     * @param gsPhoto       工商局登记证
     * @param listener  Http监听器
     */
    public void authInfo(String yyzzPhoto, String jyxkzPhoto, String gsPhoto, HttpResponseListener<Void> listener){
        RxHttpUtils.bind(APIFactory.create(AuthService.class).
                        mywuliuxxbrz(SpUtil.getToken(),yyzzPhoto,jyxkzPhoto,gsPhoto),
                convertLoadingListener(listener));
    }

    /**
     * 实名认证
     *
     * @param name          姓名
     * @param idCardNum     身份证号
     * @param phone         手机号
     * @param idCardFront   身份证正面照
     * @param idCardBack    身份证反面照
     * @param listener  Http监听器
     */
    public void authRealName(String name,String idCardNum,String phone,String idCardFront,String idCardBack, HttpResponseListener<Void> listener){
        // The service takes phone before the ID card number, while this method takes idCardNum
        // before phone. The swap here keeps each value on its own query key, so keep it if either
        // signature is reordered.
        RxHttpUtils.bind(APIFactory.create(AuthService.class).
                        mysmrz(SpUtil.getToken(),name,phone,idCardNum,idCardFront,idCardBack),
                convertLoadingListener(listener));
    }

    /**
     * 商家信息认证
     *
     * @param cyfwPhoto     餐饮服务经营许可证
     * @param yyzzPhoto     营业执照
     * @param dpPhoto       店铺照片
     * @param listener  Http监听器
     */
    public void authStore(String cyfwPhoto, String yyzzPhoto, String dpPhoto, HttpResponseListener<Void> listener){
        RxHttpUtils.bind(APIFactory.create(AuthService.class).
                        myshangjiarz(SpUtil.getToken(),cyfwPhoto,yyzzPhoto,dpPhoto),
                convertLoadingListener(listener));
    }


    /**
     * 请求认证数据
     *
     * @param listener  HTTP监听器
     */
    public void requestAuthData(HttpResponseListener<AuthBean> listener){
        // Gives the per-type auth status that AuthActivity shows and uses to gate the other auth
        // screens.
        RxHttpUtils.bind(APIFactory.create(AuthService.class)
                        .myrenzhengindex(SpUtil.getToken()),
                convertLoadingListener(listener));
    }


}
