/*
 * Shows the home screen: a header holding a city picker and shortcut buttons, above a six-column
 * grid of sections that HomePresenter loads for the current city. The city starts as the first
 * entry of the application's index bean, if there is one. The first setup, each change of city and
 * each AuthEvent reload the list through getData, which flattens the reply into header-and-item
 * sections for the adapter. Header buttons that need a signed-in user pass through
 * AuthInterceptUtil first. A scan result returns through onActivityResult and goes either to a
 * browser or to the server.
 */
package com.telravo.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.auth.ui.dialog.AuthWarningDialogFragment;
import com.telravo.common.AuthInterceptUtil;
import com.telravo.common.bean.IndexBean;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseFragment;
import com.telravo.home.bean.City;
import com.telravo.home.bean.HomeData;
import com.telravo.home.bean.HomeTypeSection;
import com.telravo.home.bean.Logistics;
import com.telravo.home.bean.Merchant;
import com.telravo.home.bean.QrData;
import com.telravo.home.bean.SportTalent;
import com.telravo.home.presenter.HomePresenter;
import com.telravo.home.ui.adapter.HomeSectionQuickAdapter;
import com.telravo.logistics.ui.GoodsDetailActivity;
import com.telravo.me.PersonalCenterActivity;
import com.telravo.message.ui.MessageCenterActivity;
import com.telravo.qr.QRScanActivity;
import com.telravo.trade.ui.TradeCenterActivity;
import com.telravo.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.rclv)
    RecyclerView rclv;
    @BindView(R.id.sign_mark)
    FrameLayout signMark;
    /**
     * City sent with every home-data request; it is replaced by the index bean's first city at
     * setup and by later picker choices.
     */
    private String mCurrentCity = "成都";
    /**
     * Kept as a field so the picker callback can relabel the header after a new city is chosen.
     */
    private TextView mCurrentCityTextView;
    private HomeSectionQuickAdapter mAdapter;
    /**
     * Holds the last successful reply from getHomeData, null included.
     */
    private HomeData mHomeData;

    /**
     * Builds the header and adapter, then starts the first load; it uses rclv, which the view
     * binding must already have filled.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        IndexBean indexBean = MainApplication.getInstance().getIndexBean();
        // Only a non-empty city list replaces the default, and its first entry wins.
        if (indexBean != null && indexBean.getCity() != null && indexBean.getCity().size() > 0) {
            mCurrentCity = indexBean.getCity().get(0);
        }

        // Inflated without a parent because the adapter takes it as a header view near the end of
        // this method.
        View headerView=getLayoutInflater().inflate(R.layout.layout_home_header, null);
        mCurrentCityTextView=headerView.findViewById(R.id.city_choose);
        mCurrentCityTextView.setText(mCurrentCity);
        mCurrentCityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no index bean or no cities there is nothing to pick, so the default city
                // stays.
                IndexBean indexBean = MainApplication.getInstance().getIndexBean();
                if (indexBean == null || indexBean.getCity() == null || indexBean.getCity().size() == 0) {
                    return;
                }
                OptionsPickerView<String> pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the same list given to setPicker, so the index bean
                        // must keep that list between show and selection; with cities [A, B] and
                        // current A, choosing index 1 sets B, relabels the header and reloads,
                        // while choosing A does nothing.
                        String selectedItem = MainApplication.getInstance().getIndexBean().getCity().get(options1);
                        if (!TextUtils.equals(selectedItem, mCurrentCity)) {
                            mCurrentCity = selectedItem;
                            mCurrentCityTextView.setText(mCurrentCity);
                            getData();
                        }
                    }
                }).setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("请选择当前城市")//标题
                        .build();
                pickerView.setPicker(MainApplication.getInstance().getIndexBean().getCity());
                pickerView.show();
            }
        });


        headerView.findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only when intercept returns true; the cast requires the
                // fragment to be hosted by MainActivity, or it throws ClassCastException.
                if(AuthInterceptUtil.intercept((MainActivity) getActivity(),AuthInterceptUtil.AUTH_INTERCEPT_LOGIN))
                {
                    QRScanActivity.startActivityForResult(HomeFragment.this);

                }
            }
        });

        headerView.findViewById(R.id.msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AuthInterceptUtil.intercept((MainActivity) getActivity(),AuthInterceptUtil.AUTH_INTERCEPT_LOGIN))
                {
                    MessageCenterActivity.startActivity(getActivity());
                }
            }
        });

        headerView.findViewById(R.id.trade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AuthInterceptUtil.intercept((MainActivity) getActivity(),AuthInterceptUtil.AUTH_INTERCEPT_LOGIN))
                {
                    TradeCenterActivity.startActivity(getActivity());

                }

            }
        });
        headerView.findViewById(R.id.integral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthInterceptUtil.intercept((MainActivity) getActivity(),AuthInterceptUtil.AUTH_INTERCEPT_LOGIN);
            }
        });
        headerView.findViewById(R.id.use_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AuthInterceptUtil.intercept((MainActivity) getActivity(),AuthInterceptUtil.AUTH_INTERCEPT_LOGIN))
                {
                    PersonalCenterActivity.startActivity(getActivity());
                }
            }
        });

        headerView.findViewById(R.id.home_big_btn_sport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four large buttons switch destinations in the activity's nav_host_fragment
                // with no login check.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_sports);
            }
        });
        headerView.findViewById(R.id.home_big_btn_logistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_logistics);
            }
        });
        headerView.findViewById(R.id.home_big_btn_merchent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_store);
            }
        });
        headerView.findViewById(R.id.home_big_btn_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.navigation_cities);
            }
        });


        // Six spans per row; the lookup below shares each row out by item type.
        rclv.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mAdapter=new HomeSectionQuickAdapter(getActivity(),null);
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int pos) {
                // A view type of HEADER_TYPE takes one span; every type not listed here gets 0.
                if (viewType== SectionEntity.HEADER_TYPE)
                {
                    return 1;
                }
                else if(viewType==HomeTypeSection.SPORT_TALENT_TYPE)
                {
                    // A sport talent cell takes 2 of 6 spans, so three fit in a row; merchants
                    // take 3 (two per row); logistics and city items fill the whole row.
                    return 2;
                }
                else if(viewType==HomeTypeSection.MERCHANT_TYPE)
                {
                    return 3;
                }else if(viewType==HomeTypeSection.LOGISTICS_TYPE)
                {
                    return 6;
                }
                else if(viewType==HomeTypeSection.CITY_TYPE)
                {
                    return 6;
                }
                return 0;
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
                // Every entry the adapter holds is a HomeTypeSection built in getData, so this
                // cast holds.
                HomeTypeSection section=(HomeTypeSection) baseQuickAdapter.getData().get(pos);
                if(section.getViewType()==HomeTypeSection.SPORT_TALENT_TYPE)
                {
                    Log.v("TAG"," 运动达人");
                }
                else if(section.getViewType()==HomeTypeSection.MERCHANT_TYPE)
                {
                    Log.v("TAG"," 商家");
                }
                else if(section.getViewType()==HomeTypeSection.LOGISTICS_TYPE)
                {
                    Log.v("TAG"," 物流");
                    // The logistics branch uses the item's user status: "0" opens LoginActivity,
                    // "1" opens the goods detail with the id turned into a string, and "2" shows
                    // the auth warning dialog; any other value, null included, does nothing.
                    if("0".equals(section.getLogistics().getUserStatus())){
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    }else if("1".equals(section.getLogistics().getUserStatus())){
                        GoodsDetailActivity.startActivity(getActivity(),""+section.getLogistics().getId());
                    }else if("2".equals(section.getLogistics().getUserStatus())){

                        AuthWarningDialogFragment.show(getActivity().getSupportFragmentManager());
                    }
                }
                else if(section.getViewType()==HomeTypeSection.CITY_TYPE)
                {
                    Log.v("TAG","城市");
                }
            }
        });

        // Only child views with these ids raise onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.more,R.id.call);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int pos) {
                HomeTypeSection section=(HomeTypeSection) baseQuickAdapter.getData().get(pos);
                if(section.getViewType()==HomeTypeSection.SPORT_TALENT_HEADER_TYPE)
                {
                    Log.v("TAG"," 运动达人更多");
                }
                else if(section.getViewType()==HomeTypeSection.MERCHANT_HEADER_TYPE)
                {
                    Log.v("TAG"," 商家更多");
                }
                else if(section.getViewType()==HomeTypeSection.LOGISTICS_HEADER_TYPE)
                {
                    Log.v("TAG"," 物流更多");
                }
                else if(section.getViewType()==HomeTypeSection.CITY_HEADER_TYPE)
                {
                    Log.v("TAG","城市更多");
                }
                else if(section.getViewType()==HomeTypeSection.SPORT_TALENT_TYPE)
                {
                    Log.v("TAG"," 运动达人");
                }
                else if(section.getViewType()==HomeTypeSection.MERCHANT_TYPE)
                {
                    Log.v("TAG"," 商家");
                }
                else if(section.getViewType()==HomeTypeSection.LOGISTICS_TYPE)
                {
                    Log.v("TAG"," 物流");
                    // Of all the child clicks, only the call button on a logistics row acts. It
                    // follows the row-click status rule, except that "1" dials the item's phone
                    // instead of opening details.
                    if(view.getId()==R.id.call)
                    {
                        if("0".equals(section.getLogistics().getUserStatus())){
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                        }else if("1".equals(section.getLogistics().getUserStatus())){
                            PhoneUtils.dial(section.getLogistics().getPhone());
                        }else if("2".equals(section.getLogistics().getUserStatus())){
                            AuthWarningDialogFragment.show(getActivity().getSupportFragmentManager());
                        }

                    }

                }
                else if(section.getViewType()==HomeTypeSection.CITY_TYPE)
                {
                    Log.v("TAG","城市");
                }
            }
        });


        // The header is added before setAdapter and the first getData, so it is in place for the
        // first layout.
        mAdapter.addHeaderView(headerView);
        rclv.setAdapter(mAdapter);
        // First load, for the city chosen above.
        getData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registered each time the view is created and unregistered in onDestroyView, so a
        // recreated view does not register twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any AuthEvent, delivered on the main thread, reloads the home data for the current city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthEvent event) {
        getData();
    }

    /**
     * Asks the presenter for the current city's data and rebuilds the whole list on success.
     */
    private void getData()
    {
        obtainPresenter(HomePresenter.class).getHomeData(
                mCurrentCity,
                new HttpResponseListener<HomeData>() {
                    @Override
                    public void onSuccess(HomeData data) {
                        mHomeData = data;
                        // A null reply leaves the shown list as it was.
                        if (data != null) {
                            List<HomeTypeSection> items=new ArrayList<>();
                            // Each non-empty group adds one header section and then one section
                            // per item, in the order sports, merchants, logistics, city. For
                            // example, two sports and one logistics item give [sport header,
                            // sport, sport, logistics header, logistics]; empty or null groups add
                            // nothing.
                            if(data.getSports()!=null&&data.getSports().size()>0)
                            {
                                items.add(new HomeTypeSection(HomeTypeSection.SPORT_TALENT_HEADER_TYPE));
                                for(SportTalent sportTalent:data.getSports())
                                {
                                    items.add(new HomeTypeSection(HomeTypeSection.SPORT_TALENT_TYPE,sportTalent));
                                }
                            }
                            if(data.getShangjia()!=null&&data.getShangjia().size()>0)
                            {
                                items.add(new HomeTypeSection(HomeTypeSection.MERCHANT_HEADER_TYPE));
                                for(Merchant merchant:data.getShangjia())
                                {
                                    items.add(new HomeTypeSection(HomeTypeSection.MERCHANT_TYPE,merchant));
                                }
                            }
                            if(data.getWuliu()!=null&&data.getWuliu().size()>0)
                            {
                                items.add(new HomeTypeSection(HomeTypeSection.LOGISTICS_HEADER_TYPE));
                                for(Logistics logistics: data.getWuliu())
                                {
                                    items.add(new HomeTypeSection(HomeTypeSection.LOGISTICS_TYPE,logistics));
                                }
                            }
                            if(data.getTongcheng()!=null&&data.getTongcheng().size()>0)
                            {
                                items.add(new HomeTypeSection(HomeTypeSection.CITY_HEADER_TYPE));
                                for(City city: data.getTongcheng())
                                {
                                    items.add(new HomeTypeSection(HomeTypeSection.CITY_TYPE,city));
                                }
                            }
                            // Replaces the adapter's data with the freshly built list.
                            mAdapter.setNewInstance(items);
                        }
                    }

                    // A failed load leaves the current list unchanged and shows the message.
                    @Override
                    public void onFailed(String message) {
                        ToastUtils.showShort(message);
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner's answer comes back under the request code that
        // QRScanActivity.startActivityForResult uses.
        if (requestCode == QRScanActivity.REQUEST_CODE_KEY) {
            // Result codes other than OK or CANCELED are ignored with no message.
            if (resultCode == Activity.RESULT_OK) {
                String qrResult = null;
                if (data != null) {
                    qrResult = data.getStringExtra("qr_result");
                }
                // A null intent, a missing extra and an empty string all end in the failure toast.
                if (!TextUtils.isEmpty(qrResult)) {
                    // Any content beginning with "http", an https link included, opens in a
                    // browser; everything else goes to the server as a code.
                    if (qrResult.startsWith("http")) {
                        toWebView(qrResult);
                    } else {
                        scanQr(qrResult);
                    }
                } else {
                    Toast.makeText(getActivity(), "扫码失败", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "扫码取消", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.sign_mark)
    public void onViewClicked(View view) {
        // Guards the single view bound to this handler.
        if (view.getId() == R.id.sign_mark) {

            signFromService();
        }
    }

    /**
     * The reply body is not read; success only shows a toast.
     */
    private void signFromService() {                                               //签到
        obtainPresenter(HomePresenter.class).signMark(new HttpResponseListener<HomeData>() {
            @Override
            public void onSuccess(HomeData data) {
                Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void scanQr(String qrContent) {                       // 扫码
        obtainPresenter(HomePresenter.class).scanQR(qrContent,
                new HttpResponseListener<QrData>() {
                    @Override
                    public void onSuccess(QrData data) {
                        // Only state "2" leads anywhere, to the trade center; a null reply or any
                        // other state stays on this screen.
                        if (data == null ) {
                            return;
                        }
                        if (TextUtils.equals(data.getState(), "1")) {
                            // state "1" needs no action here
                        } else if (TextUtils.equals(data.getState(), "2")) {
                            TradeCenterActivity.startActivity(getActivity());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
        );

    }

    /**
     * resolveActivity checks that some app can handle the link before the chooser starts; without
     * that check, an unhandled link would make startActivity throw ActivityNotFoundException.
     */
    public void toWebView(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(getActivity(), "没有匹配的程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Content layout for this fragment; it must contain rclv and sign_mark, which the binding
     * looks up by id.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home;
    }
}
