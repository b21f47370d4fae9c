/*
 * Binds a sectioned list of AddressFilterSection items: header rows show the item's string in
 * R.id.text, and normal rows show it in R.id.sub_text with checked or unchecked styling, depending
 * on whether that string is in mChecked.
 */
package com.telravo.logistics.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.logistics.bean.AddressFilterSection;

import java.util.List;

public class AddressFilterSectionQuickAdapter extends BaseSectionQuickAdapter<AddressFilterSection, BaseViewHolder> {
    private List<String> mChecked;

    /**
     * The header layout goes to the base constructor, and the row layout is registered separately
     * through setNormalLayout.
     */
    public AddressFilterSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<AddressFilterSection> data, List<String> checked) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        mChecked = checked;
    }

    /**
     * Rebinds every row because any row's highlight may change; a null list leaves all rows
     * unchecked.
     */
    public void setChecked(List<String> checked) {
        mChecked = checked;
        notifyDataSetChanged();
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, AddressFilterSection item) {
        helper.setText(R.id.text, item.getString());
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressFilterSection item) {
        helper.setText(R.id.sub_text, item.getString());
        // Matching is by string equality, so rows with the same text in different sections
        // highlight together.
        if (mChecked != null && mChecked.contains(item.getString())) {
            helper.setBackgroundResource(R.id.sub_text_ll, R.drawable.bg_red_stroke_light_red_solid_rectangle);
            helper.setTextColor(R.id.sub_text, Color.parseColor("#970007"));
        } else {
            helper.setBackgroundResource(R.id.sub_text_ll, R.drawable.bg_grey_solid_rectangle);
            helper.setTextColor(R.id.sub_text, Color.parseColor("#565656"));
        }
    }


}
