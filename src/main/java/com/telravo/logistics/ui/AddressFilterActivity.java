/*
 * Lets the user choose a filter place for either the start or the end of a route, then returns it
 * to the calling fragment as a result. History strings from the application's WuliuBean fill a
 * three-column grid under one header, and a tap selects at most one of them. A footer adds a
 * province, city and district picker, plus clear and confirm buttons. Confirm returns the chosen
 * history string and the picked city name under the "history" and "city" keys, each an empty
 * string when nothing was chosen. Clear returns both keys empty, and left_ll cancels.
 */
package com.telravo.logistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity;
import com.telravo.logistics.bean.AddressFilterSection;
import com.telravo.logistics.ui.adapter.AddressFilterSectionQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择历史出发地和目的地
 */
public class AddressFilterActivity extends BaseActivity {

    public static final int ACTIVITY_REQUEST_CODE = 10;
    /**
     * These are the result extra keys. Every RESULT_OK intent from this screen puts both of them
     * as strings.
     */
    public static final String ACTIVITY_INTENT_HISTORY_KEY = "history";
    public static final String ACTIVITY_INTENT_CITY_KEY = "city";

    private static final String INTENT_FILTER_TYPE = "filter_type";

    /**
     * Values for the "filter_type" extra. Any other value leaves mData null and the titles unset,
     * so the grid holds no history rows.
     */
    public static final int TYPE_FILTER_START = 0;
    public static final int TYPE_FILTER_END = 1;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rclv)
    RecyclerView rclv;

    private AddressFilterSectionQuickAdapter mAdapter;

    private String mTitle;
    private String mPickerTitle;

    private List<String> mData;

    private TextView mAddressTv;

    CityPickerView mPicker = new CityPickerView();
    private int mFilterType;

    private List<AddressFilterSection> mAddressFilterSectionData = new ArrayList<>();
    /**
     * Holds at most one history string. The same list is handed to the adapter at construction,
     * and again through setChecked after each change.
     */
    private List<String> mChecked = new ArrayList<>();

    /**
     * The footer picker sets all three together, but confirm returns only the city's name.
     */
    private ProvinceBean mProvince;
    private CityBean mCity;
    private DistrictBean mDistrict;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_filter;
    }

    /**
     * The request code is passed to the fragment's own startActivityForResult, so the result comes
     * back to that fragment's onActivityResult.
     */
    public static void startActivityForResult(Fragment fragment, int filterType, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AddressFilterActivity.class);
        intent.putExtra(INTENT_FILTER_TYPE, filterType);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();

        mPicker.init(this);

        // A missing extra defaults to TYPE_FILTER_START.
        mFilterType = getIntent().getIntExtra(INTENT_FILTER_TYPE, TYPE_FILTER_START);

        rclv.setLayoutManager(new GridLayoutManager(this, 3));

        if (mFilterType == TYPE_FILTER_START) {//筛选出发地
            title.setText("出发地");
            mTitle = "历史出发地";
            mPickerTitle = "请选择出发地";
            mData = MainApplication.getInstance().getWuliuBean().getLishichufadi();
        } else if (mFilterType == TYPE_FILTER_END) {//筛选目的地
            title.setText("目的地");
            mTitle = "历史目的地";
            mPickerTitle = "请选择目的地";
            mData = MainApplication.getInstance().getWuliuBean().getLishimudidi();
        }

        // The header is added only when there is history, so a null or empty list gives no header
        // either. For example, history ["上海市", "杭州市"] on the start filter gives [header "历史出发地",
        // 上海市, 杭州市].
        if (mData != null && mData.size() > 0) {
            mAddressFilterSectionData.add(new AddressFilterSection(true, mTitle));
            for (String datum : mData) {
                mAddressFilterSectionData.add(new AddressFilterSection(false, datum));
            }
        }
        mAdapter = new AddressFilterSectionQuickAdapter(R.layout.item_address_filter_content, R.layout.item_address_filter_head, mAddressFilterSectionData, mChecked);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps on the header item also reach this listener, and addCheckData ignores them.
                AddressFilterSection addressFilterSection = (AddressFilterSection) adapter.getData().get(position);
                addCheckData(mAdapter, addressFilterSection);
            }
        });
        // The footer sits after the grid items, so the picker and buttons stay below any history.
        View footerView = getLayoutInflater().inflate(R.layout.activity_address_filter_footer, null);
        mAddressTv = footerView.findViewById(R.id.address);
        mAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityConfig cityConfig = new CityConfig.Builder()
                        .title(mPickerTitle)
                        .visibleItemsCount(8)
                        .province("北京市")
                        .city("北京市")
                        .district("东城区")
                        .provinceCyclic(false)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .setShowGAT(true)
                        .build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        // Only the footer text and fields change here. Nothing is returned to the
                        // caller until confirm is tapped.
                        mAddressTv.setText(province.getName() + city.getName() + district.getName());
                        mProvince = province;
                        mCity = city;
                        mDistrict = district;
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                mPicker.showCityPicker();
            }
        });
        footerView.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Clearing is reported as RESULT_OK with both values empty. By contrast, left_ll
                // reports RESULT_CANCELED with no intent.
                intent.putExtra(ACTIVITY_INTENT_HISTORY_KEY, "");
                intent.putExtra(ACTIVITY_INTENT_CITY_KEY, "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        footerView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(ACTIVITY_INTENT_HISTORY_KEY,
                        mChecked != null && mChecked.size() > 0 ? mChecked.get(0) : "");
                intent.putExtra(ACTIVITY_INTENT_CITY_KEY,
                        mCity != null ? mCity.getName() : "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mAdapter.setFooterView(footerView);
        rclv.setAdapter(mAdapter);
    }


    /**
     * Walks mData looking for the tapped item's string. If the match is already in mChecked, the
     * list is emptied; any other match replaces the selection. For example, with ["上海市"] checked,
     * tapping 上海市 gives [] and tapping 杭州市 gives ["杭州市"]. Header taps never match, because of the
     * isHeader test.
     */
    private void addCheckData(AddressFilterSectionQuickAdapter adapter, AddressFilterSection addressFilterSection) {
        if (mData != null && mData.size() > 0) {
            for (String currString : mData) {
                if (!addressFilterSection.isHeader()) {//不是标题头
                    if (TextUtils.equals(addressFilterSection.getString(), currString)) {
                        // Toggles once and stops, so a duplicate history string does not toggle
                        // the entry back.
                        if (mChecked.contains(currString)) {
                            mChecked.clear();
                        } else {
                            mChecked.clear();
                            mChecked.add(currString);
                        }
                        adapter.setChecked(mChecked);
                        break;
                    }
                }
            }
        }
    }

    /**
     * left_ll ends the screen with RESULT_CANCELED and a null data intent, so earlier choices are
     * not reported.
     */
    @OnClick({R.id.left_ll, R.id.right_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_ll: {
                setResult(RESULT_CANCELED, null);
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }
}
