/*
 * Shows the store home tab: a header with the city name, a publish button, food-category shortcuts
 * and a top-picture banner, above a two-column grid of recommended stores and discount entries.
 * getData sends the saved location to StorePresenter and, on success, keeps the StoreData, updates
 * the header and rebuilds the section list. It runs once the activity is created and again on
 * auth, store-publish and location events. mStoreData is shared with the publish button, whose
 * action depends on its userfabuStatus. Category, list and item taps pass the login check in
 * AuthInterceptUtil before opening StoreListActivity or StoreDetailActivity.
 */
package com.telravo.store.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.youth.banner.transformer.ScaleInTransformer;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.auth.ui.dialog.AuthWarningDialogFragment;
import com.telravo.common.AuthInterceptUtil;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseFragment;
import com.telravo.main.event.LocationEvent;
import com.telravo.store.bean.Sj;
import com.telravo.store.bean.StoreData;
import com.telravo.store.bean.StoreTypeSection;
import com.telravo.store.bean.Zk;
import com.telravo.store.event.StorePublishEvent;
import com.telravo.store.presenter.StorePresenter;
import com.telravo.store.ui.adapter.StoreSectionQuickAdapter;
import com.telravo.ui.MainActivity;
import com.telravo.widget.RatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreFragment extends BaseFragment {

    @BindView(R.id.rclv)
    RecyclerView rclv;

    private StoreSectionQuickAdapter mAdapter;
    private Banner mBanner;
    private BannerImageAdapter mBannerImageAdapter;
    private TextView mCurrentCityTextView;
    private ImageView mImageView;
    /**
     * Null until the first successful load; the publish button treats null the same as status "0".
     */
    private StoreData mStoreData;

    private RatioFrameLayout ratioFrameLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Inflated without a parent because it is attached as the adapter's header view further
        // down.
        View inflate = getLayoutInflater().inflate(R.layout.layout_store_header, null);
        mCurrentCityTextView = inflate.findViewById(R.id.location);
        inflate.findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userfabuStatus decides the publish action: null data or "0" opens login, "1"
                // opens the publish screen, "2" shows the auth warning dialog, and any other value
                // does nothing.
                if (null == mStoreData || TextUtils.equals("0", mStoreData.getUserfabuStatus())) {
                    LoginActivity.startActivity(getActivity());
                } else if (TextUtils.equals("1", mStoreData.getUserfabuStatus())) {
                    StorePublishActivity.startActivity(getActivity());
                } else if (TextUtils.equals("2", mStoreData.getUserfabuStatus())) {
                    AuthWarningDialogFragment.show(getActivity().getSupportFragmentManager());
                }
            }
        });
        // Each category shortcut passes its own fixed label to StoreListActivity after the login
        // check; the cast needs the host activity to be a MainActivity, or it throws
        // ClassCastException.
        inflate.findViewById(R.id.header_zc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    StoreListActivity.startActivity(getActivity(), "中餐");
                }
            }
        });
        inflate.findViewById(R.id.header_hg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    StoreListActivity.startActivity(getActivity(), "火锅");
                }
            }
        });
        inflate.findViewById(R.id.header_gg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    StoreListActivity.startActivity(getActivity(), "干锅");
                }
            }
        });
        inflate.findViewById(R.id.header_sk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    StoreListActivity.startActivity(getActivity(), "烧烤");
                }
            }
        });
        inflate.findViewById(R.id.header_cc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    StoreListActivity.startActivity(getActivity(), "串串");
                }
            }
        });
        inflate.findViewById(R.id.header_tg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    StoreListActivity.startActivity(getActivity(), "汤锅");
                }
            }
        });
        inflate.findViewById(R.id.header_xc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    StoreListActivity.startActivity(getActivity(), "小吃");
                }
            }
        });
        inflate.findViewById(R.id.header_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    StoreListActivity.startActivity(getActivity(), "其他");
                }
            }
        });

        ratioFrameLayout = inflate.findViewById(R.id.banner_fl);

        // Shows the first top picture once data arrives.
        mImageView = inflate.findViewById(R.id.image);
        mBanner = inflate.findViewById(R.id.banner);
        mBannerImageAdapter = new BannerImageAdapter<String>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        };

        // Pages turn every 5000 ms, using a scale-in transition between them.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(mBannerImageAdapter)
                .setLoopTime(5000)
                .setPageTransformer(new ScaleInTransformer())
                .setIndicator(new CircleIndicator(getActivity()));

        // Two columns: recommended stores take one each, so two share a row, while discount
        // entries span both.
        rclv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new StoreSectionQuickAdapter(getActivity(), null);
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                if (viewType == SectionEntity.HEADER_TYPE) {
                    return 1;
                }

                if (viewType == StoreTypeSection.HIGH_QUALITY_TYPE) {
                    return 1;
                } else if (viewType == StoreTypeSection.DISCOUNT_TYPE) {
                    return 2;
                }
                return 0;
            }
        });
        // Both item types open the store detail screen after the login check, using the id and
        // title of the item's Sj or Zk.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                StoreTypeSection item = (StoreTypeSection) adapter.getData().get(position);
                if (item.getViewType() == StoreTypeSection.HIGH_QUALITY_TYPE) {
                    if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                        StoreDetailActivity.startActivity(getActivity(), item.getSj().getId(), item.getSj().getTitle());
                    }
                } else if (item.getViewType() == StoreTypeSection.DISCOUNT_TYPE) {
                    if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                        StoreDetailActivity.startActivity(getActivity(), item.getZk().getId(), item.getZk().getTitle());
                    }
                }
            }
        });
        // Only the view with id more is routed to the child-click listener, and only the
        // recommended header acts on it.
        mAdapter.addChildClickViewIds(R.id.more);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                StoreTypeSection item = (StoreTypeSection) baseQuickAdapter.getData().get(position);
                if (item.getViewType() == StoreTypeSection.HIGH_QUALITY_HEADER_TYPE) {
                    if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                        // Opens the store list with a null category rather than a fixed label.
                        StoreListActivity.startActivity(getActivity(), null);
                    }
                }
            }
        });
        mAdapter.addHeaderView(inflate);
        rclv.setAdapter(mAdapter);

        // First load, using whatever location is saved at this point.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events only reload data while the
        // views used by getData exist.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A change in login state reloads the tab, which can change userfabuStatus and the publish
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthEvent msg) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StorePublishEvent msg) {
        getData();
    }

    /**
     * A new location reloads the tab with the coordinates saved in Config.sLocationEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent msg) {
        getData();
    }

    /**
     * Coordinates are sent as text, or as empty strings when no location is saved; a longitude of
     * 104.06 is sent as "104.06".
     */
    private void getData() {
        obtainPresenter(StorePresenter.class).getStoreData(
                Config.sLocationEvent != null ? "" + Config.sLocationEvent.getLongitude() : "",
                Config.sLocationEvent != null ? "" + Config.sLocationEvent.getLatitude() : "",
                new HttpResponseListener<StoreData>() {
                    @Override
                    public void onSuccess(StoreData o) {
                        mStoreData = o;
                        if (o != null) {
                            // The first top picture is also loaded into the static image; with
                            // no top pictures the banner is left empty.
                            if (o.getToppicture() != null && o.getToppicture().size() > 0) {
                                Glide.with(getActivity())
                                        .load(o.getToppicture().get(0))
                                        .into(mImageView);
                            }
                            // Runs even when there are no top pictures, so an empty or null list
                            // still reaches the banner.
                            mBannerImageAdapter.setDatas(o.getToppicture());
                            mCurrentCityTextView.setText(o.getCity());

                            // Sections go in a fixed order, recommended stores then discounts, and
                            // an empty or null list drops its header too; 3 stores and 1 discount
                            // give 6 items.
                            List<StoreTypeSection> list = new ArrayList<>();
                            if (o.getSjList() != null && o.getSjList().size() > 0) {
                                list.add(new StoreTypeSection(StoreTypeSection.HIGH_QUALITY_HEADER_TYPE));
                                for (Sj sj : o.getSjList()
                                ) {
                                    list.add(new StoreTypeSection(StoreTypeSection.HIGH_QUALITY_TYPE, sj));
                                }
                            }

                            if (o.getZkqList() != null && o.getZkqList().size() > 0) {
                                list.add(new StoreTypeSection(StoreTypeSection.DISCOUNT_HEADER_TYPE));
                                for (Zk zk : o.getZkqList()
                                ) {
                                    list.add(new StoreTypeSection(StoreTypeSection.DISCOUNT_TYPE, zk));
                                }
                            }

                            // Replaces the whole list, so a reload never stacks sections.
                            mAdapter.setNewInstance(list);
                        }
                    }

                    // A failed load changes nothing: the views and mStoreData keep their previous
                    // values.
                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_store;
    }
}
