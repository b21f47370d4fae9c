/*
 * Wraps a list of CouponEntity items and exposes the id of the last item, which is used as the
 * paging cursor.
 */
package com.telravo.me.bean;

import java.util.List;

public class CouponListEntity {

    private List<CouponEntity> zhekouquan;


    /**
     * Returns "" when the list is null or empty; otherwise returns the last element's getId()
     * value.
     */
    public String getLastId() {
        String lastId = "";
        if (zhekouquan != null && zhekouquan.size() > 0) {
            lastId = zhekouquan.get(zhekouquan.size() - 1).getId();
        }
        return lastId;
    }

    public List<CouponEntity> getZhekouquan() {
        return zhekouquan;
    }

    public void setZhekouquan(List<CouponEntity> zhekouquan) {
        this.zhekouquan = zhekouquan;
    }

}
