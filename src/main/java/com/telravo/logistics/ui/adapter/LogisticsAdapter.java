/*
 * Binds each LogisticsEntity into one list row. A row shows a route line that joins the three
 * getZhdz parts and the three getXhdz parts with an arrow, the title, a goods summary and the
 * formatted update time. It also shows the publisher name and picture, the fee with a 元 suffix, a
 * quantity pair and a badge that appears when the whole quantity is taken.
 */
package com.telravo.logistics.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.logistics.bean.LogisticsEntity;
import com.telravo.util.TimeUtils;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntity, BaseViewHolder> {

    private Context mContext;

    /**
     * The passed Context is kept for Glide image loading in convert.
     */
    public LogisticsAdapter(Context context) {
        super(R.layout.layout_logistics_list_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntity item) {
        helper.setText(R.id.tv_address, item.getZhdzSheng() + " " + item.getZhdzShi() + " " + item.getZhdzQu() + " → " +
                item.getXhdzSheng() + " " + item.getXhdzShi() + " " + item.getXhdzQu());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_goods_title, item.getHuowuName() + " " + item.getYongcheType() + " " + item.getChechang() + " " + item.getChexing());
        helper.setText(R.id.tv_time, TimeUtils.format(item.getUpdate_time()));
        helper.setText(R.id.tv_publisher, item.getFabuName());
        helper.setText(R.id.tv_amount, item.getYunfee() + "元");
        // Example: getHuowuShuliang 10 and getBuy_huowuShuliang 4 show "4" and "/6". The "" prefix
        // turns the number into text, so setText does not resolve it as a string resource id.
        helper.setText(R.id.tv_order_unfinish_count, "" + item.getBuy_huowuShuliang());
        helper.setText(R.id.tv_order_finish_count, "/" + String.valueOf(item.getHuowuShuliang() - item.getBuy_huowuShuliang()));
        helper.setText(R.id.juli, item.getJuli());
        View completedView = helper.findView(R.id.iv_all_order_accepted);
        // The badge appears only when both counts are equal, e.g. 10 and 10, which show "/0". Any
        // other pair, including a bought count above the total, hides it.
        if (item.getHuowuShuliang() == item.getBuy_huowuShuliang()) {
            completedView.setVisibility(View.VISIBLE);
        } else {
            completedView.setVisibility(View.GONE);
        }
        ImageView imageView = helper.findView(R.id.iv_publisher);
        Glide.with(mContext)
                .load(item.getPicture())
                .into(imageView);
    }
}
