/*
 * Binds each MessageCenter entry to one row of the item_message_center_content layout. It loads
 * the entry's picture into the image view with Glide, sets the title and date text, and shows the
 * unread-count block only when the count text is not "0". The base adapter calls convert for each
 * row it displays.
 */
package com.telravo.message.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.message.bean.MessageCenter;
import com.telravo.message.ui.MesssageType;
import com.telravo.widget.NiceImageView;

import java.util.List;

/**
 * 
 * 适配器
 *
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenter, BaseViewHolder> {

    public MessageCenterAdapter(List<MessageCenter> data) {
        super(R.layout.item_message_center_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenter item) {
        // Only message types 1 to 4 load a picture, and all four branches do the same load. For
        // any other type the image view is not touched, so a reused row keeps the image it was
        // last given.
        if (item.getMsgType() == MesssageType.CITY){
            Glide.with(getContext()).load(item.getPicture()).into((NiceImageView) helper.getView(R.id.iv_img));//图片加载
        } else if (item.getMsgType() == MesssageType.LOGISTIC){
            Glide.with(getContext()).load(item.getPicture()).into((NiceImageView) helper.getView(R.id.iv_img));//图片加载
        }else if (item.getMsgType() == MesssageType.STORE){
            Glide.with(getContext()).load(item.getPicture()).into((NiceImageView) helper.getView(R.id.iv_img));//图片加载
        }else if (item.getMsgType() == MesssageType.SYSTEM){
            Glide.with(getContext()).load(item.getPicture()).into((NiceImageView) helper.getView(R.id.iv_img));//图片加载
        }

        helper.setText(R.id.tv_message_type, item.getTitle());

        // TextUtils.equals compares by content and treats two nulls as equal, so a null count is
        // not equal to "0" and still shows the block. For example, "3" shows count_ll with the
        // text 3, while "0" hides it.
        if(!TextUtils.equals(item.getNum(), "0")){
            helper.setVisible(R.id.count_ll,true);
            helper.setText(R.id.tv_message_new, item.getNum());
        }else {
            helper.setVisible(R.id.count_ll,false);
        }

        helper.setText(R.id.tv_date, item.getDate());
    }
}
