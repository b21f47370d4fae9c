/*
 * Shows the local listings home page: a list of listings, a three-column category menu, a notice
 * and the city name, all filled from one request keyed on the last known location. Each resume
 * starts a pull-to-refresh that calls loadData, and the response is kept in mCitiesItemEntity for
 * the publish check. Tapping a listing opens its detail page at once when it is marked paid;
 * otherwise it asks for payment and opens the page after the purchase call succeeds. Listing taps,
 * category taps and publish each pass the login check first.
 */
package com.telravo.cities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.ui.AuthActivity;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.cities.adapter.CitiesItemAdapter;
import com.telravo.cities.adapter.MenuItemAdapter;
import com.telravo.cities.entities.CitiesItemEntity;
import com.telravo.cities.entities.FabulistEntity;
import com.telravo.cities.presenter.CitiesPresenter;
import com.telravo.common.AuthInterceptUtil;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseFragment;
import com.telravo.common.ui.ConfirmDialogFragment;
import com.telravo.ui.MainActivity;

public class CitiesFragment extends BaseFragment {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.menuRecyclerView)
  RecyclerView menuRecyclerView;
  @BindView(R.id.tv_location)
  TextView locationTV;
  @BindView(R.id.tv_message)
  TextView messageTV;
  private CitiesItemAdapter mAdapter;
  private MenuItemAdapter mItemAdapter;
  /**
   * Null until the first successful load, and publish stops with a toast while it is null.
   */
  private CitiesItemEntity mCitiesItemEntity;
  /**
   * Item clicks act only when AuthInterceptUtil lets the login check through; the activity must
   * be a MainActivity or the cast fails.
   */
  private OnItemChildClickListener mOnItemChildClickListener = (adapter, view, position) -> {
    if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
      FabulistEntity entity = (FabulistEntity) adapter.getItem(position);
      showDetail(entity);
    }
  };
  /**
   * Menu items are plain strings, passed on as the category to CitiesListActivity.
   */
  private OnItemChildClickListener mOnMenuItemChildClickListener = (adapter, view, position) -> {
    if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
      String item = (String) adapter.getItem(position);
      CitiesListActivity.startActivity(getContext(), item);
    }
  };

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mAdapter = new CitiesItemAdapter();
    mItemAdapter = new MenuItemAdapter();

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mItemAdapter.setOnItemChildClickListener(mOnMenuItemChildClickListener);
    recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);

    menuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    menuRecyclerView.setAdapter(mItemAdapter);

    refreshLayout.setOnRefreshListener(mOnRefreshListener);
  }

  private void showDetail(FabulistEntity entity) {
    // Only an isPay of exactly "1" counts as paid; null or any other value goes to the payment
    // dialog, because equals is called on the literal.
    if ("1".equals(entity.getIsPay())) {
      CitiesDetailActivity.startActivity(getContext(), entity);
    } else {
      showPayDialog(entity);
    }
  }

  private void showPayDialog(FabulistEntity item) {
    ConfirmDialogFragment.show(getActivity(), "您需要支付2众享券查看手机号，是否确认支付？", new ConfirmDialogFragment.OnDialogClickListener() {
      @Override
      public void onConfirm() {
        payCheckPhone(item);
      }

      @Override
      public void onCancel() {

      }
    });
  }


  private void payCheckPhone(FabulistEntity item) {
    // On success the detail page opens for the same item without updating its isPay, so the local
    // copy stays unpaid until the next refresh replaces the list.
    obtainPresenter(CitiesPresenter.class).tongchengbuy(item.getFabuId(), new HttpResponseListener<Void>() {
      @Override
      public void onSuccess(final Void data) {
        ToastUtils.showShort("支付成功");
        CitiesDetailActivity.startActivity(getContext(), item);
      }

      @Override
      public void onFailed(final String message) {
        ToastUtils.showShort(message);
      }
    });
  }

  private OnRefreshListener mOnRefreshListener = refreshLayout -> loadData();

  @OnClick({ R.id.btn_publish, R.id.tv_more })
  public void onClicked(final View view) {
    switch (view.getId()) {
      case R.id.btn_publish:
        if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
          publish();
        }
        break;
      case R.id.tv_more:
        // The more link always opens this fixed category and, unlike the other actions, skips the
        // login check.
        CitiesListActivity.startActivity(getContext(), "房屋租售");
        break;
    }
  }

  private void publish() {
    if (mCitiesItemEntity == null) {
      ToastUtils.showShort("数据暂未加载，请下拉下加载数据");
      return;
    }

    if (checkData()) {
      PublishTypeActivity.startActivity(getContext());
    }
  }

  private boolean checkData() {
    // A smrz of 0 sends the user to verification; -1 sends them to login; any other value lets
    // publish go on.
    if (Integer.valueOf(0).equals(mCitiesItemEntity.getSmrz())) {
      ToastUtils.showShort("您还未进行实名认证，请先进行实名认证");
      AuthActivity.startActivity(getContext());
      return false;
    }
    if (Integer.valueOf(-1).equals(mCitiesItemEntity.getSmrz())) {
      LoginActivity.startActivity(getContext());
      return false;
    }
    return true;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_cities;
  }

  @Override
  public void onResume() {
    super.onResume();
    // autoRefresh fires mOnRefreshListener, so the data reloads each time the screen comes back
    // into view.
    refreshLayout.autoRefresh();
  }

  private void updateView(CitiesItemEntity entity) {
    this.mCitiesItemEntity = entity;
    // setNewInstance replaces each adapter's list with the one in the response rather than
    // appending to it.
    mAdapter.setNewInstance(entity.getFabulist());
    messageTV.setText(entity.getNote());
    locationTV.setText(entity.getCity());
    mItemAdapter.setNewInstance(entity.getBigtype());
  }

  /**
   * With no location, both coordinates are sent as empty strings; otherwise String.valueOf turns
   * them into text, so a longitude of 116.4 is sent as "116.4".
   */
  private void loadData() {
    String lon = "";
    String lat = "";
    if (Config.sLocationEvent != null) {
      lon = String.valueOf(Config.sLocationEvent.getLongitude());
      lat = String.valueOf(Config.sLocationEvent.getLatitude());
    }

    obtainPresenter(CitiesPresenter.class).tongchengindex(lon, lat, new HttpResponseListener<CitiesItemEntity>() {
      @Override
      public void onSuccess(final CitiesItemEntity data) {
        // The refresh indicator stops on both outcomes, and a failure leaves the previous lists
        // and mCitiesItemEntity as they were.
        refreshLayout.finishRefresh();
        updateView(data);
      }

      @Override
      public void onFailed(final String message) {
        refreshLayout.finishRefresh();
        ToastUtils.showShort("数据加载失败，请下来刷新");
      }
    });
  }
}
