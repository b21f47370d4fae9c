/*
 * Entry for BaseQuickAdapter sectioned lists. Each instance is either a header or an item, is
 * tagged with one of three group ids, and carries one display string.
 */
package com.telravo.common.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class CarTypeSection extends JSectionEntity {

    /**
     * Group ids 1, 2 and 3, which are compared against getGroup().
     */
    public static int GROUP_YONGHELEIXING  = 0x00000001;
    public static int GROUP_CHECHANG       = 0x00000002;
    public static int GROUP_CHEXING        = 0x00000003;


    private boolean isHeader;
    private String  string;
    private int     group ;


    public CarTypeSection(boolean isHeader, int group, String string) {
        this.isHeader = isHeader;
        this.group   = group;
        this.string    = string;
    }



    public int getGroup() { return group; }

    public String getString() {
        return string;
    }



    /**
     * The library calls isHeader() to choose between header and item layouts, so the constructor
     * flag decides how the row is drawn.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
