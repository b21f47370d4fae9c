/*
 * Shows one row per CouponEntity, filling in the discount, title and name text. The row's
 * background and state icon depend on the type fixed at construction.
 */
package com.telravo.me.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.me.bean.CouponEntity;
import com.telravo.me.fragment.CouponListFragment;

public class CouponListAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    /**
     * Set once per adapter, so every row in a list looks the same. The value 1 gives the unused
     * style, and any other value gives the used style.
     */
    private int mType;

    /**
     * @param type 1，未使用
     */
    public CouponListAdapter(int type) {
        super(R.layout.layout_conpon_list_item);
        mType = type;
        // Taps on item_layout go to the adapter's child-click listener rather than the item-click
        // listener.
        addChildClickViewIds(R.id.item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        View bgView = helper.findView(R.id.coupon_layout);
        View stateIv = helper.findView(R.id.iv_coupon_state);
        helper.setText(R.id.tv_coupon, item.getZhekou());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_address, item.getName());

        // Any type other than 1, for example 2, gets the used background with the state icon
        // visible. Both branches set both views because recycled rows keep whatever state they had
        // before.
        if (mType == CouponListFragment.Type.TYPE_UNUSED) {
            //未使用
            bgView.setBackgroundResource(R.drawable.ic_coupon_unused);
            stateIv.setVisibility(View.GONE);
        } else {
            bgView.setBackgroundResource(R.drawable.ic_coupon_used_bg);
            stateIv.setVisibility(View.VISIBLE);
        }
    }
}
