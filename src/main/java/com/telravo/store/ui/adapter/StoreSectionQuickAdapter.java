/*
 * Renders a sectioned store list of StoreTypeSection entries. Header rows are filled by
 * convertHeader and content rows by convert, and each branches on the item's type.
 * HIGH_QUALITY_TYPE rows read from getSj(). DISCOUNT_TYPE rows read from getZk() and fill the same
 * fields that StoreAdapter shows. Only the header's more view is registered for child clicks.
 */
package com.telravo.store.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.store.bean.StoreTypeSection;
import com.telravo.widget.RatioImageView;

import java.util.List;

public class StoreSectionQuickAdapter extends BaseSectionQuickAdapter<StoreTypeSection,BaseViewHolder>{

    //上下文
    private Context context;


    public StoreSectionQuickAdapter(Context context, List data) {
        super(R.layout.item_store_type_section_head, data);
        this.context = context;
        addItemType(StoreTypeSection.HIGH_QUALITY_TYPE, R.layout.item_store_type_section_content_high_quality);
        addItemType(StoreTypeSection.DISCOUNT_TYPE, R.layout.item_store_type_section_content_discount);
        // Registers the more view so that taps on it reach any item child click listener set on
        // this adapter; only header rows show this view.
        addChildClickViewIds(R.id.more);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, StoreTypeSection item) {
        int viewType = item.getViewType();
        // Both header branches set the visibility of the more view explicitly because header views
        // are reused. INVISIBLE hides the view but keeps its space in the layout.
        if (viewType == StoreTypeSection.DISCOUNT_HEADER_TYPE){
            //标题
            helper.setText(R.id.title,"折扣券");
            helper.getView(R.id.more).setVisibility(View.INVISIBLE);

        }else if (viewType == StoreTypeSection.HIGH_QUALITY_HEADER_TYPE){
            //标题
            helper.setText(R.id.title,"优质商家");
            helper.getView(R.id.more).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreTypeSection item) {
        if (item.getItemType() == StoreTypeSection.HIGH_QUALITY_TYPE){
            Glide.with(context).load(item.getSj().getPicture()).into((RatioImageView)helper.getView(R.id.image));
            helper.setText(R.id.title,item.getSj().getTitle());
            helper.setText(R.id.sub_title,item.getSj().getIntroduce());
            helper.setText(R.id.money,item.getSj().getZhekou());
            helper.setText(R.id.discount_num,item.getSj().getZhekouquan());
            helper.setText(R.id.likeCount,item.getSj().getZan());
        }else if (item.getItemType() == StoreTypeSection.DISCOUNT_TYPE){
            Glide.with(context).load(item.getZk().getPicture()).into((RatioImageView)helper.getView(R.id.image));
            helper.setText(R.id.title,item.getZk().getTitle());
            helper.setText(R.id.sub_title,item.getZk().getIntroduce());
            helper.setText(R.id.type,item.getZk().getType());
            helper.setText(R.id.region,item.getZk().getRegion());
            helper.setText(R.id.juli,item.getZk().getJuli());
            helper.setText(R.id.zhekou,item.getZk().getZhekou());
            helper.setText(R.id.time,item.getZk().getTime());
        }

    }
}
