/*
 * Lists publish-type names as single text rows, each shown with a fixed prefix, and registers that
 * text view for child clicks.
 */
package com.telravo.cities.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;

public class PublishTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublishTypeAdapter() {
        super(R.layout.layout_publish_type_item);
        addChildClickViewIds(R.id.tv_type_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // The prefix is added only for display, so the item data keeps the bare type name.
        holder.setText(R.id.tv_type_name, "发布" + s);;
    }
}
