/*
 * Renders one row per RecommendListEntity with name, bushu, the row's position, a membership label
 * and icon, an avatar loaded by Glide, and a real-name badge. The membership label comes from
 * getLevel() and the badge from getIs_shiming(). Rows are recycled, so any branch that sets
 * nothing leaves the previous row's content in place.
 */
package com.telravo.me.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.me.bean.RecommendListEntity;

public class RecommendAdapter extends BaseQuickAdapter<RecommendListEntity, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.layout_recommend_item);
        // Taps on item_layout go to the adapter's child-click listener.
        addChildClickViewIds(R.id.item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListEntity item) {
        helper.setText(R.id.tv_name, item.getReal_name());
        helper.setText(R.id.tv_step, item.getBushu());

        // Appending "" turns the int into a String, because the int overload of setText would
        // treat the number as a string resource id. The value is the adapter position, so the
        // first row shows 0 when no header comes before it.
        helper.setText(R.id.tv_index, helper.getAdapterPosition() + "");

        //用户等级
        TextView name = helper.findView(R.id.tv_member);
        // Level codes "0" to "7" each set a label and an icon. An unmatched code such as null
        // changes nothing, so the recycled row keeps its old label.
        if ("0".equals(item.getLevel())) {
            name.setText("普通会员");
            // The arguments are left, top, right and bottom, so the icon is drawn above the text.
            name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_pt, 0, 0);
        } else if ("1".equals(item.getLevel())) {
            name.setText("超级会员");
            name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_cj, 0, 0);
        } else if ("2".equals(item.getLevel())) {
            name.setText("白银会员");
            name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_by, 0, 0);
        } else if ("3".equals(item.getLevel())) {
            name.setText("金牌会员");
            name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_jp, 0, 0);
        } else if ("4".equals(item.getLevel())) {
            name.setText("黄金会员");
            name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_hj, 0, 0);
        } else if ("5".equals(item.getLevel())) {
            name.setText("铂金会员");
            name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_bj, 0, 0);
        } else if ("6".equals(item.getLevel())) {
            name.setText("黄钻会员");
            name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_hz, 0, 0);
        } else if ("7".equals(item.getLevel())) {
            name.setText("蓝钻会员");
            name.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_lz, 0, 0);
        }

        //实名认证
        TextView tvNameAuth = helper.findView(R.id.tv_name_auth);
        LinearLayout nameAuthLayout = helper.findView(R.id.name_auth_layout);
        ImageView ivNameAuth = helper.findView(R.id.iv_name_auth);
        ImageView avatar = helper.findView(R.id.iv_avatar);
        // The avatar loads from the picture URL with ic_auth_driver shown until the load finishes.
        // The load is tied to the item view's context.
        Glide.with(helper.itemView.getContext())
                .load(item.getPicture()).placeholder(R.drawable.ic_auth_driver).into(avatar);

        // The badge is keyed on getIs_shiming(): "1" is shown green, "2" red and "0" grey, and
        // any other value sets nothing. The text colour and the icon tint always receive the same
        // colour so they match.
        if ("1".equals(item.getIs_shiming())) {
            tvNameAuth.setText("实名已认证");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvNameAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivNameAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else if ("2".equals(item.getIs_shiming())) {
            tvNameAuth.setText("实名认证中");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvNameAuth.setTextColor(Color.parseColor("#DC143C"));
            ivNameAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("0".equals(item.getIs_shiming())) {
            tvNameAuth.setText("实名未认证");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_unauth);
            tvNameAuth.setTextColor(Color.parseColor("#999999"));
            ivNameAuth.setColorFilter(Color.parseColor("#999999"));
        }
    }
}
