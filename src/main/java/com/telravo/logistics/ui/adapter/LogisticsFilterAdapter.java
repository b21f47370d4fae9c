/*
 * Shows string labels as checkable chips and keeps the chosen labels in mSelectList, in either
 * single-select or multi-select mode. Clicks on R.id.tv_label reach an internal listener, which
 * updates the selection, rebinds all rows and then forwards the click to an optional outer
 * listener. convert marks a row checked whenever its string is in the selection.
 */
package com.telravo.logistics.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;

import java.util.ArrayList;
import java.util.List;

public class LogisticsFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnItemChildClickListener mOnItemChildClickListener;
    private List<String> mSelectList;
    private boolean mIsMultiSelected = false;

    /**
     * mOnInnerItemChildClickListener is set by a field initializer, so it is already assigned when
     * this body runs and registers it with the base class.
     */
    public LogisticsFilterAdapter() {
        super(R.layout.layout_logistics_filter_item);
        addChildClickViewIds(R.id.tv_label);
        mSelectList = new ArrayList<>();
        // The internal handler is the one the base class calls; outside listeners go through
        // setOnOuterItemChildClickListener (the base class's setter is final).
        super.setOnItemChildClickListener(mOnInnerItemChildClickListener);
    }

    /**
     * Affects only later clicks and setSelectedList calls; the current selection is kept as it is.
     */
    public void setIsMultiSelected(boolean isMultiSelected) {
        mIsMultiSelected = isMultiSelected;
    }

    public void setOnOuterItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Null clears the selection. Otherwise strings are added to what is already selected: only the
     * first one in single-select mode, and an empty list adds nothing.
     */
    public void setSelectedList(List<String> list) {
        if (list == null) {
            mSelectList.clear();
        } else if (!mIsMultiSelected && list.size() > 0) {
            mSelectList.add(list.get(0));
        } else {
            mSelectList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by a caller alter what convert marks checked.
     */
    public List<String> getSelectedList() {
        return mSelectList;
    }

    /**
     * Toggles the clicked item's membership and then rebinds all rows. In single-select mode a new
     * pick replaces the old one.
     */
    private OnItemChildClickListener mOnInnerItemChildClickListener = (adapter, view, position) -> {
        String item = getItem(position);
        if (mIsMultiSelected) {
            if (mSelectList.contains(item)) {
                mSelectList.remove(item);
            } else {
                mSelectList.add(item);
            }
        } else {
            // Clicking the chosen item again leaves nothing selected.
            if (mSelectList.contains(item)) {
                mSelectList.remove(item);
            } else {
                mSelectList.clear();
                mSelectList.add(item);
            }
        }

        // Rebinding every row before forwarding lets the outer listener read the updated selection
        // and clears the check mark from a previously chosen row.
        notifyDataSetChanged();
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(adapter, view, position);
        }
    };

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_label, item);
        AppCompatCheckedTextView checkedTextView = holder.findView(R.id.tv_label);
        checkedTextView.setChecked(mSelectList.contains(item));
    }
}
