/*
 * Section-list entry holding a header flag and a text label; isHeader reports the flag given at
 * construction and getString returns the label.
 */
package com.telravo.logistics.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class AddressFilterSection extends JSectionEntity {
    private boolean isHeader;
    private String text;


    public AddressFilterSection( boolean isHeader, String text) {
        this.isHeader = isHeader;
        this.text = text;
    }

    public String getString() {
        return text;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
