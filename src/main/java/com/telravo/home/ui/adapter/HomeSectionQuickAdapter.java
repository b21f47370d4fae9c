/*
 * Binds a sectioned home list: header rows get one of four icons and content rows get one of four
 * card layouts. The constructor gives the header layout to the base adapter and maps each content
 * item type to its own layout, so the base class inflates by type before calling convertHeader or
 * convert. Both methods branch on type codes from HomeTypeSection, fill views through the holder
 * and load images with Glide on the stored context.
 */
package com.telravo.home.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telravo.R;
import com.telravo.home.bean.HomeTypeSection;
import com.telravo.widget.NiceImageView;
import com.telravo.widget.RatioImageView;

import java.util.List;

public class HomeSectionQuickAdapter extends BaseSectionQuickAdapter<HomeTypeSection, BaseViewHolder> {

    /**
     * Passed to Glide.with in convert, so image requests are tied to this context rather than to
     * the row's view.
     */
    private Context context;

    public HomeSectionQuickAdapter(Context context, List data) {
        // This layout is used for header rows; content layouts come only from the addItemType
        // calls below, so each content item type needs its own call.
        super(R.layout.item_home_type_section_head, data);
        this.context = context;
        addItemType(HomeTypeSection.SPORT_TALENT_TYPE, R.layout.item_home_type_section_content_sport_talent);
        addItemType(HomeTypeSection.MERCHANT_TYPE, R.layout.item_home_type_section_content_merchant);
        addItemType(HomeTypeSection.LOGISTICS_TYPE, R.layout.item_home_type_section_content_logistics);
        addItemType(HomeTypeSection.CITY_TYPE, R.layout.item_home_type_section_content_city);
        // Registers the more view so taps on it are passed to the adapter's child-click listener.
        addChildClickViewIds(R.id.more);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, HomeTypeSection item) {
        // A header whose view type matches none of the four branches keeps the icon already on its
        // view, which for a recycled view is the last one set.
        int viewType = item.getViewType();
        if (viewType == HomeTypeSection.SPORT_TALENT_HEADER_TYPE) {
            helper.setImageResource(R.id.iv, R.drawable.ic_sport_talent);
        } else if (viewType == HomeTypeSection.MERCHANT_HEADER_TYPE) {
            helper.setImageResource(R.id.iv, R.drawable.ic_merchant);
        } else if (viewType == HomeTypeSection.LOGISTICS_HEADER_TYPE) {
            helper.setImageResource(R.id.iv, R.drawable.ic_logistics);
        } else if (viewType == HomeTypeSection.CITY_HEADER_TYPE) {
            helper.setImageResource(R.id.iv, R.drawable.ic_city);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTypeSection item) {
        if (item.getItemType() == HomeTypeSection.SPORT_TALENT_TYPE) {
            //体育达人
            Glide.with(context).load(item.getSportTalent().getPicture()).into((RatioImageView) helper.getView(R.id.image));
            helper.setText(R.id.name, item.getSportTalent().getTitle());
            helper.setText(R.id.city, item.getSportTalent().getCity());
            helper.setText(R.id.step, item.getSportTalent().getBushu());
        } else if (item.getItemType() == HomeTypeSection.MERCHANT_TYPE) {
            //商家
            Glide.with(context).load(item.getMerchant().getPicture()).into((RatioImageView) helper.getView(R.id.image));
            helper.setText(R.id.location, item.getMerchant().getCity());
            helper.setText(R.id.content, item.getMerchant().getTitle());
            // Prefixing an empty string turns the price into text, so setText takes the
            // CharSequence overload rather than treating the number as a string resource id.
            helper.setText(R.id.money, "" + item.getMerchant().getPrice());
            helper.setText(R.id.city, item.getMerchant().getCity());
        } else if (item.getItemType() == HomeTypeSection.LOGISTICS_TYPE) {
            //物流
            helper.setText(R.id.route, item.getLogistics().getZhdz() + " → " + item.getLogistics().getXhdz());
            helper.setText(R.id.time, item.getLogistics().getCreate_time());
            helper.setText(R.id.weight, item.getLogistics().getHuowuWeight() + "");
            helper.setText(R.id.money, item.getLogistics().getYunfee() + "");
            // Joins five values with two spaces between each; a null String value appears as the
            // text null.
            helper.setText(R.id.content, item.getLogistics().getGonglishu() + "  " + item.getLogistics().getHuowuShuliang() + "  "
                    + item.getLogistics().getChechang() + "  " + item.getLogistics().getChexing() + "  " + item.getLogistics().getYongcheType());
            Glide.with(context).load(item.getLogistics().getFbzPicture()).into((NiceImageView) helper.getView(R.id.user_iv));
            helper.setText(R.id.name, item.getLogistics().getFbzName());
        } else if (item.getItemType() == HomeTypeSection.CITY_TYPE) {
            Glide.with(context).load(item.getCity().getPicture()).into((NiceImageView) helper.getView(R.id.user_iv));
            helper.setText(R.id.name, item.getCity().getName());
            helper.setText(R.id.time, item.getCity().getCreate_time());
            helper.setText(R.id.content, item.getCity().getTitle());
            // All three images are hidden first because views are recycled; without this a row
            // with fewer pictures would still show those of an earlier row.
            helper.getView(R.id.image1).setVisibility(View.GONE);
            helper.getView(R.id.image2).setVisibility(View.GONE);
            helper.getView(R.id.image3).setVisibility(View.GONE);
            // Shows one image per picture, up to three: a list of two makes image1 and image2
            // visible and leaves image3 gone, and entries past index 2 are not shown.
            if (item.getCity().getPicture_list() != null) {
                if (item.getCity().getPicture_list().size() > 0) {
                    helper.getView(R.id.image1).setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getCity().getPicture_list().get(0)).into((RatioImageView) helper.getView(R.id.image1));
                }
                if (item.getCity().getPicture_list().size() > 1) {
                    helper.getView(R.id.image2).setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getCity().getPicture_list().get(1)).into((RatioImageView) helper.getView(R.id.image2));
                }
                if (item.getCity().getPicture_list().size() > 2) {
                    helper.getView(R.id.image3).setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getCity().getPicture_list().get(2)).into((RatioImageView) helper.getView(R.id.image3));
                }
            }
            // The three counts are turned into text for the same reason as the price above.
            helper.setText(R.id.viewCount, item.getCity().getScanNum() + "");
            helper.setText(R.id.msgCount, item.getCity().getPinglNum() + "");
            helper.setText(R.id.likeCount, item.getCity().getZanNum() + "");
        }
    }
}
