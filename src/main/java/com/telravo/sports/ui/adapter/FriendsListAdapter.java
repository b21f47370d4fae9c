/*
 * Renders friend ranking rows in a two-layout list. Both row types fill the same text fields
 * (getPaiming into tv_arrange, name, region, getBushu into tv_step) and load the avatar picture
 * with Glide. They differ in how the tag is shown: type 1 rows print it as text, and type 2 rows
 * turn it into a badge image.
 */
package com.telravo.sports.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.sports.bean.FriendEntity;
import com.telravo.widget.NiceImageView;

public class FriendsListAdapter extends BaseMultiItemQuickAdapter<FriendEntity, BaseViewHolder> {


    /**
     * Maps item type 2 to the friends layout and type 1 to the "me" layout. convert fills views
     * only for these two types.
     */
    public FriendsListAdapter() {
        super();
        addItemType(2, R.layout.layout_friends_item);
        addItemType(1, R.layout.layout_me_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendEntity friendEntity) {
        // The "me" row has no badge image, so the tag is written verbatim into tv_me.
        if (friendEntity.getItemType() == 1) {
            baseViewHolder.setText(R.id.tv_arrange, friendEntity.getPaiming());
            Glide.with(getContext()).load(friendEntity.getPicture()).into((NiceImageView) baseViewHolder.getView(R.id.iv_avatar));
            baseViewHolder.setText(R.id.tv_name, friendEntity.getName());
            baseViewHolder.setText(R.id.tv_address, friendEntity.getRegion());
            baseViewHolder.setText(R.id.tv_step, friendEntity.getBushu());
            baseViewHolder.setText(R.id.tv_me, friendEntity.getTag());
        } else if (friendEntity.getItemType() == 2) {
            baseViewHolder.setText(R.id.tv_arrange, friendEntity.getPaiming());
            Glide.with(getContext()).load(friendEntity.getPicture()).into((NiceImageView) baseViewHolder.getView(R.id.iv_avatar));
            baseViewHolder.setText(R.id.tv_name, friendEntity.getName());
            baseViewHolder.setText(R.id.tv_address, friendEntity.getRegion());
            baseViewHolder.setText(R.id.tv_step, friendEntity.getBushu());
            // Tags "1", "2" and "3" select the matching rank drawable; any other tag, including
            // null, hides iv_tag. The hiding branch is needed because view holders are recycled,
            // so a holder that last showed tag "2" would otherwise keep its badge on a row with
            // tag "7".
            if (TextUtils.equals("1", friendEntity.getTag())) {
                baseViewHolder.setVisible(R.id.iv_tag, true);
                baseViewHolder.setImageResource(R.id.iv_tag, R.drawable.ic_rank_1);
            } else if (TextUtils.equals("2", friendEntity.getTag())) {
                baseViewHolder.setVisible(R.id.iv_tag, true);
                baseViewHolder.setImageResource(R.id.iv_tag, R.drawable.ic_rank_2);
            } else if (TextUtils.equals("3", friendEntity.getTag())) {
                baseViewHolder.setVisible(R.id.iv_tag, true);
                baseViewHolder.setImageResource(R.id.iv_tag, R.drawable.ic_rank_3);
            } else {
                baseViewHolder.setVisible(R.id.iv_tag, false);
            }
        }
    }
}
