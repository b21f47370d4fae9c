/*
 * Wraps a list of OrderEntity items and exposes the id of the last item for paging.
 */
package com.telravo.me.bean;

import java.util.List;

public class OrderListEntity {

    private List<OrderEntity> order;

    /**
     * Returns "" for a null or empty list; otherwise returns the last order's getId().
     */
    public String getLastId() {
        String lastId = "";
        if (order != null && order.size() > 0) {
            lastId = order.get(order.size() - 1).getId();
        }
        return lastId;
    }

    public List<OrderEntity> getOrder() {
        return order;
    }

    public void setOrder(List<OrderEntity> order) {
        this.order = order;
    }

}
