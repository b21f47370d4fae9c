/*
 * Binds each MessageList entry to a row of item_message_list_content, filling the title, creation
 * time and intro text and loading the entry's picture with Glide. Unlike the message center list,
 * which checks a type on each item, this adapter decides on one type that is fixed for the whole
 * list when it is built.
 */
package com.telravo.message.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.message.bean.MessageList;
import com.telravo.message.ui.MesssageType;
import com.telravo.widget.NiceImageView;

import java.util.List;

/**
 * 
 * 适配器
 *
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageList, BaseViewHolder> {
    /**
     * List-wide type passed to the constructor. Nothing changes it afterwards, so every row takes
     * the same branch in convert.
     */
    private int mType;

    public MessageListAdapter(List<MessageList> data, int type) {
        super(R.layout.item_message_list_content, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList item) {
        // Pictures load only when mType is 1 to 4, and every branch does the same load. With any
        // other type, no row in the list loads an image.
        if (mType==MesssageType.CITY){
            Glide.with(getContext()).load(item.getPicture()).into((NiceImageView) helper.getView(R.id.iv_img));//图片加载
        } else if (mType==MesssageType.LOGISTIC){
            Glide.with(getContext()).load(item.getPicture()).into((NiceImageView) helper.getView(R.id.iv_img));//图片加载
        }else if (mType==MesssageType.STORE){
            Glide.with(getContext()).load(item.getPicture()).into((NiceImageView) helper.getView(R.id.iv_img));//图片加载
        }else if (mType==MesssageType.SYSTEM){
            Glide.with(getContext()).load(item.getPicture()).into((NiceImageView) helper.getView(R.id.iv_img));//图片加载
        }
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCreateTime());
        helper.setText(R.id.tv_message_content, item.getIntro());


    }
}
