/*
 * Two distinct int type codes, 1 and 2, grouped under LogisticsMain.
 */
package com.telravo.logistics.bean;

public interface Constants {
    interface LogisticsMain {
        int LOGISTICS_LIST_HEAD_TYPE = 1;
        int LOGISTICS_LIST_ITEM_TYPE = 2;
    }
}
