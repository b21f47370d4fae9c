/*
 * Renders a sectioned list of StoreTypeSection entries in two kinds of row. Header rows use the
 * layout given to the super constructor and are filled by convertHeader. Content rows use the
 * layout registered for their item type and are filled by convert. Those rows read their data from
 * getYhj() or getSj(), depending on that type.
 */
package com.telravo.store.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.store.bean.StoreTypeSection;
import com.telravo.widget.RatioImageView;

import java.util.List;

public class StoreDetailSectionQuickAdapter extends BaseSectionQuickAdapter<StoreTypeSection,BaseViewHolder>{

    //上下文
    private Context context;

    public StoreDetailSectionQuickAdapter(Context context, List data) {
        super(R.layout.item_store_detail_type_section_head, data);
        this.context = context;
        // YHJ_TYPE and HIGH_QUALITY_TYPE each get their own content layout, and these are the only
        // content types that convert fills.
        addItemType(StoreTypeSection.YHJ_TYPE, R.layout.item_store_detail_type_section_content_yhj);
        addItemType(StoreTypeSection.HIGH_QUALITY_TYPE, R.layout.item_store_detail_type_section_content_high_quality);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, StoreTypeSection item) {
        int viewType = item.getViewType();
        // A header type other than the two checked here leaves the title view untouched, so a
        // reused header view would keep its previous text.
        if (viewType == StoreTypeSection.YHJ_HEADER_TYPE){
            helper.setText(R.id.title,"优惠券");

        }else if (viewType == StoreTypeSection.HIGH_QUALITY_HEADER_TYPE){
            helper.setText(R.id.title,"相关商家推荐");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreTypeSection item) {
        if (item.getItemType() == StoreTypeSection.YHJ_TYPE){
                Glide.with(context).load(item.getYhj().getPicture()).into((RatioImageView)helper.getView(R.id.image));
                //优惠券标题
                helper.setText(R.id.title,item.getYhj().getTitle());
                helper.setText(R.id.time_range,item.getYhj().getIntroduce());
                // Concatenation turns the price into a String, so the CharSequence setText
                // overload is chosen rather than one that takes a resource id.
                helper.setText(R.id.cost_num,""+item.getYhj().getPrice());
                helper.setText(R.id.yhj_count,item.getYhj().getZhekouquan());
        }else if (item.getItemType() == StoreTypeSection.HIGH_QUALITY_TYPE){
            Glide.with(context).load(item.getSj().getPicture()).into((RatioImageView)helper.getView(R.id.image));
            helper.setText(R.id.title,item.getSj().getTitle());
            helper.setText(R.id.sub_title,item.getSj().getIntroduce());
            helper.setText(R.id.money,item.getSj().getZhekou());
            helper.setText(R.id.discount_num,item.getSj().getZhekouquan());
            helper.setText(R.id.likeCount,item.getSj().getZan());
        }

    }

}
