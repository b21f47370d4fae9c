/*
 * Shows one store's detail screen: a header with a picture banner and store facts, then a
 * two-column grid of coupon and recommended-store sections, and lets a logged-in user redeem a
 * coupon with a payment password. The store id from the launching intent drives getData, whose
 * response fills the header views and rebuilds the section list. That load runs again on a new
 * intent, on store-publish and pay-password events, and after a successful exchange. A coupon's
 * buy button either sends the user to set a payment password or opens PayFragment, whose entered
 * password is passed to exchange.
 */
package com.telravo.store.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.telravo.R;
import com.telravo.auth.event.SetPayPwdEvent;
import com.telravo.auth.ui.SetPayPasswordActivity;
import com.telravo.common.AuthInterceptUtil;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.store.bean.Sj;
import com.telravo.store.bean.StoreDetailData;
import com.telravo.store.bean.StoreTypeSection;
import com.telravo.store.bean.Yhj;
import com.telravo.store.event.StorePublishEvent;
import com.telravo.store.presenter.StorePresenter;
import com.telravo.store.ui.adapter.StoreDetailSectionQuickAdapter;
import com.telravo.trade.presenter.TradePresenter;
import com.telravo.trade.ui.PayFragment;
import com.telravo.widget.PayPwdView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.rclv)
    RecyclerView rclv;

    /**
     * Holds the section list built in getData; the header view is added to it once in onCreate.
     */
    private StoreDetailSectionQuickAdapter mAdapter;
    private Banner mBanner;
    private BannerImageAdapter mBannerImageAdapter;
    /**
     * These header views live in the inflated header layout, not the activity layout, so they are
     * found with findViewById in onCreate rather than bound by ButterKnife.
     */
    private TextView title, subTitle, location, zkNum, likeNum, status, time, distance, phoneNum;

    /**
     * Replaced in onCreate and onNewIntent by the "id" extra, which is null if the launching
     * intent did not set it.
     */
    private String mId = "";

    /**
     * The "id" and "title" keys are read back in onCreate and onNewIntent, so a renamed key must
     * be changed in all three places.
     */
    public static void startActivity(Context context, String id, String title) {
        Intent starter = new Intent(context, StoreDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two event handlers below can fire
        // for the whole life of the activity.
        EventBus.getDefault().register(this);

        hideActionBar();

        mId = getIntent().getStringExtra("id");
        mTitle.setText(getIntent().getStringExtra("title"));

        // Inflated without a parent because it is attached later as the adapter's header view.
        View inflate = getLayoutInflater().inflate(R.layout.layout_store_detail_header, null);
        mBanner = inflate.findViewById(R.id.banner);
        title = inflate.findViewById(R.id.title);
        subTitle = inflate.findViewById(R.id.sub_title);
        location = inflate.findViewById(R.id.location);
        zkNum = inflate.findViewById(R.id.zk_num);
        phoneNum = inflate.findViewById(R.id.phone_num);
        likeNum = inflate.findViewById(R.id.like_num);
        status = inflate.findViewById(R.id.status);
        time = inflate.findViewById(R.id.time);
        distance = inflate.findViewById(R.id.distance);

        // Created with no data; each getData success supplies the picture URLs through setDatas,
        // and each one is loaded by Glide into its holder's image view.
        mBannerImageAdapter = new BannerImageAdapter<String>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        };

        // The lifecycle observer ties the banner to this activity's lifecycle.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(mBannerImageAdapter)
                .setIndicator(new CircleIndicator(this));
        mBanner.setBannerGalleryEffect(18, 10);

        // Two columns: coupon rows span both columns, while recommended stores take one each, so
        // two stores share a row.
        rclv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new StoreDetailSectionQuickAdapter(this, null);
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // HEADER_TYPE is tested before any section type, so an item with that view type
                // always gets one span.
                if (viewType == SectionEntity.HEADER_TYPE) {
                    return 1;
                }
                if (viewType == StoreTypeSection.YHJ_TYPE) {
                    return 2;
                } else if (viewType == StoreTypeSection.HIGH_QUALITY_TYPE) {
                    return 1;
                }
                return 0;
            }
        });
        // Only recommended-store items react to a tap; this screen opens another detail screen for
        // that store's id and title.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                StoreTypeSection item = (StoreTypeSection) adapter.getData().get(position);
                if (item.getViewType() == StoreTypeSection.HIGH_QUALITY_TYPE) {
                    StoreDetailActivity.startActivity(StoreDetailActivity.this, item.getSj().getId(), item.getSj().getTitle());
                }
            }
        });
        // Only the view with id buy is routed to the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.buy);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StoreTypeSection item = (StoreTypeSection) adapter.getData().get(position);
                if (item.getViewType() == StoreTypeSection.YHJ_TYPE) {
                    // The redeem flow goes on only when AuthInterceptUtil.intercept returns true
                    // for the login check.
                    if (AuthInterceptUtil.intercept(StoreDetailActivity.this, AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                        // A flag of "0" sends the user to set a payment password first; any other
                        // value, including null, goes straight to payment.
                        if (TextUtils.equals(mStoreDetailData.getIs_set_pay_password(), "0")) {
                            SetPayPasswordActivity.startActivity(StoreDetailActivity.this);
                        } else {
                            pay(item.getYhj());
                        }
                    }
                }
            }
        });
        mAdapter.addHeaderView(inflate);
        rclv.setAdapter(mAdapter);

        // First load for the id read above.
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent calls see the new extras, so the header title
        // and mId change to the new store before reloading.
        setIntent(intent);
        mId = getIntent().getStringExtra("id");
        mTitle.setText(getIntent().getStringExtra("title"));
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A store publish elsewhere reloads this screen's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StorePublishEvent msg) {
        getData();
    }

    /**
     * After a payment password is set, reloading refreshes the is_set_pay_password flag checked by
     * the buy button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetPayPwdEvent msg) {
        getData();
    }

    /**
     * Latest response, read by the buy click for its password flag; null before the first load and
     * after a null response.
     */
    private StoreDetailData mStoreDetailData;

    /**
     * Loads the store for mId, then fills the header and rebuilds the sections in a fixed order: a
     * coupon header and its coupons, then a recommended header and its stores. A section whose
     * list is null or empty is left out entirely, so 2 coupons and no stores give [coupon header,
     * coupon, coupon].
     */
    private void getData() {
        obtainPresenter(StorePresenter.class).getStoreDetailData(mId, new HttpResponseListener<StoreDetailData>() {
            @Override
            public void onSuccess(StoreDetailData o) {
                mStoreDetailData = o;
                // A null response leaves the header and list as they were, though mStoreDetailData
                // is now null.
                if (o != null) {
                    mBannerImageAdapter.setDatas(o.getPictures());
                    title.setText(o.getTitle());
                    subTitle.setText(o.getIntroduce());
                    location.setText(o.getRegion());
                    zkNum.setText(o.getZhekouquan());
                    phoneNum.setText(o.getPhone());
                    likeNum.setText(o.getZan());
                    status.setText(o.getYingyeStatus());
                    time.setText(o.getTime());
                    distance.setText(o.getJuli());

                    List<StoreTypeSection> list = new ArrayList<>();
                    if (o.getYhjList() != null && o.getYhjList().size() > 0) {
                        list.add(new StoreTypeSection(StoreTypeSection.YHJ_HEADER_TYPE));
                        for (Yhj yhj : o.getYhjList()
                        ) {
                            list.add(new StoreTypeSection(StoreTypeSection.YHJ_TYPE, yhj));
                        }
                    }
                    if (o.getSjList() != null && o.getSjList().size() > 0) {
                        list.add(new StoreTypeSection(StoreTypeSection.HIGH_QUALITY_HEADER_TYPE));
                        for (Sj sj : o.getSjList()
                        ) {
                            list.add(new StoreTypeSection(StoreTypeSection.HIGH_QUALITY_TYPE, sj));
                        }
                    }
                    // Replaces the whole list, so repeated loads never stack sections.
                    mAdapter.setNewInstance(list);
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed load shows the message and closes the screen.
                showShortToast(msg);
                finish();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_detail;
    }

    /**
     * The back area closes this screen.
     */
    @OnClick(R.id.left_ll)
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.left_ll) {
            finish();
        }
    }

    /**
     * Created once and reused by each later pay call.
     */
    private PayFragment mPayFragment;

    /**
     * Builds the dialog arguments from the coupon: a fixed title, the price turned into text by
     * appending an empty string, and a fixed unit label, then shows the password dialog.
     */
    void pay(Yhj item) {
        //点击交易
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", "请输入兑换密码");
        bundle.putString("extra_content", item.getPrice() + "");
        bundle.putString("sub_extra_content", "众享币");
        if (mPayFragment == null) {
            mPayFragment = new PayFragment();
        }
        mPayFragment.setArguments(bundle);
        // The callback is replaced on every call, so the entered password is sent with the id of
        // the coupon tapped last.
        mPayFragment.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String pwd) {
                exchange(item.getId(), pwd);
            }
        });
        mPayFragment.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * Sends the coupon id and entered password; a failure shows the message and leaves the dialog
     * open, while success closes the dialog and reloads the store.
     */
    void exchange(String exchangeId, String pwd) {
        obtainPresenter(TradePresenter.class)
                .tradeExchangeConfirm(exchangeId, pwd, new HttpResponseListener<Void>() {

                    @Override
                    public void onFailed(String msg) {
                        showShortToast(msg);
                    }

                    @Override
                    public void onSuccess(Void o) {
                        //交易成功
                        if (mPayFragment != null) {
                            mPayFragment.dismiss();
                        }

                        getData();
                    }
                });
    }
}
