/*
 * Wraps one page of logistics entries with page and item totals and two status strings, and
 * reports the id of the page's last entry.
 */
package com.telravo.logistics.bean;

import java.util.List;

public class LogisticsListEntity {

    /**
     * sumPages : 53
     * sumNums : 527
     * userStatus :
     * userfabuStatus :
     * list : []
     */

    private int sumPages;
    private int sumNums;
    private String userStatus;
    private String userfabuStatus;
    /**
     * May be null when unset; getLastLogisticId checks for that before reading.
     */
    private List<LogisticsEntity> list;

    /**
     * Returns the id of the final list entry by position, or 0 when the list is null or empty; for
     * example ids 7, 5, 3 give 3.
     */
    public long getLastLogisticId() {
        return list != null && list.size() > 0 ? list.get(list.size() - 1).getId() : 0;
    }

    public int getSumPages() {
        return sumPages;
    }

    public void setSumPages(int sumPages) {
        this.sumPages = sumPages;
    }

    public int getSumNums() {
        return sumNums;
    }

    public void setSumNums(int sumNums) {
        this.sumNums = sumNums;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserfabuStatus() {
        return userfabuStatus;
    }

    public void setUserfabuStatus(String userfabuStatus) {
        this.userfabuStatus = userfabuStatus;
    }

    public List<LogisticsEntity> getList() {
        return list;
    }

    public void setList(List<LogisticsEntity> list) {
        this.list = list;
    }

}
