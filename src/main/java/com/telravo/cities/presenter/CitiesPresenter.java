/*
 * Wraps the local-info endpoints of CitiesService: each method builds the service through
 * APIFactory, passes the saved token from SpUtil as the first argument, and hands the resulting
 * observable plus the caller's listener, wrapped by convertLoadingListener, to RxHttpUtils.bind.
 * No method returns a value; results arrive only through the listener. Location is passed as
 * longitude then latitude strings in every call that takes it.
 */
package com.telravo.cities.presenter;

import com.telravo.cities.entities.BigTypeEntity;
import com.telravo.cities.entities.CitiesItemEntity;
import com.telravo.cities.entities.CitiesListEntity;
import com.telravo.common.http.APIFactory;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.IPresenter;
import com.telravo.common.http.RxHttpUtils;
import com.telravo.util.SpUtil;

/**
 * 同城：首页、列表、支付查看、发布类型、发布
 */
public class CitiesPresenter extends IPresenter {

    public CitiesPresenter() {
    }

    /**
     * Loads the local-info home page data for the given position.
     */
    public void tongchengindex(String longitude, String latitude, HttpResponseListener<CitiesItemEntity> listener) {
        RxHttpUtils.bind(APIFactory.create(CitiesService.class).tongchengindex(SpUtil.getToken(), longitude, latitude),
                convertLoadingListener(listener));
    }

    /**
     * All filters and the page number are forwarded unchanged as strings, in the same order as
     * CitiesService.tongchenglist takes them.
     */
    public void tongchenglist(String bigtype, String samlltype, String search, String nowpage, String longitude, String latitude,
                              HttpResponseListener<CitiesListEntity> listener) {
        RxHttpUtils.bind(APIFactory.create(CitiesService.class).tongchenglist(SpUtil.getToken(), bigtype, samlltype, search, nowpage, longitude, latitude),
                convertLoadingListener(listener));
    }

    /**
     * Pays to view one item; the listener gets a Void result, so only success or failure matters.
     */
    public void tongchengbuy(String fabuId, HttpResponseListener<Void> listener) {
        RxHttpUtils.bind(APIFactory.create(CitiesService.class).tongchengbuy(SpUtil.getToken(), fabuId),
                convertLoadingListener(listener));
    }

    /**
     * Fetches the big categories offered when publishing.
     */
    public void tongchengfabufenleibig(HttpResponseListener<BigTypeEntity> listener) {
        RxHttpUtils.bind(APIFactory.create(CitiesService.class).tongchengfabufenleibig(SpUtil.getToken()),
                convertLoadingListener(listener));
    }

    /**
     * Publishes an item from 36 string parameters covering the common fields plus the base_qiche,
     * base_zhaopin and base_fangwu groups.
     */
    public void tongchengfabu(String fabu_id, String longitude, String latitude, String bigtype, String samlltype, String pictures,
                              String address_sheng, String address_shi, String address_qu, String address, String introduce,
                              String price, String lianxiren_name, String lianxiren_phone, String title,
                              String base_qiche_shangpaishijian, String base_qiche_licheng, String base_qiche_pailiang,
                              String base_qiche_bianshu, String base_qiche_yanse, String base_qiche_zuoweishu, String base_qiche_chengshi,
                              String base_zhaopin_renshu, String base_zhaopin_jingyan, String base_zhaopin_xueli,
                              String base_zhaopin_guimo, String base_zhaopin_xingzhi, String base_zhaopin_hangye,
                              String base_fangwu_huxing, String base_fangwu_mianji, String base_fangwu_louceng, String base_fangwu_chaoxiang,
                              String base_fangwu_zhuangxiu, String base_fangwu_shijian, String base_fangwu_mingzi, String base_fangwu_dianti,
                              HttpResponseListener<Void> listener) {
        // Every argument is a String, so the compiler cannot catch a swapped pair; the order here
        // must match CitiesService.tongchengfabu exactly, with the token inserted first.
        RxHttpUtils.bind(APIFactory.create(CitiesService.class).tongchengfabu(SpUtil.getToken(), fabu_id, longitude, latitude,
                bigtype, samlltype, pictures, address_sheng, address_shi, address_qu, address, introduce, price,
                lianxiren_name, lianxiren_phone, title,
                base_qiche_shangpaishijian, base_qiche_licheng, base_qiche_pailiang, base_qiche_bianshu, base_qiche_yanse,
                base_qiche_zuoweishu, base_qiche_chengshi,
                base_zhaopin_renshu, base_zhaopin_jingyan, base_zhaopin_xueli, base_zhaopin_guimo, base_zhaopin_xingzhi, base_zhaopin_hangye,
                base_fangwu_huxing, base_fangwu_mianji, base_fangwu_louceng, base_fangwu_chaoxiang, base_fangwu_zhuangxiu,
                base_fangwu_shijian, base_fangwu_mingzi, base_fangwu_dianti),
                convertLoadingListener(listener));
    }
}
