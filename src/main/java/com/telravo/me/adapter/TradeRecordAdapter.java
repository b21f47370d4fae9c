/*
 * Supplies the list adapter for TradeRecordItemEntity rows, with BaseQuickAdapter inflating
 * layout_trade_record_item for each item.
 */
package com.telravo.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.me.bean.TradeRecordItemEntity;

public class TradeRecordAdapter extends BaseQuickAdapter<TradeRecordItemEntity, BaseViewHolder> {

    public TradeRecordAdapter() {
        super(R.layout.layout_trade_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeRecordItemEntity item) {
    }
}
