/*
 * Binds each Zk item to a row built from item_store_content. The base adapter calls convert once
 * per bound row, which loads the picture through Glide and copies seven text values into their
 * views.
 */
package com.telravo.store.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.store.bean.Zk;
import com.telravo.widget.RatioImageView;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<Zk,BaseViewHolder> {

    public StoreAdapter(List<Zk> lists) {
        super(R.layout.item_store_content,lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, Zk item) {
        // The image view is cast to RatioImageView, so the layout must declare that widget under
        // R.id.image or the cast fails at bind time.
        Glide.with(getContext()).load(item.getPicture()).into((RatioImageView)helper.getView(R.id.image));
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.sub_title,item.getIntroduce());
        helper.setText(R.id.type,item.getType());
        helper.setText(R.id.region,item.getRegion());
        helper.setText(R.id.juli,item.getJuli());
        helper.setText(R.id.zhekou,item.getZhekou());
        helper.setText(R.id.time,item.getTime());
    }

}
