/*
 * Carries one item type fixed at construction, which multi-type list adapters read back through
 * getItemType.
 */
package com.telravo.logistics.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ItemEntity implements MultiItemEntity {

    private int itemType;

    public ItemEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
