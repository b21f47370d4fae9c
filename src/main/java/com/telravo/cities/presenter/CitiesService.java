/*
 * Retrofit interface for the city endpoints. Each method is a POST whose arguments all travel as
 * URL query parameters rather than a request body, and each returns an RxJava Observable of
 * HttpResponse that wraps the parsed entity. Every call takes an access token as its first
 * parameter. The two write calls, tongchengbuy and tongchengfabu, return HttpResponse<Void>, so
 * only the envelope carries the result. No request is sent until the Observable is subscribed.
 */
package com.telravo.cities.presenter;

import com.telravo.cities.entities.BigTypeEntity;
import com.telravo.cities.entities.CitiesItemEntity;
import com.telravo.cities.entities.CitiesListEntity;
import com.telravo.common.http.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CitiesService {

    /**
     * Sends the token and the coordinates as strings, and returns a CitiesItemEntity holding city,
     * bigtype and fabulist.
     */
    @POST("tongchengindex")
    Observable<HttpResponse<CitiesItemEntity>> tongchengindex(
            @Query("token") String accessToken,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude
    );

    /**
     * The query key is samlltype, spelled differently from the smalltype field of the response.
     * Editing the annotation string changes the key sent on the wire. nowpage is passed as a
     * string.
     */
    @POST("tongchenglist")
    Observable<HttpResponse<CitiesListEntity>> tongchenglist(
            @Query("token") String accessToken,
            @Query("bigtype") String bigtype,
            @Query("samlltype") String samlltype,
            @Query("search") String search,
            @Query("nowpage") String nowpage,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude
    );

    /**
     * Takes a fabu_id and parses no body, so success or failure is read only from the HttpResponse
     * envelope.
     */
    @POST("tongchengbuy")
    Observable<HttpResponse<Void>> tongchengbuy(
            @Query("token") String accessToken,
            @Query("fabu_id") String fabu_id
    );

    /**
     * Only the token is sent, and the answer is the bigtype list wrapped in BigTypeEntity.
     */
    @POST("tongchengfabufenleibig")
    Observable<HttpResponse<BigTypeEntity>> tongchengfabufenleibig(
            @Query("token") String accessToken
    );

    @POST("tongchengfabu")
    Observable<HttpResponse<Void>> tongchengfabu(
            @Query("token") String accessToken,
            @Query("fabu_id") String fabu_id,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("bigtype") String bigtype,
            @Query("samlltype") String samlltype,
            @Query("pictures") String pictures,
            @Query("address_sheng") String address_sheng,
            @Query("address_shi") String address_shi,
            @Query("address_qu") String address_qu,
            @Query("address") String address,
            @Query("introduce") String introduce,
            @Query("price") String price,
            @Query("lianxiren_name") String lianxiren_name,
            @Query("lianxiren_phone") String lianxiren_phone,
            @Query("title") String title,
            @Query("base_qiche_shangpaishijian") String base_qiche_shangpaishijian,
            @Query("base_qiche_licheng") String base_qiche_licheng,
            @Query("base_qiche_pailiang") String base_qiche_pailiang,
            @Query("base_qiche_bianshu") String base_qiche_bianshu,
            @Query("base_qiche_yanse") String base_qiche_yanse,
            @Query("base_qiche_zuoweishu") String base_qiche_zuoweishu,
            @Query("base_qiche_chengshi") String base_qiche_chengshi,
            @Query("base_zhaopin_renshu") String base_zhaopin_renshu,
            @Query("base_zhaopin_jingyan") String base_zhaopin_jingyan,
            @Query("base_zhaopin_xueli") String base_zhaopin_xueli,
            @Query("base_zhaopin_guimo") String base_zhaopin_guimo,
            @Query("base_zhaopin_xingzhi") String base_zhaopin_xingzhi,
            @Query("base_zhaopin_hangye") String base_zhaopin_hangye,
            @Query("base_fangwu_huxing") String base_fangwu_huxing,
            @Query("base_fangwu_mianji") String base_fangwu_mianji,
            @Query("base_fangwu_louceng") String base_fangwu_louceng,
            @Query("base_fangwu_chaoxiang") String base_fangwu_chaoxiang,
            @Query("base_fangwu_zhuangxiu") String base_fangwu_zhuangxiu,
            @Query("base_fangwu_shijian") String base_fangwu_shijian,
            @Query("base_fangwu_mingzi") String base_fangwu_mingzi,
            @Query("base_fangwu_dianti") String base_fangwu_dianti
    );
}
