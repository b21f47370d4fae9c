/*
 * Section list adapter for three option groups: headers show their text, and each option is drawn
 * as a CheckedTextView that is checked when its text is in its group's selection list. The yonghe
 * list is fixed at construction, while the chechang and chexing lists can be replaced later, which
 * redraws every row.
 */
package com.telravo.widget;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.common.bean.CarTypeSection;

import java.util.List;

/**
 * 车长车型选择：分组标题 + 选项，已选的选项显示为选中
 */
public class CarTypeSectionQuickAdapter extends BaseSectionQuickAdapter<CarTypeSection, BaseViewHolder> {
    private List<String> mYongheChecked;
    private List<String> mChechangChecked;
    private List<String> mChexingChecked;

    public CarTypeSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<CarTypeSection> data,
                                      List<String> yonghe, List<String> chechang, List<String> chexing) {
        // super takes the header layout, and setNormalLayout supplies the option row layout
        // separately.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        // The lists are kept by reference, so changes a caller makes to them show only after the
        // rows are redrawn, for example by notifyDataSetChanged.
        mYongheChecked = yonghe;
        mChechangChecked = chechang;
        mChexingChecked = chexing;
    }

    public void setChechangChecked(List<String> checked) {
        mChechangChecked = checked;
        // A full refresh is used because any option row of the group may change its check state.
        notifyDataSetChanged();
    }

    public void setChexingChecked(List<String> checked) {
        mChexingChecked = checked;
        notifyDataSetChanged();
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CarTypeSection item) {
        helper.setText(R.id.car_type_head, item.getString());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeSection item) {
        // Any group other than GROUP_YONGHELEIXING and GROUP_CHECHANG falls through to the chexing
        // list.
        List<String> checked = item.getGroup() == CarTypeSection.GROUP_YONGHELEIXING ? mYongheChecked
                : item.getGroup() == CarTypeSection.GROUP_CHECHANG ? mChechangChecked : mChexingChecked;
        CheckedTextView textView = helper.getView(R.id.car_type_item);
        textView.setText(item.getString());
        // Matching is by exact text: an option A is checked only when the string A is in its
        // group's list; a null list checks nothing.
        textView.setChecked(checked != null && checked.contains(item.getString()));
    }
}
