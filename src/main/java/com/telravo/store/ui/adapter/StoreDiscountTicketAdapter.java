/*
 * Shows string items whose rows switch between a checked style and a normal style. Selection is
 * kept by value in mCheckedArrayList. onItemClick flips the clicked value in or out of that list
 * and redraws every row, and convert then picks each row's style by checking whether its value is
 * in the list.
 */
package com.telravo.store.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;

import java.util.ArrayList;
import java.util.List;

public class StoreDiscountTicketAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Holds the selected values, not positions, so equal strings in the data share one selection
     * state. getmCheckedArrayList returns this same list.
     */
    public ArrayList<String>mCheckedArrayList = new ArrayList<>() ;

    public StoreDiscountTicketAdapter(List<String> data) {
        super(R.layout.item_store_publish_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.discount,""+item);
        if (mCheckedArrayList.contains(item)){
            helper.setBackgroundResource(R.id.sub_text_rl,R.drawable.bg_item_store_publish_content_checked);
            //折数
            helper.setTextColor(R.id.discount, Color.parseColor("#DC4846"));
            //折字
            helper.setTextColor(R.id.discount_z,Color.parseColor("#DC4846"));
            helper.setVisible(R.id.checked,true);
        }else {
            helper.setBackgroundResource(R.id.sub_text_rl,R.drawable.bg_item_store_publish_content_normal);
            //折数
            helper.setTextColor(R.id.discount, Color.parseColor("#666666"));
            //折字
            helper.setTextColor(R.id.discount_z,Color.parseColor("#666666"));
            helper.setVisible(R.id.checked,false);
        }
    }

    /**
     * Called by the owner with a valid position. Example: with data ["8","9"], onItemClick(0) adds
     * "8" and that row redraws as checked; a second call removes it again.
     */
    public void onItemClick(int position){
        String key = getData().get(position);
        if (mCheckedArrayList.contains(key)){
            mCheckedArrayList.remove(key);
        }else {
            mCheckedArrayList.add(key);
        }
        notifyDataSetChanged();
    }

    public ArrayList<String> getmCheckedArrayList() {
        return mCheckedArrayList;
    }


}
