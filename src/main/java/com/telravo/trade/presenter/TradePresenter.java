/*
 * Exposes the trade center network calls. Each method builds a TradeService proxy through
 * APIFactory and reads the current token from SpUtil at call time, passing it as the first
 * argument. It then hands the resulting Observable, with the callback wrapped by the inherited
 * convertLoadingListener, to RxHttpUtils.bind. Arguments pass through unchanged as strings, with
 * no checks here.
 */
package com.telravo.trade.presenter;

import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.trade.bean.TradeCenter;
import com.telravo.trade.bean.TradeExchange;
import com.telravo.trade.bean.TradeList;
import com.telravo.util.SpUtil;

public class TradePresenter extends IPresenter {

    /****
     * 获取交易中心初始化信息
     * @param callback 回调
     */
    public void getTradeCenterIndexData(HttpResponseListener<TradeCenter> callback){
        RxHttpUtils.bind(APIFactory.create(TradeService.class)
                .getTradeCenterIndexData(SpUtil.getToken()),convertLoadingListener(callback));
    }


    /****
     * 获取交易中心某个分类数据
     * @param type 类型
     * @param order 排序
     * @param nowPage 页数
     */
    public void getTradeCenterExchangeList(String type, String order, String nowPage, HttpResponseListener<TradeList> callback){
        // nowPage is sent under the nowpage query key, so the caller decides how the page number
        // is formatted.
        RxHttpUtils.bind(APIFactory.create(TradeService.class)
                .getTradeCenterExchangeList(SpUtil.getToken(),type,order,nowPage),convertLoadingListener(callback));
    }

    /****
     * 发布求购信息
     * @param type 类型
     * @param offer 付出
     * @param demand 需求
     * @param callback 回调
     */
    public void publishTradeInfo(String type
            ,String offer
            ,String demand
            ,HttpResponseListener<Void> callback){
        // offer and demand are sent under the fuchu and xuqiu keys, in that order.
        RxHttpUtils.bind(APIFactory.create(TradeService.class)
                .publishTradeInfo(SpUtil.getToken(),type,offer,demand),convertLoadingListener(callback));
    }

    /***
     * 获取挂单确认信息
     */
    public void getTradeExchangeData(String exchangeId,HttpResponseListener<TradeExchange> callback){

        RxHttpUtils.bind(APIFactory.create(TradeService.class)
                .getTradeExchangeData(SpUtil.getToken(),exchangeId),convertLoadingListener(callback));
    }

    /***
     * 确认挂单交易
     * @param exchangeId 交易Id
     * @param payPassword 支付密码
     * @param callback 回调
     */
    public void tradeExchangeConfirm(String exchangeId
            ,String payPassword,HttpResponseListener<Void> callback){
        // The pay password travels in the form body, while the token and exchangeId go in the
        // query string.
        RxHttpUtils.bind(APIFactory.create(TradeService.class)
                .tradeExchangeConfirm(SpUtil.getToken(),exchangeId,payPassword),convertLoadingListener(callback));
    }

    /*****
     * 购买中享币或者转卖中享金剪申请
     * @param zxb 中享币数量
     * @param payPassword 支付密码
     * @param callback 回调
     */
    public void rechargeOrCash(String type
            ,String zxb
            ,String money
            ,String payPassword
            ,HttpResponseListener<Void> callback){
        // type, zxb and money are query values and payPassword goes to the paypwd form field;
        // nothing here checks that money matches zxb.
        RxHttpUtils.bind(APIFactory.create(TradeService.class)
                .rechargeOrCash(SpUtil.getToken(),type,zxb,money,payPassword),convertLoadingListener(callback));
    }

}
