/*
 * Binds each FabulistEntity to one row of layout_cities_item: the title, the address and three
 * intro strings go into text views, and the picture is loaded with Glide into a RatioImageView.
 */
package com.telravo.cities.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.cities.entities.FabulistEntity;
import com.telravo.widget.RatioImageView;

public class CitiesItemAdapter extends BaseQuickAdapter<FabulistEntity, BaseViewHolder> {

    public CitiesItemAdapter() {
        super(R.layout.layout_cities_item);
        // Registers the whole item layout as a child-click target, so taps reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, FabulistEntity fabulistEntity) {
        RatioImageView iv_info = holder.getView(R.id.iv_info);

        holder.setText(R.id.tv_title, fabulistEntity.getTitle());
        holder.setText(R.id.tv_address, fabulistEntity.getAddress());
        holder.setText(R.id.tv_info_1, fabulistEntity.getIntro1());
        holder.setText(R.id.tv_info_2, fabulistEntity.getIntro2());
        holder.setText(R.id.tv_info_3, fabulistEntity.getIntro3());

        // Glide loads getPicture() asynchronously with the adapter's context, and a new request on
        // a recycled view replaces the old one.
        Glide.with(getContext()).load(fabulistEntity.getPicture()).into(iv_info);
    }
}
