/*
 * Wraps the Trade list returned by the exchange list request; fabuList stays null until it is set.
 */
package com.telravo.trade.bean;

import java.util.List;

public class TradeList {


    private List<Trade> fabuList;

    public List<Trade> getFabuList() {
        return fabuList;
    }

    public void setFabuList(List<Trade> fabuList) {
        this.fabuList = fabuList;
    }

}
