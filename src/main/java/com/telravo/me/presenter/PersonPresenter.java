package com.telravo.me.presenter;

import androidx.annotation.Nullable;

import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.me.bean.CouponListEntity;
import com.telravo.me.bean.OrderListEntity;
import com.telravo.me.bean.RecommendEntity;
import com.telravo.me.bean.TradeRecordEntity;
import com.telravo.me.bean.UserEditEntity;
import com.telravo.me.bean.UserEntity;
import com.telravo.util.SpUtil;

/**
 * Wraps the personal-area calls; each one sends the stored token taken at call time.
 */
public class PersonPresenter extends IPresenter {

    /**
     * 根据token查询我的信息，也是我的首页信息
     * @param listener
     */
    public void myindexer(HttpResponseListener<UserEntity> listener) {
        // Calls bound through convertLoadingListener use the loading wrapper; the paged list calls
        // pass the listener directly, so those screens show their own pull indicator instead.
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myindexer(SpUtil.getToken()), convertLoadingListener(listener));
    }

    /**
     * 我的信息
     * @param listener
     */
    public void myinfo(HttpResponseListener<UserEditEntity> listener) {
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myinfo(SpUtil.getToken()), convertLoadingListener(listener));
    }

    /**
     * 修改头像
     * @param listener
     */
    public void myupdatepicture(HttpResponseListener<UserEntity> listener) {
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myupdatepicture(SpUtil.getToken()), convertLoadingListener(listener));
    }

    /**
     * 我的交易
     * @param longitude 经度
     * @param latitude 纬度
     * @param status 状态0哪些都有1折扣券2护养3停车信息
     * @param lastId 上一次请求最后的id号
     * @param listener
     */
    public void myorder(double longitude, double latitude, int status, String lastId, HttpResponseListener<OrderListEntity> listener) {
        // lastId is a cursor: empty asks for the first page, else the last id from the previous
        // reply.
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myorder(SpUtil.getToken(), longitude, latitude, status, lastId), listener);
    }

    /**
     * 我的发布
     * @param longitude 经度
     * @param latitude 纬度
     * @param status 状态0哪些都有1未下架2已下架3审核中4未通过
     * @param lastId 上一次请求最后的id号
     * @param listener
     */
    public void myfabu(double longitude, double latitude, int status, String lastId, HttpResponseListener<OrderListEntity> listener) {
        // Same reply type as myorder, so one list screen and adapter serve both.
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myfabu(SpUtil.getToken(), longitude, latitude, status, lastId), listener);
    }

    /**
     * 消费记录
     * @param longitude 经度
     * @param latitude 纬度
     * @param status 状态0哪些都有1即将过期2已过期3新获赠4其他
     * @param lastId 上一次请求最后的id号
     * @param listener
     */
    public void myzhekouquan(double longitude, double latitude, int status, String lastId, HttpResponseListener<CouponListEntity> listener) {
        // Paged in the same way as myorder: empty lastId for the first page.
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myzhekouquan(SpUtil.getToken(), longitude, latitude, status, lastId), listener);
    }

    /**
     * 修改个人信息
     * @param nickname 昵称
     * @param sex 	性别
     * @param age 	年龄
     * @param city 	居住城市
     * @param introduce 	个人简介
     * @param picture 	头像
     * @param shangjiaName 	商家名称
     * @param shangjiaIntroduce 	商家简介
     * @param shangjiaType 	商家类型
     * @param shangjiaPhone 	商家电话
     * @param shangjiSheng 	省
     * @param shangjiaShi 	市
     * @param shangjiaQu 	区    不在区下的，传入空字符串
     * @param shangjiaAddress 	详细地址
     * @param shangjiaCity 	商家所在城市
     * @param shangjiaTime 	营业时间
     * @param shangjiapictures 	商家图片，图片1-分号-图片2
     * @param longitude 	经度
     * @param latitude 	纬度
     * @param listener
     */
    public void myinfoindexupdate(String nickname, String sex, String age, String city, String introduce,
                                  @Nullable String picture, @Nullable String shangjiaName, @Nullable String shangjiaIntroduce,
                                  @Nullable String shangjiaType, @Nullable String shangjiaPhone, @Nullable String shangjiSheng,
                                  @Nullable String shangjiaShi, @Nullable String shangjiaQu, @Nullable String shangjiaAddress,
                                  @Nullable String shangjiaCity, @Nullable String shangjiaTime, @Nullable String shangjiapictures,
                                  @Nullable String longitude, @Nullable String latitude, HttpResponseListener<CouponListEntity> listener) {
        // Only the first five fields are plain; the rest may be null. Pictures are joined with a
        // semicolon, and an empty district is sent for a shop outside any district.
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myinfoindexupdate(SpUtil.getToken(), nickname, sex, age, city, introduce, picture
                        , shangjiaName, shangjiaIntroduce, shangjiaType, shangjiaPhone, shangjiSheng, shangjiaShi, shangjiaQu, shangjiaAddress
                        , shangjiaCity, shangjiaTime, shangjiapictures, longitude, latitude), listener);
    }

    /**
     * 我的推荐
     * @param lastId 上一次请求最后的id号
     * @param listener
     */
    public void myrecommend(String lastId, HttpResponseListener<RecommendEntity> listener) {
        // Empty lastId asks for the first page.
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myrecommend(SpUtil.getToken(), lastId), convertLoadingListener(listener));
    }

    /**
     * 推荐人的推荐换乘明细记录
     * @param listener
     */
    public void myrecommenddetail(HttpResponseListener<TradeRecordEntity> listener) {
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myrecommenddetail(SpUtil.getToken()), convertLoadingListener(listener));
    }

    /**
     * 根据推荐人二维码搜索推荐记录
     * @param date 年月日
     * @param listener
     */
    public void myrecommenddetailsearch(String date, HttpResponseListener<TradeRecordEntity> listener) {
        // date is a year-month-day string.
        RxHttpUtils.bind(APIFactory.create(PersonService.class)
                .myrecommenddetailsearch(SpUtil.getToken(), date), convertLoadingListener(listener));
    }
}
