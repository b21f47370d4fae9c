/*
 * Lists MyLine routes as text, with the origin parts and then the destination parts joined by an
 * arrow, and shows each row's R.id.operate view only while edit state is on.
 */
package com.telravo.logistics.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.logistics.bean.MyLine;

import java.util.List;

public class MyUsualLogisticsRouteAdapter extends BaseQuickAdapter<MyLine, BaseViewHolder> {

    private boolean isEditState = false;

    public MyUsualLogisticsRouteAdapter(List<MyLine> data) {
        super(R.layout.layout_usual_route_item, data);
    }

    /**
     * Rebinds all rows so every visible row's operate view follows the new state.
     */
    public void setEditState(boolean isEdit) {
        this.isEditState = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLine item) {
        helper.setText(R.id.route, item.getZhdzSheng() + item.getZhdzShi() + item.getZhdzQu() + " --> " +
                item.getXhdzSheng() + item.getXhdzShi() + item.getXhdzQu());
        if (isEditState) {
            helper.findView(R.id.operate).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the row layout stays the same
            // in both states.
            helper.findView(R.id.operate).setVisibility(View.INVISIBLE);
        }
    }
}
