/*
 * Collects a loading point and an unloading point, each as a province, city and district from a
 * wheel picker, and saves them as a usual logistics route. When started with a MyLine extra, the
 * screen opens in edit mode: onCreate fills both rows from that line, and add() sends an edit that
 * carries the line's id instead of a create. Every click goes through onViewClicked. The two
 * address rows share one picker, and tapping a filled row clears it. Chechang and chexing values
 * are chosen in dialogs and kept in fields, but add() sends only the six address names.
 */
package com.telravo.logistics.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.logistics.bean.MyLine;
import com.telravo.logistics.event.AddEvent;
import com.telravo.logistics.presenter.LogisticsPresenter;
import com.telravo.util.CommonUtil;
import com.telravo.widget.CarTypeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//添加常用物流路线
public class AddUsualLogisticsRouteActivity extends BaseActivity {


    @BindView(R.id.logistics_route_start_add)
    TextView logisticsRouteStartAdd;
    @BindView(R.id.logistics_route_start)
    TextView logisticsRouteStart;

    @BindView(R.id.logistics_route_end_add)
    TextView logisticsRouteEndAdd;
    @BindView(R.id.logistics_route_end)
    TextView logisticsRouteEnd;

    @BindView(R.id.choose_car_chang_type)
    TextView chooseCarChangType;

    @BindView(R.id.choose_car_xing_type)
    TextView chooseCarXingType;

    @BindView(R.id.add)
    Button add;

    /**
     * Loading-point selection (zhdz fields). All three are set together, either from the line
     * being edited in onCreate or from one picker callback, and clearing the row resets the
     * province, so add() checks only the province for null.
     */
    private ProvinceBean mZhdzProvince;
    private CityBean mZhdzCity;
    private DistrictBean mZhdzDistrict;

    private ProvinceBean mXhdzProvince;
    private CityBean mXhdzCity;
    private DistrictBean mXhdzDistrict;

    /**
     * The list and the string of each pair hold the last confirmed dialog result. The string is
     * the list joined with "," as it is shown in the matching label.
     */
    private List<String> mChechangList;
    private String mChechangStrs;
    private List<String> mChexingList;
    private String mChexingStrs;
    private MyLine mMyLine;//编辑的数据


    /**
     * Both address rows share this picker. Each row replaces the picker's listener before showing
     * it, so a selection goes to the row that opened the picker.
     */
    CityPickerView mPicker = new CityPickerView();

    /**
     * Puts the line to edit under "edit_myline". Passing null leaves onCreate with no line, so the
     * screen creates a new route.
     */
    public static void startActivity(Context context, MyLine myLine) {
        Intent intent = new Intent(context, AddUsualLogisticsRouteActivity.class);
        intent.putExtra("edit_myline", myLine);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_usual_logistics_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when there is no "edit_myline" extra, which selects create mode here and in
        // add().
        mMyLine = getIntent().getParcelableExtra("edit_myline");
        setTitle("添加常用线路");
        // The picker is set up once with this activity. Each address row gives it a new config and
        // listener just before showing it.
        mPicker.init(this);

        // The beans built here carry only a name, and add() reads nothing else from them. So an
        // edit that leaves a row untouched resends the line's stored names. For example, "广东省",
        // "深圳市" and "南山区" show as "广东省深圳市南山区", with no separator.
        if (mMyLine != null) {
            mZhdzProvince = new ProvinceBean();
            mZhdzProvince.setName(mMyLine.getZhdzSheng());
            mZhdzCity = new CityBean();
            mZhdzCity.setName(mMyLine.getZhdzShi());
            mZhdzDistrict = new DistrictBean();
            mZhdzDistrict.setName(mMyLine.getZhdzQu());
            logisticsRouteStart.setText(String.format("%s%s%s", mMyLine.getZhdzSheng(), mMyLine.getZhdzShi(), mMyLine.getZhdzQu()));
            // Showing the filled text and hiding the add prompt means a later tap lands on
            // logistics_route_start. That tap clears the row instead of opening the picker.
            logisticsRouteStart.setVisibility(View.VISIBLE);
            logisticsRouteStartAdd.setVisibility(View.GONE);

            mXhdzProvince = new ProvinceBean();
            mXhdzProvince.setName(mMyLine.getXhdzSheng());
            mXhdzCity = new CityBean();
            mXhdzCity.setName(mMyLine.getXhdzShi());
            mXhdzDistrict = new DistrictBean();
            mXhdzDistrict.setName(mMyLine.getXhdzQu());
            logisticsRouteEnd.setText(String.format("%s%s%s", mMyLine.getXhdzSheng(), mMyLine.getXhdzShi(), mMyLine.getXhdzQu()));
            logisticsRouteEnd.setVisibility(View.VISIBLE);
            logisticsRouteEndAdd.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches by view id. Each id listed here is bound to this method, and an id without a
     * matching case does nothing.
     */
    @OnClick({R.id.logistics_route_start_add, R.id.logistics_route_start,
            R.id.logistics_route_end_add, R.id.logistics_route_end,
            R.id.choose_car_chang_type, R.id.choose_car_xing_type, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                add();
                break;
            case R.id.choose_car_chang_type:
                // The dialog is fed the chechang options held by the application's WuliuBean.
                // onConfirm receives three lists, but only the chechang list is read. It is joined
                // with "," for both the label and mChechangStrs.
                new CarTypeDialog.Builder(this)
                        .setTitle("请选择车长")
                        .setChechangData(MainApplication.getInstance().getWuliuBean().getChechang())
                        .setConfirmClickListener(new CarTypeDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(List<String> yongcheleixingStrings, List<String> chechangStrings, List<String> chexingStrings) {
                                mChechangList = chechangStrings;
                                String chechang = CommonUtil.listJoinToStr(chechangStrings, ",");
                                chooseCarChangType.setText(chechang);
                                mChechangStrs = chechang;
                            }
                        }).create().show();
                break;
            case R.id.choose_car_xing_type:
                // Works like the chechang dialog, but loads and reads the chexing list instead.
                new CarTypeDialog.Builder(this)
                        .setTitle("请选择车型")
                        .setChexingData(MainApplication.getInstance().getWuliuBean().getChexing())
                        .setConfirmClickListener(new CarTypeDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(List<String> yongcheleixingStrings, List<String> chechangStrings, List<String> chexingStrings) {
                                mChexingList = chexingStrings;
                                String chexing = CommonUtil.listJoinToStr(chexingStrings, ",");
                                chooseCarXingType.setText(chexing);
                                mChexingStrs = chexing;
                            }
                        }).create().show();
                break;
            // Tapping a filled destination clears the shown text and brings back the "add" prompt.
            // The stored destination is dropped too, so add() asks for a new one.
            case R.id.logistics_route_end:
                mXhdzProvince = null;
                logisticsRouteEnd.setText("");
                logisticsRouteEnd.setVisibility(View.GONE);
                logisticsRouteEndAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.logistics_route_end_add:
                // Opens on 北京市/北京市/东城区 with non-cyclic wheels and eight visible items. The start
                // row uses the same settings with its own title.
                CityConfig cityConfigEnd = new CityConfig.Builder()
                        .title(getString(R.string.choose_logistics_route_end))
                        .visibleItemsCount(8)
                        .province("北京市")
                        .city("北京市")
                        .district("东城区")
                        .provinceCyclic(false)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .setShowGAT(true)
                        .build();
                mPicker.setConfig(cityConfigEnd);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        // The names are joined with no separators, the same format onCreate uses
                        // for a line being edited.
                        logisticsRouteEnd.setText(province.getName() + city.getName() + district.getName());
                        logisticsRouteEnd.setVisibility(View.VISIBLE);
                        logisticsRouteEndAdd.setVisibility(View.GONE);

                        // All three are replaced together. This keeps the rule that a non-null
                        // province means the city and district are set too.
                        mXhdzProvince = province;
                        mXhdzCity = city;
                        mXhdzDistrict = district;
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                mPicker.showCityPicker();
                break;
            // Same clear behaviour as the destination row.
            case R.id.logistics_route_start:
                mZhdzProvince = null;
                logisticsRouteStart.setText("");
                logisticsRouteStart.setVisibility(View.GONE);
                logisticsRouteStartAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.logistics_route_start_add:
                CityConfig cityConfigStart = new CityConfig.Builder()
                        .title(getString(R.string.choose_logistics_route_start))
                        .visibleItemsCount(8)
                        .province("北京市")
                        .city("北京市")
                        .district("东城区")
                        .provinceCyclic(false)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .setShowGAT(true)
                        .build();
                mPicker.setConfig(cityConfigStart);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        logisticsRouteStart.setText(province.getName() + city.getName() + district.getName());
                        logisticsRouteStart.setVisibility(View.VISIBLE);
                        logisticsRouteStartAdd.setVisibility(View.GONE);

                        // These are stored as a set, like the destination beans, because add()
                        // reads the city and district without null checks of their own.
                        mZhdzProvince = province;
                        mZhdzCity = city;
                        mZhdzDistrict = district;
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                mPicker.showCityPicker();
                break;
        }
    }

    /**
     * Checks the loading point, then the unloading point, and stops with a toast at the first one
     * missing. It then creates or edits the route. On success it posts AddEvent and closes; on
     * failure it shows the server's message.
     */
    private void add() {
        if (mZhdzProvince == null) {
            showShortToast("请选择装货省市区");
            return;
        }
        // City and district are read without a check. This holds because they are only ever
        // assigned together with the province, which was just tested.
        String zhdz_sheng = mZhdzProvince.getName();
        String zhdz_shi = mZhdzCity.getName();
        String zhdz_qu = mZhdzDistrict.getName();
        // The loading point is checked first, so with both rows empty the user sees only the
        // loading-point toast.
        if (mXhdzProvince == null) {
            showShortToast("请选择卸货省市区");
            return;
        }
        String xhdz_sheng = mXhdzProvince.getName();
        String xhdz_shi = mXhdzCity.getName();
        String xhdz_qu = mXhdzDistrict.getName();

        if (mMyLine != null) {
            // The id becomes a string by concatenation, so 12 becomes "12". On success, AddEvent
            // is posted on the default EventBus before finish(), so subscribers hear of the
            // change. On failure, the screen stays open with its selections, ready for another tap
            // on add.
            obtainPresenter(LogisticsPresenter.class).editMyUsualLogisticsRoute(mMyLine.getId() + "", zhdz_sheng, zhdz_shi, zhdz_qu, xhdz_sheng, xhdz_shi, xhdz_qu, new HttpResponseListener<Void>() {
                @Override
                public void onSuccess(Void response) {
                    EventBus.getDefault().post(new AddEvent());
                    finish();
                }

                @Override
                public void onFailed(String errMsg) {
                    showShortToast(errMsg);
                }
            });
        } else {
            // The create path sends the same six names with the same callbacks, but no id.
            obtainPresenter(LogisticsPresenter.class).addMyUsualLogisticsRoute(zhdz_sheng, zhdz_shi, zhdz_qu, xhdz_sheng, xhdz_shi, xhdz_qu, new HttpResponseListener<Void>() {
                @Override
                public void onSuccess(Void response) {
                    EventBus.getDefault().post(new AddEvent());
                    finish();
                }

                @Override
                public void onFailed(String errMsg) {
                    showShortToast(errMsg);
                }
            });
        }
    }
}
