/*
 * Lists OrderEntity rows, showing the publish time, a type label derived from the type code, the
 * title and the introduction.
 */
package com.telravo.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.me.bean.OrderEntity;

public class OrderListAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.layout_order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {

        helper.setText(R.id.tv_time, item.getFabuTime());
        // The raw type code is turned into a display label, for example "3" becomes 货源.
        helper.setText(R.id.tv_label, getTypeLabel(item.getType()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_info, item.getIntroduce());
    }


    //2、折扣券 3、货源 其他、同城
    private String getTypeLabel(String type) {
        if ("2".equals(type)) {
            return "折扣券";
        }

        if ("3".equals(type)) {
            return "货源";
        }

        // Any other code, including null or "5", falls back to 同城. Calling equals on the literal
        // means a null type needs no separate check.
        return "同城";

    }
}
