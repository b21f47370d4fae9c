/*
 * Collects a freight listing from a form and submits it through LogisticsPresenter. The time
 * picker, the option pickers, the CarTypeDialog and the city wheel each write the user's choice
 * into two places: a display TextView and a matching private field. publish() later reads those
 * private fields rather than the TextViews. publish() checks the required inputs in a fixed order
 * and stops at the first missing one with a toast. Once every check passes, it sends everything in
 * one presenter call, and on success it posts a PublishEvent on the default EventBus and closes
 * the screen. The option lists come from the shared bean held by MainApplication, and one
 * CityPickerView instance serves both the loading and the unloading address rows.
 */
package com.telravo.logistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.telravo.Config;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.auth.ui.dialog.AuthWarningDialogFragment;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.logistics.event.PublishEvent;
import com.telravo.logistics.presenter.LogisticsPresenter;
import com.telravo.trade.ui.TradeCenterActivity;
import com.telravo.util.CommonUtil;
import com.telravo.widget.CarTypeDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishLogisticsActivity extends BaseActivity {
    @BindView(R.id.logistics_title)
    EditText logisticsTitle;
    @BindView(R.id.logistics_route_start)
    TextView logisticsRouteStart;
    @BindView(R.id.logistics_route_start_info)
    EditText logisticsRouteStartInfo;
    @BindView(R.id.logistics_route_end)
    TextView logisticsRouteEnd;
    @BindView(R.id.logistics_route_end_info)
    EditText logisticsRouteEndInfo;
    @BindView(R.id.logistics_route_kilo)
    EditText logisticsRouteKilo;
    @BindView(R.id.logistics_route_coupon)
    TextView logisticsRouteCoupon;

    @BindView(R.id.logistics_route_good_name)
    EditText logisticsRouteGoodName;
    @BindView(R.id.logistics_route_good_unit)
    TextView logisticsRouteGoodUnit;
    @BindView(R.id.logistics_route_good_count)
    EditText logisticsRouteGoodCount;
    @BindView(R.id.logistics_route_freight)
    EditText logisticsRouteFreight;
    @BindView(R.id.publish_logistics_show_info_checked)
    RadioButton publishLogisticsShowInfoChecked;
    @BindView(R.id.publish_logistics_show_info_unchecked)
    RadioButton publishLogisticsShowInfoUnchecked;
    @BindView(R.id.publish_logistics_show_info_rg)
    RadioGroup publishLogisticsShowInfoRg;
    @BindView(R.id.publish_logistics_show_info_et)
    EditText publishLogisticsShowInfoEt;
    @BindView(R.id.logistics_route_use_car_type)
    TextView logisticsRouteUseCarType;
    @BindView(R.id.logistics_route_car_type)
    TextView logisticsRouteCarType;
    @BindView(R.id.logistics_route_car_length)
    TextView logisticsRouteCarLength;
    @BindView(R.id.logistics_route_start_time)
    TextView logisticsRouteStartTime;
    @BindView(R.id.logistics_route_goods_kilo)
    EditText logisticsRouteGoodsKilo;
    @BindView(R.id.logistics_route_phone_num)
    EditText logisticsRoutePhoneNum;
    @BindView(R.id.logistics_route_contact_name)
    EditText logisticsRouteContactName;

    /**
     * Shared by the loading and unloading address rows. Each click replaces its config and
     * listener before showing it, so the row clicked last decides which fields the next selection
     * fills. It is given this activity in onCreate, which must happen before showCityPicker is
     * called.
     */
    CityPickerView mPicker = new CityPickerView();
    /**
     * Starts true and follows the radio group through the listener set in onCreate. A checked id
     * other than the two known buttons leaves it unchanged.
     */
    boolean publishLogisticsShowInfo = true;


    /**
     * Values chosen through pickers; each stays null until the user confirms a choice. publish
     * requires only mHuoWuDanWei and passes the others on as they are, null included.
     */
    private String mHuoWuDanWei;
    private String mChexingStrs;
    private String mChechangStrs;
    private String mYongcheleixing;
    /**
     * Full Date from the time picker; publish formats it as yyyy-MM-dd, or sends an empty string
     * when nothing was picked.
     */
    private Date mZhuanghuoshijian;
    /**
     * Last confirmed lists from CarTypeDialog. What gets sent is the joined strings in
     * mChexingStrs and mChechangStrs, not these lists.
     */
    private List<String> mChexingList;
    private List<String> mChechangList;

    /**
     * Loading province, city and district are assigned together in one picker callback, so a
     * non-null province means the other two were set in the same selection.
     */
    private ProvinceBean mZhdzProvince;
    private CityBean mZhdzCity;
    private DistrictBean mZhdzDistrict;

    /**
     * Unloading counterparts of the three fields above, filled by the end-row picker callback.
     */
    private ProvinceBean mXhdzProvince;
    private CityBean mXhdzCity;
    private DistrictBean mXhdzDistrict;

    /**
     * Gate in front of the form. With no logged-in user (Config.sUserBean null) it opens
     * LoginActivity instead. If getIs_smrz() is nonzero it opens this screen. When it is 0, it
     * shows AuthWarningDialogFragment and the form is not opened.
     */
    public static void startActivity(BaseActivity activity) {
        if (Config.sUserBean == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (Config.sUserBean.getIs_smrz() != 0) {
            activity.startActivity(new Intent(activity, PublishLogisticsActivity.class));
        } else {
            AuthWarningDialogFragment.show(activity.getSupportFragmentManager());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        // The city picker needs its context before either address row can show it.
        mPicker.init(this);
        // Keeps publishLogisticsShowInfo in step with whichever of the two radio buttons is
        // checked.
        publishLogisticsShowInfoRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.publish_logistics_show_info_checked:
                        publishLogisticsShowInfo = true;
                        break;
                    case R.id.publish_logistics_show_info_unchecked:
                        publishLogisticsShowInfo = false;
                        break;
                }

            }
        });
    }

    /**
     * Layout id handed to BaseActivity for this screen.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_publish_logistics;
    }

    /**
     * One handler for every id in the annotation. It hides the soft keyboard first so the pickers
     * and dialogs are not covered, then dispatches on the view id.
     */
    @OnClick({R.id.publish, R.id.left_ll, R.id.logistics_route_start, R.id.logistics_route_start_time, R.id.logistics_route_end, R.id.logistics_route_good_unit, R.id.logistics_route_use_car_type, R.id.logistics_route_car_type, R.id.logistics_route_car_length, R.id.exchange_ticket})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.publish:
                publish();
                break;
            case R.id.left_ll:
                finish();
                break;
            case R.id.logistics_route_start_time:
                // calendar (now) is the initial selection, while startDate and endDate bound the
                // wheels. Calendar months are zero-based, so set(2020, 9, 1) means 1 October 2020
                // and set(2030, 11, 31) means 31 December 2030.
                Calendar calendar = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.set(2020, 9, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2030, 11, 31);
                // The boolean array shows only the year, month and day wheels. The Date is stored
                // whole while the row shows it formatted, e.g. a pick of 5 March 2021 displays as
                // 2021-03-05.
                TimePickerView timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mZhuanghuoshijian = date;
                        logisticsRouteStartTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleText("请选择装货时间")//标题
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setDate(calendar)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                        .build();
                timePicker.show();
                break;
            case R.id.logistics_route_car_length:
                // Car-length dialog fed with the shared chechang list. On confirm only changList
                // is used: it is joined by CommonUtil.listJoinToStr with a comma separator, then
                // shown in the row and kept in mChechangStrs for publish.
                CarTypeDialog.Builder clBuilder = new CarTypeDialog.Builder(this);
                CarTypeDialog clDialog = clBuilder.setTitle("请选择车长")
                        .setChechangData(MainApplication.getInstance().getWuliuBean().getChechang())
                        .setConfirmClickListener(new CarTypeDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(List<String> data, List<String> changList, List<String> xingList) {
                                mChechangList = changList;
                                String strs = CommonUtil.listJoinToStr(changList, ",");
                                logisticsRouteCarLength.setText(strs);
                                mChechangStrs = strs;
                            }
                        }).create();
                clDialog.show();
                break;
            case R.id.logistics_route_car_type:
                // Car-type dialog fed with the shared chexing list. Unlike the length dialog, it
                // keeps xingList, and the comma-joined text goes to the row and to mChexingStrs.
                CarTypeDialog.Builder cxBuilder = new CarTypeDialog.Builder(this);
                CarTypeDialog cxDialog = cxBuilder.setTitle("请选择车型")
                        .setChexingData(MainApplication.getInstance().getWuliuBean().getChexing())
                        .setConfirmClickListener(new CarTypeDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(List<String> data, List<String> changList, List<String> xingList) {
                                mChexingList = xingList;
                                String strs = CommonUtil.listJoinToStr(xingList, ",");
                                logisticsRouteCarType.setText(strs);
                                mChexingStrs = strs;
                            }
                        }).create();
                cxDialog.show();
                break;
            case R.id.logistics_route_use_car_type:
                // options1 is an index into the same getYongcheleixing list that setPicker
                // receives below. Picking the third entry gives options1 = 2, so element 2 of that
                // list is both displayed and stored. options2 and options3 are ignored because
                // only one list is supplied.
                OptionsPickerView pickerYongcheLeixing = new OptionsPickerBuilder(PublishLogisticsActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String yongcheleixing = MainApplication.getInstance().getWuliuBean().getYongcheleixing().get(options1);
                        logisticsRouteUseCarType.setText(yongcheleixing);
                        mYongcheleixing = yongcheleixing;
                    }
                }).setSubmitText("确定")//确认按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("请选择用车类型")//标题
                        .build();
                // The list is attached after build(); the picker shows one column, and its indices
                // line up with the lookup in the listener above.
                pickerYongcheLeixing.setPicker(MainApplication.getInstance().getWuliuBean().getYongcheleixing());
                pickerYongcheLeixing.show();
                break;
            case R.id.logistics_route_good_unit:
                // Same single-column pattern for the goods unit: options1 indexes getHuowudanwei,
                // and the result lands in mHuoWuDanWei, which publish requires.
                OptionsPickerView pickerHuowuDanwei = new OptionsPickerBuilder(PublishLogisticsActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String huowuDanwei = MainApplication.getInstance().getWuliuBean().getHuowudanwei().get(options1);
                        logisticsRouteGoodUnit.setText(huowuDanwei);
                        mHuoWuDanWei = huowuDanwei;
                    }
                }).setSubmitText("确定")//确认按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("请选择货物单位")//标题
                        .build();
                pickerHuowuDanwei.setPicker(MainApplication.getInstance().getWuliuBean().getHuowudanwei());
                pickerHuowuDanwei.show();
                break;
            case R.id.logistics_route_start:
                // Wheel preset with 北京市 / 北京市 / 东城区 as its province, city and district, eight
                // visible rows, no cyclic scrolling on any column, and setShowGAT(true) passed
                // through to the library config.
                CityConfig cityConfigStart = new CityConfig.Builder()
                        .title(getString(R.string.choose_logistics_route_start))//标题
                        .visibleItemsCount(8)//显示item的数量
                        .province("北京市")
                        .city("北京市")
                        .district("东城区")
                        .provinceCyclic(false)//是否循环显示省份
                        .cityCyclic(false)//是否循环显示城市
                        .districtCyclic(false)//是否循环显示区县
                        .setShowGAT(true)
                        .build();
                mPicker.setConfig(cityConfigStart);
                // Overwrites any listener left by the unloading row so this pick fills the loading
                // fields. The row text is the three names concatenated with no separator.
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        logisticsRouteStart.setText(province.getName() + city.getName() + district.getName());
                        mZhdzProvince = province;
                        mZhdzCity = city;
                        mZhdzDistrict = district;
                    }

                    // Only defers to the base class, so cancelling keeps whatever loading address
                    // was chosen earlier.
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                mPicker.showCityPicker();
                break;
            case R.id.logistics_route_end:
                // Same preset as the loading picker; only the title differs.
                CityConfig cityConfigEnd = new CityConfig.Builder()
                        .title(getString(R.string.choose_logistics_route_end))//标题
                        .visibleItemsCount(8)//显示item的数量
                        .province("北京市")
                        .city("北京市")
                        .district("东城区")
                        .provinceCyclic(false)//是否循环显示省份
                        .cityCyclic(false)//是否循环显示城市
                        .districtCyclic(false)//是否循环显示区县
                        .setShowGAT(true)
                        .build();
                mPicker.setConfig(cityConfigEnd);
                // Mirror of the loading listener: the selection goes to the unloading row and to
                // the mXhdz fields.
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        logisticsRouteEnd.setText(province.getName() + city.getName() + district.getName());
                        mXhdzProvince = province;
                        mXhdzCity = city;
                        mXhdzDistrict = district;
                    }

                    // Cancelling keeps any previously chosen unloading address.
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                mPicker.showCityPicker();
                break;
            case R.id.exchange_ticket:
                // Moves to TradeCenterActivity; this handler leaves the form fields as they are.
                TradeCenterActivity.startActivity(this);
                break;
            default:
                break;
        }
    }


    /**
     * 发布物流资源
     */
    private void publish() {
        // Checks run in on-screen order. Each failure shows one toast and returns, so nothing is
        // sent until every required input passes. Text is trimmed first, so a field holding only
        // spaces counts as empty.
        String logisticsTitleStr = logisticsTitle.getText().toString().trim();
        if (TextUtils.isEmpty(logisticsTitleStr)) {
            showShortToast("请输入货源标题");
            return;
        }
        if (mZhdzProvince == null) {
            showShortToast("请选择装货省市区");
            return;
        }
        // City and district get no null check of their own; they were assigned in the same
        // callback as the province checked just above.
        String zhdzProvince = mZhdzProvince.getName();
        String zhdzCity = mZhdzCity.getName();
        String zhdzDistrict = mZhdzDistrict.getName();

        String logisticsRouteStartInfoStr = logisticsRouteStartInfo.getText().toString().trim();
        if (TextUtils.isEmpty(logisticsRouteStartInfoStr)) {
            showShortToast("请输入装货详细地址");
            return;
        }

        if (mXhdzProvince == null) {
            showShortToast("请选择卸货省市区");
            return;
        }
        // Same reasoning as for the loading address: the unloading province, city and district
        // come from one callback.
        String xhdzProvince = mXhdzProvince.getName();
        String xhdzCity = mXhdzCity.getName();
        String xhdzDistrict = mXhdzDistrict.getName();

        String logisticsRouteEndInfoStr = logisticsRouteEndInfo.getText().toString().trim();
        if (TextUtils.isEmpty(logisticsRouteEndInfoStr)) {
            showShortToast("请输入卸货详细地址");
            return;
        }

        // Distance, goods count, information fee and freight are checked only for emptiness. They
        // go out as the trimmed strings the user typed, with no number parsing here.
        String logisticsRouteKiloStr = logisticsRouteKilo.getText().toString().trim();
        if (TextUtils.isEmpty(logisticsRouteKiloStr)) {
            showShortToast("请输入预计里程公里数");
            return;
        }

        String logisticsRouteGoodNameStr = logisticsRouteGoodName.getText().toString().trim();
        if (TextUtils.isEmpty(logisticsRouteGoodNameStr)) {
            showShortToast("请输入货物名称");
            return;
        }

        // The goods unit comes from the picker field, not a TextView, so only a confirmed
        // selection satisfies this check.
        if (TextUtils.isEmpty(mHuoWuDanWei)) {
            showShortToast("请选择货物单位");
            return;
        }

        String logisticsRouteGoodCountStr = logisticsRouteGoodCount.getText().toString().trim();
        if (TextUtils.isEmpty(logisticsRouteGoodCountStr)) {
            showShortToast("请输入货物数量");
            return;
        }

        String publishLogisticsShowInfoStr = publishLogisticsShowInfoEt.getText().toString().trim();
        if (TextUtils.isEmpty(publishLogisticsShowInfoStr)) {
            showShortToast("请输入信息费金额");
            return;
        }

        String logisticsRouteFreightStr = logisticsRouteFreight.getText().toString().trim();
        if (TextUtils.isEmpty(logisticsRouteFreightStr)) {
            showShortToast("请输入运费");
            return;
        }


        // The loading date is optional and becomes an empty string when no date was picked.
        String zhuanghuoshijian = "";
        if (mZhuanghuoshijian != null) {
            zhuanghuoshijian = TimeUtils.date2String(mZhuanghuoshijian, "yyyy-MM-dd");
        }

        // Goods weight is optional and is sent even when empty.
        String goodsKilo = logisticsRouteGoodsKilo.getText().toString().trim();

        String phoneNum = logisticsRoutePhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showShortToast("请输入装货联系电话");
            return;
        }

        // An empty phone number gets its own message above; a non-empty one must then pass
        // RegexUtils.isMobileSimple.
        if (!RegexUtils.isMobileSimple(phoneNum)) {
            showShortToast("请输入正确格式的联系电话");
            return;
        }


        String contactName = logisticsRouteContactName.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            showShortToast("请输入装货联系人姓名");
            return;
        }

        // Longitude and latitude come from the last Config.sLocationEvent. Without one, both are
        // empty strings; otherwise each double is turned into its decimal text by string
        // concatenation.
        LogisticsPresenter presenter = obtainPresenter(LogisticsPresenter.class);
        String lon = Config.sLocationEvent == null ? "" : Config.sLocationEvent.getLongitude() + "";
        String lat = Config.sLocationEvent == null ? "" : Config.sLocationEvent.getLatitude() + "";
        // Arguments are positional, so this order must match the presenter's parameter list; any
        // reordering or new field means checking that signature. The first argument is passed as
        // null. Car length and car type go out as the joined strings.
        presenter.publishLogisticsInfo(null, logisticsTitleStr, zhdzProvince, zhdzCity, zhdzDistrict, logisticsRouteStartInfoStr,
                xhdzProvince, xhdzCity, xhdzDistrict, logisticsRouteEndInfoStr,
                logisticsRouteKiloStr, logisticsRouteGoodNameStr, mHuoWuDanWei, logisticsRouteGoodCountStr, logisticsRouteFreightStr,
                mYongcheleixing, mChechangStrs, mChexingStrs, zhuanghuoshijian, goodsKilo, publishLogisticsShowInfoStr, phoneNum, contactName, lon, lat, new HttpResponseListener<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Success broadcasts PublishEvent on the default bus, then closes this
                        // screen.
                        EventBus.getDefault().post(new PublishEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                        // On failure the form stays open and filled, and the server message is
                        // shown as a toast.
                        showShortToast(message);
                    }
                });


    }

}
