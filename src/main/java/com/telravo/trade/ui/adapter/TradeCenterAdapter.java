/*
 * Binds each Trade to item_trade: type and nick_name joined by two spaces, the zxjs and zxb
 * amounts labelled 众享晶石 and 众享币 around an arrow, and time.
 */
package com.telravo.trade.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.trade.bean.Trade;

import java.util.List;

public class TradeCenterAdapter extends BaseQuickAdapter<Trade, BaseViewHolder> {

    public TradeCenterAdapter(List<Trade> data) {
        super(R.layout.item_trade, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Trade item) {
        // String concatenation turns a null field into the text null, so type A with a null
        // nick_name shows as A  null.
        helper.setText(R.id.trade_title, item.getType() + "  " + item.getNick_name())
                .setText(R.id.trade_amount, "众享晶石 " + item.getZxjs() + "  ⇄  众享币 " + item.getZxb())
                .setText(R.id.trade_time, item.getTime());
    }
}
