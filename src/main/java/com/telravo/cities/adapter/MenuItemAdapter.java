/*
 * Shows menu labels as rows of layout_cities_menu_item, each paired with an icon chosen by its row
 * position.
 */
package com.telravo.cities.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;

public class MenuItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Six icon slots, where the first, second and fourth entries are the same drawable.
     */
    private static final int[] ICONS = {R.drawable.ic_city_zp,  R.drawable.ic_city_zp,   R.drawable.ic_city_esc,
                                        R.drawable.ic_city_zp,  R.drawable.ic_city_eswp, R.drawable.ic_city_qt};

    public MenuItemAdapter() {
        super(R.layout.layout_cities_menu_item);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_menu, s);
        // The position wraps modulo ICONS.length, so row 7 gets ICONS[1] and lists longer than six
        // rows reuse the icons in order.
        holder.setImageResource(R.id.iv_menu, ICONS[holder.getPosition()%ICONS.length]);
    }
}
