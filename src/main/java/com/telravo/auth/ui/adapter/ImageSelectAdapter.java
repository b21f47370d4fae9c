/*
 * Binds a list of picked pictures to grid cells, drawing a null entry as an add button and any
 * other entry as a thumbnail with a delete button. Taps on the add and delete views go through the
 * base adapter's child-click mechanism, so the owning screen decides by position what each one
 * does.
 */
package com.telravo.auth.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wildma.pictureselector.PictureBean;
import com.telravo.R;

import java.util.List;

public class ImageSelectAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

  public ImageSelectAdapter(List<PictureBean> list) {
    super(R.layout.layout_image_select_item, list);
    addChildClickViewIds(R.id.iv_add);
    addChildClickViewIds(R.id.iv_delete);
  }

  @Override
  protected void convert(BaseViewHolder helper, PictureBean item) {
    ImageView ivImage = helper.findView(R.id.iv_image);
    ImageView ivDelete = helper.findView(R.id.iv_delete);
    ImageView ivAdd = helper.findView(R.id.iv_add);
    bindViewClickListener(helper, getItemViewType(helper.getAdapterPosition()));

    if (item == null) {
      ivAdd.setVisibility(View.VISIBLE);
      ivDelete.setVisibility(View.GONE);
      ivImage.setVisibility(View.GONE);
      // The bitmap is cleared because a recycled holder may still carry the picture from the entry
      // it showed before.
      ivImage.setImageBitmap(null);
    } else {
      ivAdd.setVisibility(View.GONE);
      ivImage.setVisibility(View.VISIBLE);
      ivDelete.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(item.getPath()) && (item.getPath().startsWith("http://") || item.getPath().startsWith("https://"))) {
        Glide.with(helper.itemView).load(item.getPath()).into(ivImage);
      } else {
        Glide.with(helper.itemView).load(item.getUri()).into(ivImage);
      }
    }
  }
}
