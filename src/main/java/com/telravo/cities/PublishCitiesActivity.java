/*
 * Lets the user post a local listing whose category string arrives in the launching intent, shows
 * the extra form section for that category, and collects up to a fixed number of pictures in a
 * three-column grid. A tap on the publish button runs publishStepOne, which checks the shared
 * fields, then the category fields, then the contact fields. If they pass, it uploads the local
 * images through QiNiuUploadUtil and maps each local path to its remote path. publishStepTwo then
 * sends everything to CitiesPresenter, posts CitiesPublishEvent and finishes the screen. The
 * category string fields are filled during checking and read later, and mLoadingDialogFragment is
 * shown before the upload and dismissed on every path that ends the request.
 */
package com.telravo.cities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.ui.adapter.ImageSelectAdapter;
import com.telravo.cities.event.CitiesPublishEvent;
import com.telravo.cities.presenter.CitiesPresenter;
import com.telravo.common.bean.UploadResult;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.http.LoadingDialogFragment;
import com.telravo.common.ui.BaseActivity;
import com.telravo.ui.WebViewActivity;
import com.telravo.util.CommonUtil;
import com.telravo.util.QiNiuUploadUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布同城信息
 * <p>
 * 类型：求职招聘、房屋租售、二手车买卖、家政服务、二手物品、其他服务
 */
public class PublishCitiesActivity extends BaseActivity {

    /**
     * Cap on pictures in the image list; onActivityResult compares the adapter count against it
     * after each insert and drops the trailing null slot once the grid is full.
     */
    private static final int MAX_IMAGE_COUNT = 8;
    /**
     * Intent extra key under which startActivity stores the category string that onCreate reads
     * back into mType.
     */
    private static final String PARAM_TYPE = "param_type";
    /**
     * Request code passed to PictureSelector; onActivityResult only inserts a picture when the
     * result comes back with this code.
     */
    private static final int SELECT_PIC_REQUEST_CODE = 3;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.rclv_image)
    RecyclerView rclvImage;
    @BindView(R.id.introduce)
    EditText introduce;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.agree_agreement_ck)
    CheckBox agreeAgreementCk;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.publish)
    Button publish;
    @BindView(R.id.cities_publish_city_ll)
    LinearLayout citiesPublishCityLl;
    @BindView(R.id.cities_publish_room_ll)
    LinearLayout citiesPublishRoomLl;
    @BindView(R.id.base_zhaopin_renshu)
    EditText baseZhaopinRenshu;
    @BindView(R.id.base_zhaopin_jingyan)
    EditText baseZhaopinJingyan;
    @BindView(R.id.base_zhaopin_xueli)
    EditText baseZhaopinXueli;
    @BindView(R.id.base_zhaopin_guimo)
    EditText baseZhaopinGuimo;
    @BindView(R.id.base_zhaopin_xingzhi)
    EditText baseZhaopinXingzhi;
    @BindView(R.id.base_zhaopin_hangye)
    EditText baseZhaopinHangye;
    @BindView(R.id.cities_publish_zhaopin_ll)
    LinearLayout citiesPublishZhaopinLl;
    @BindView(R.id.base_fangwu_mingzi)
    EditText baseFangwuMingzi;
    @BindView(R.id.base_fangwu_louceng)
    EditText baseFangwuLouceng;
    @BindView(R.id.base_fangwu_mianji)
    EditText baseFangwuMianji;
    @BindView(R.id.base_fangwu_huxing)
    EditText baseFangwuHuxing;
    @BindView(R.id.base_fangwu_chaoxiang)
    EditText baseFangwuChaoxiang;
    @BindView(R.id.base_fangwu_zhuangxiu)
    EditText baseFangwuZhuangxiu;
    @BindView(R.id.base_fangwu_shijian)
    TextView baseFangwuShijian;
    @BindView(R.id.base_fangwu_dianti)
    TextView baseFangwuDianti;
    @BindView(R.id.base_qiche_shangpaishijian)
    TextView baseQicheShangpaishijian;
    @BindView(R.id.base_qiche_licheng)
    EditText baseQicheLicheng;
    @BindView(R.id.base_qiche_pailiang)
    EditText baseQichePailiang;
    @BindView(R.id.base_qiche_bianshu)
    EditText baseQicheBianshu;
    @BindView(R.id.base_qiche_yanse)
    EditText baseQicheYanse;
    @BindView(R.id.base_qiche_zuoweishu)
    EditText baseQicheZuoweishu;
    @BindView(R.id.base_qiche_chengshi)
    TextView baseQicheChengshi;
    /**
     * Category chosen by the caller; it picks the visible form section, the validation branch, and
     * is sent as bigType.
     */
    private String mType;
    /**
     * Backing list for the image grid; it always starts with one null entry that is never
     * uploaded, and real pictures are inserted before the last entry.
     */
    private ArrayList<PictureBean> mImageUris;
    private ImageSelectAdapter mAdapter;
    /**
     * Set when the upload starts and dismissed by whichever upload or publish callback ends the
     * request.
     */
    private LoadingDialogFragment mLoadingDialogFragment;

    /**
     * Only the six category strings tested in onCreate show or validate extra fields; any other
     * string gets only the common form.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, PublishCitiesActivity.class);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cities_publish;
    }
    
    /**
     * Created at field initialisation and given its context in onCreate, so it exists before any
     * city click; its listener and config are replaced on each click.
     */
    CityPickerView mCityPickerView = new CityPickerView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showCityPicker is reached from onClick.
        mCityPickerView.init(this);
        // Stays null if the extra is missing, and string concatenation then puts the text "null"
        // into the title.
        mType = getIntent().getStringExtra(PARAM_TYPE);
        setTitle("发布" + mType);
        // Joins province, city, district and address from the static location with no separators;
        // it shows an empty string when no location has been stored yet.
        location.setText(Config.sLocationEvent != null ? Config.sLocationEvent.getProvince() + Config.sLocationEvent.getCity() + Config.sLocationEvent.getDistrict() + Config.sLocationEvent.getAddress() : "");

        // All three optional sections are hidden first so that exactly one, or none, is visible
        // after the type check below.
        citiesPublishRoomLl.setVisibility(View.GONE);
        citiesPublishCityLl.setVisibility(View.GONE);
        citiesPublishZhaopinLl.setVisibility(View.GONE);

        // Matching is exact string equality; 家政服务, 二手物品 and 其他服务 deliberately leave every optional
        // section hidden.
        if (TextUtils.equals(mType, "求职招聘")) {
            citiesPublishZhaopinLl.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mType, "房屋租售")) {
            citiesPublishRoomLl.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mType, "二手车买卖")) {
            citiesPublishCityLl.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mType, "家政服务")) {  //没有需要补充的内容
        } else if (TextUtils.equals(mType, "二手物品")) {  //没有需要补充的内容
        } else if (TextUtils.equals(mType, "其他服务")) {  //没有需要补充的内容
        }


        mImageUris = new ArrayList<>();
        // The null entry is the one item present even with no pictures; publishStepOne treats a
        // list of size 1 as "no images".
        mImageUris.add(null);
        mAdapter = new ImageSelectAdapter(mImageUris);
        rclvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rclvImage.setAdapter(mAdapter);
        // Nested scrolling is turned off so the grid scrolls with its parent layout rather than on
        // its own.
        rclvImage.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fetched before the id check because the delete branch needs the exact object to
                // remove.
                PictureBean item = mAdapter.getItem(position);
                if (view.getId() == R.id.iv_add) {
                    // The result arrives in onActivityResult under SELECT_PIC_REQUEST_CODE; false
                    // is passed as the only option to selectPicture.
                    PictureSelector.create(PublishCitiesActivity.this, SELECT_PIC_REQUEST_CODE)
                            .selectPicture(false);
                } else if (view.getId() == R.id.iv_delete) {
                    // After removal, a null entry is put back at the end when the list became
                    // empty or when its last entry is a picture (a full grid had dropped the add
                    // slot). For example, [picA, null] after deleting picA becomes [null].
                    mAdapter.remove(item);
                    // An empty list would leave the grid with no entry at all, so one null is
                    // appended.
                    if (mAdapter.getItemCount() == 0) {
                        mImageUris.add(null);
                        mAdapter.notifyDataSetChanged();
                    } else if (mAdapter.getItem(mAdapter.getItemCount() - 1) != null) {
                        mImageUris.add(null);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without the picture_result extra, such as a cancelled selection, are ignored
        // entirely.
        if (data != null && data.getParcelableExtra("picture_result") != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            switch (requestCode) {
                case SELECT_PIC_REQUEST_CODE:
                    // Inserting at size - 1 places the new picture just before the last entry. For
                    // example, [null] becomes [pic, null], and [a, null] becomes [a, pic, null].
                    int size = mAdapter.getData().size();
                    mImageUris.add(size - 1, pictureBean);
                    // With the cap of 8, adding a picture to an 8-entry list makes 9 entries, so
                    // the trailing add slot is dropped and 8 pictures remain.
                    if (mAdapter.getItemCount() > MAX_IMAGE_COUNT) {
                        mImageUris.remove(MAX_IMAGE_COUNT);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.agreement, R.id.publish, R.id.base_fangwu_shijian, R.id.base_fangwu_dianti, R.id.base_qiche_shangpaishijian, R.id.base_qiche_chengshi})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the agreement page in WebViewActivity with the fixed address and title given
            // here.
            case R.id.agreement:
                WebViewActivity.startActivity(this, "http://www.baidu.com", "交易服务协议");
                break;
            case R.id.base_fangwu_shijian:
                // The picker opens on the current date and is limited to the range set on
                // startDate and endDate; Calendar.getInstance keeps today's time fields, which do
                // not matter because only year and month are shown.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.set(1980, Calendar.JANUARY, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2030, Calendar.DECEMBER, 31);
                // setType below enables only the year and month wheels, so the chosen day is
                // discarded and the text holds only the formatted year and month.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        baseFangwuShijian.setText(TimeUtils.date2String(date, "yyyy年MM月"));
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleText("请选择修建时间")
                        .setOutSideCancelable(false)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                // setOutSideCancelable(false) means only the cancel or submit button closes this
                // picker.
                pvTime.show();
                break;
            case R.id.base_fangwu_dianti:
                // A new two-item list is built on each click; the listener indexes it with
                // options1, so index 0 gives 是 and index 1 gives 否.
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("是");
                dataList.add("否");

                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        baseFangwuDianti.setText(dataList.get(options1));
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择是否有电梯")
                        .build();
                pvOptions.setPicker(dataList);
                pvOptions.show();
                break;
            case R.id.base_qiche_shangpaishijian:
                // Same year-and-month picker as the build-time one, but with no start date and no
                // range set, so the library defaults decide the initial value and limits.
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        baseQicheShangpaishijian.setText(TimeUtils.date2String(date, "yyyy年MM月"));
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleText("请选择上牌时间")
                        .setOutSideCancelable(false)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build();
                pvTime2.show();
                break;
            case R.id.base_qiche_chengshi:
                // PRO_CITY shows only province and city wheels, and 8 rows are visible at a time;
                // neither wheel wraps around.
                CityConfig cityConfig = new CityConfig.Builder()
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                        .title("请选择所在城市")//标题
                        .visibleItemsCount(8)
                        .provinceCyclic(false)//省份滚轮是否循环滚动
                        .cityCyclic(false)//城市滚轮是否循环滚动
                        .setShowGAT(true)
                        .build();
                mCityPickerView.setConfig(cityConfig);
                // A new listener is set on every click, so only the latest one writes to
                // baseQicheChengshi.
                mCityPickerView.setOnCityItemClickListener(new  OnCityItemClickListener(){
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        // Province and city names are joined with no separator, and the district
                        // argument is not used.
                        baseQicheChengshi.setText(province.getName() + city.getName());
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                mCityPickerView.showCityPicker();
                break;
            case R.id.publish:
                publishStepOne();
                break;
        }
    }


    /**
     * Validates in a fixed order and stops at the first failure with a toast, so the user sees one
     * message per tap. Passing entries leave their values in the per-category fields, which stay
     * set on the activity for a later retry.
     */
    void publishStepOne() {
        String title = this.title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入标题");
            return;
        }
        String introduce = this.introduce.getText().toString().trim();
        if (TextUtils.isEmpty(introduce)) {
            showShortToast("请输入详细介绍");
            return;
        }

        String price = this.price.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            showShortToast("请输入价格");
            return;
        }

        // A size of exactly 1 means only the null slot is present, and this falls through to the
        // 请添加图片 toast at the end. A null list also lands there.
        List<PictureBean> data = mAdapter.getData();
        if (data != null && data.size() != 1) {

            if (Config.sLocationEvent != null) {
                Config.sLocationEvent.getProvince();
                Config.sLocationEvent.getCity();
                Config.sLocationEvent.getDistrict();
                Config.sLocationEvent.getAddress();
                Config.sLocationEvent.getLongitude();
                Config.sLocationEvent.getLatitude();
            }

            // Only the branch for mType fills its fields; fields of the other categories keep
            // whatever they held before, which is null unless set earlier.
            if (TextUtils.equals(mType, "求职招聘")) {
                baseZhaopinRenshuStr = baseZhaopinRenshu.getText().toString().trim();
                if (TextUtils.isEmpty(baseZhaopinRenshuStr)) {
                    showShortToast("请输入招聘人数");
                    return;
                }
                baseZhaopinJingyanStr = baseZhaopinJingyan.getText().toString().trim();
                if (TextUtils.isEmpty(baseZhaopinJingyan.getText().toString().trim())) {
                    showShortToast("请输入经验要求");
                    return;
                }
                baseZhaopinXueliStr = baseZhaopinXueli.getText().toString().trim();
                if (TextUtils.isEmpty(baseZhaopinXueli.getText().toString().trim())) {
                    showShortToast("请输入学历要求");
                    return;
                }
                baseZhaopinGuimoStr = baseZhaopinGuimo.getText().toString().trim();
                if (TextUtils.isEmpty(baseZhaopinGuimo.getText().toString().trim())) {
                    showShortToast("请输入公司规模");
                    return;
                }
                baseZhaopinXingzhiStr = baseZhaopinXingzhi.getText().toString().trim();
                if (TextUtils.isEmpty(baseZhaopinXingzhi.getText().toString().trim())) {
                    showShortToast("请输入公司性质");
                    return;
                }
                baseZhaopinHangyeStr = baseZhaopinHangye.getText().toString().trim();
                if (TextUtils.isEmpty(baseZhaopinHangye.getText().toString().trim())) {
                    showShortToast("请输入所属行业");
                    return;
                }
            } else if (TextUtils.equals(mType, "房屋租售")) {
                baseFangwuMingziStr = baseFangwuMingzi.getText().toString().trim();
                if (TextUtils.isEmpty(baseFangwuMingzi.getText().toString().trim())) {
                    showShortToast("请输入小区名字");
                    return;
                }
                baseFangwuLoucengStr = baseFangwuLouceng.getText().toString().trim();
                if (TextUtils.isEmpty(baseFangwuLouceng.getText().toString().trim())) {
                    showShortToast("请输入楼层");
                    return;
                }
                baseFangwuMianjiStr = baseFangwuMianji.getText().toString().trim();
                if (TextUtils.isEmpty(baseFangwuMianji.getText().toString().trim())) {
                    showShortToast("请输入产权面积");
                    return;
                }
                baseFangwuHuxingStr = baseFangwuHuxing.getText().toString().trim();
                if (TextUtils.isEmpty(baseFangwuHuxing.getText().toString().trim())) {
                    showShortToast("请输入户型");
                    return;
                }
                baseFangwuChaoxiangStr = baseFangwuChaoxiang.getText().toString().trim();
                if (TextUtils.isEmpty(baseFangwuChaoxiang.getText().toString().trim())) {
                    showShortToast("请输入朝向");
                    return;
                }
                baseFangwuZhuangxiuStr = baseFangwuZhuangxiu.getText().toString().trim();
                if (TextUtils.isEmpty(baseFangwuZhuangxiu.getText().toString().trim())) {
                    showShortToast("请输入装修类型");
                    return;
                }

                baseFangwuShijianStr = baseFangwuShijian.getText().toString().trim();
                if (TextUtils.isEmpty(baseFangwuShijianStr)) {
                    showShortToast("请选择修建时间");
                    return;
                }

                baseFangwuDiantiStr = baseFangwuDianti.getText().toString().trim();
                if (TextUtils.isEmpty(baseFangwuDiantiStr)) {
                    showShortToast("是否有电梯");
                    return;
                }

            } else if (TextUtils.equals(mType, "二手车买卖")) {
                baseQicheShangpaishijianStr = baseQicheShangpaishijian.getText().toString().trim();
                if (TextUtils.isEmpty(baseQicheShangpaishijianStr)) {
                    showShortToast("请输入上牌时间");
                    return;
                }
                baseQicheLichengStr = baseQicheLicheng.getText().toString().trim();
                if (TextUtils.isEmpty(baseQicheLichengStr)) {
                    showShortToast("请输入里程");
                    return;
                }
                baseQichePailiangStr = baseQichePailiang.getText().toString().trim();
                if (TextUtils.isEmpty(baseQichePailiangStr)) {
                    showShortToast("请输入排量");
                    return;
                }
                baseQicheBianshuStr = baseQicheBianshu.getText().toString().trim();
                if (TextUtils.isEmpty(baseQicheBianshuStr)) {
                    showShortToast("请输入变速");
                    return;
                }
                baseQicheYanseStr = baseQicheYanse.getText().toString().trim();
                if (TextUtils.isEmpty(baseQicheYanseStr)) {
                    showShortToast("请输入汽车颜色");
                    return;
                }
                baseQicheZuoweishuStr = baseQicheZuoweishu.getText().toString().trim();
                if (TextUtils.isEmpty(baseQicheZuoweishuStr)) {
                    showShortToast("请输入座位数");
                    return;
                }

                baseQicheChengshiStr = baseQicheChengshi.getText().toString().trim();
                if (TextUtils.isEmpty(baseQicheChengshiStr)) {
                    showShortToast("请选择所在城市");
                    return;
                }

            } else if (TextUtils.equals(mType, "家政服务")) {  //没有需要补充的内容
            } else if (TextUtils.equals(mType, "二手物品")) {  //没有需要补充的内容
            } else if (TextUtils.equals(mType, "其他服务")) {  //没有需要补充的内容

            }


            // Contact name and phone are checked for every category, after the category fields.
            String name = this.name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showShortToast("请输入联系人名字");
                return;
            }

            String phone = this.phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showShortToast("请输入联系方式");
                return;
            }
            // Beyond being non-empty, the phone must pass CommonUtil.isMobileSimple, or publishing
            // stops here.
            if (!CommonUtil.isMobileSimple(phone)) {
                showShortToast("请输入正确的联系方式");
                return;
            }

            // The agreement checkbox is the last gate; the loading dialog and the upload start
            // only after it.
            if (!agreeAgreementCk.isChecked()) {
                showShortToast("请同意相关协议");
                return;
            }


            // From here on, every outcome must dismiss this dialog: the upload failure callbacks
            // below and the presenter callbacks in publishStepTwo each do so.
            mLoadingDialogFragment = LoadingDialogFragment.show(getSupportFragmentManager());

            ArrayList<String> paths = new ArrayList<>();
            // The add slot (null) is not uploaded. For example, [a, b, null] uploads a and b.
            for (PictureBean bean : data) {
                if (bean != null) paths.add(bean.getPath());
            }

            // Images are uploaded first because the publish request carries their remote paths,
            // not the local files.
            QiNiuUploadUtil.uploadFile(paths, new QiNiuUploadUtil.UploadResultListener() {
                @Override
                public void uploadSuccess(UploadResult uploadResult) {
                    // Any single failed file aborts the publish; nothing is sent to the presenter,
                    // and the user can tap publish again to upload all images anew.
                    if (uploadResult.getFailList().size() == 0) {
                        StringBuilder photos = new StringBuilder();
                        for (PictureBean imageBean : mAdapter.getData()) {
                            if (imageBean != null) {
                                // Looks up each local path in the upload result's success map;
                                // entries with no mapping are skipped rather than sent as null.
                                String path = uploadResult.getSuccessHashMap().get(imageBean.getPath());
                                if (path != null) {
                                    photos.append(path).append(",");
                                }
                            }
                        }
                        // Every path is followed by a comma, so a trailing comma is kept. For
                        // example, two pictures mapped to u1 and u2 give "u1,u2,".
                        String finalPhotos = photos.toString();
                        // Arguments are positional: mType goes to bigType, "" goes to smallType,
                        // and introduce, price, name and phone land in description, price,
                        // contactName and mobile. Missing location yields empty strings, and
                        // longitude and latitude are turned into text by concatenation.
                        publishStepTwo(Config.sLocationEvent != null ? "" + Config.sLocationEvent.getLongitude() : "",
                                Config.sLocationEvent != null ? "" + Config.sLocationEvent.getLatitude() : "",
                                PublishCitiesActivity.this.mType, "", finalPhotos,
                                Config.sLocationEvent != null ? Config.sLocationEvent.getProvince() : "",
                                Config.sLocationEvent != null ? Config.sLocationEvent.getCity() : "",
                                Config.sLocationEvent != null ? Config.sLocationEvent.getDistrict() : "",
                                Config.sLocationEvent != null ? Config.sLocationEvent.getAddress() : "",
                                introduce,
                                price,
                                name,
                                phone,
                                title,
                                baseQicheShangpaishijianStr,
                                baseQicheLichengStr,
                                baseQichePailiangStr,
                                baseQicheBianshuStr,
                                baseQicheYanseStr,
                                baseQicheZuoweishuStr,
                                baseQicheChengshiStr,
                                baseZhaopinRenshuStr,
                                baseZhaopinJingyanStr,
                                baseZhaopinXueliStr,
                                baseZhaopinGuimoStr,
                                baseZhaopinXingzhiStr,
                                baseZhaopinHangyeStr,
                                baseFangwuHuxingStr,
                                baseFangwuMianjiStr,
                                baseFangwuLoucengStr,
                                baseFangwuChaoxiangStr,
                                baseFangwuZhuangxiuStr,
                                baseFangwuShijianStr,
                                baseFangwuMingziStr,
                                baseFangwuDiantiStr
                        );
                    } else {
                        // getShowsDialog is checked before dismissing; dismissAllowingStateLoss
                        // lets the dismiss run even if the activity state has already been saved.
                        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getShowsDialog()) {
                            mLoadingDialogFragment.dismissAllowingStateLoss();
                        }
                        ToastUtils.showShort("上传图片失败请重试");
                    }

                }

                @Override
                public void uploadFail(String errMsg) {
                    // Failure of the whole upload shows the message from QiNiuUploadUtil and
                    // leaves the form filled in for another try.
                    if (mLoadingDialogFragment != null && mLoadingDialogFragment.getShowsDialog()) {
                        mLoadingDialogFragment.dismissAllowingStateLoss();
                    }
                    ToastUtils.showShort(errMsg);
                }
            });
        } else {
            showShortToast("请添加图片");
        }
    }

    /**
     * Filled by the 二手车买卖 branch of publishStepOne and forwarded unchanged; they stay null when
     * another category is published first.
     */
    String baseQicheShangpaishijianStr = null;
    String baseQicheLichengStr = null;
    String baseQichePailiangStr = null;
    String baseQicheBianshuStr = null;
    String baseQicheYanseStr = null;
    String baseQicheZuoweishuStr = null;
    String baseQicheChengshiStr = null;

    /**
     * Filled by the 求职招聘 branch of publishStepOne before the publish call reads them.
     */
    String baseZhaopinRenshuStr = null;
    String baseZhaopinJingyanStr = null;
    String baseZhaopinXueliStr = null;
    String baseZhaopinGuimoStr = null;
    String baseZhaopinXingzhiStr = null;
    String baseZhaopinHangyeStr = null;

    /**
     * Filled by the 房屋租售 branch of publishStepOne.
     */
    String baseFangwuMingziStr = null;
    String baseFangwuLoucengStr = null;
    String baseFangwuMianjiStr = null;
    String baseFangwuHuxingStr = null;
    String baseFangwuChaoxiangStr = null;
    String baseFangwuZhuangxiuStr = null;
    String baseFangwuShijianStr = null;
    String baseFangwuDiantiStr = null;

    /**
     * Forwards its arguments in the same order to CitiesPresenter.tongchengfabu.
     */
    void publishStepTwo(String longitude,
                        String latitude,
                        String bigType, String smallType, String photos, String province, String city, String county, String address, String description, String price, String contactName, String mobile, String title, String baseQicheShangpaishijianStr,
                        String baseQicheLichengStr,
                        String baseQichePailiangStr,
                        String baseQicheBianshuStr,
                        String baseQicheYanseStr,
                        String baseQicheZuoweishuStr,
                        String baseQicheChengshiStr,
                        String baseZhaopinRenshuStr,
                        String baseZhaopinJingyanStr,
                        String baseZhaopinXueliStr,
                        String baseZhaopinGuimoStr,
                        String baseZhaopinXingzhiStr,
                        String baseZhaopinHangyeStr,
                        String baseFangwuHuxingStr,
                        String baseFangwuMianjiStr,
                        String baseFangwuLoucengStr,
                        String baseFangwuChaoxiangStr,
                        String baseFangwuZhuangxiuStr,
                        String baseFangwuShijianStr,
                        String baseFangwuMingziStr,
                        String baseFangwuDiantiStr
    ) {
        // A constant empty string is passed ahead of the location. The listener below is the only
        // place that ends the loading dialog on the publish request.
        obtainPresenter(CitiesPresenter.class).tongchengfabu(
                "",
                longitude,
                latitude,
                bigType, smallType, photos, province, city, county, address, description, price, contactName, mobile, title, baseQicheShangpaishijianStr,
                baseQicheLichengStr,
                baseQichePailiangStr,
                baseQicheBianshuStr,
                baseQicheYanseStr,
                baseQicheZuoweishuStr,
                baseQicheChengshiStr,
                baseZhaopinRenshuStr,
                baseZhaopinJingyanStr,
                baseZhaopinXueliStr,
                baseZhaopinGuimoStr,
                baseZhaopinXingzhiStr,
                baseZhaopinHangyeStr,
                baseFangwuHuxingStr,
                baseFangwuMianjiStr,
                baseFangwuLoucengStr,
                baseFangwuChaoxiangStr,
                baseFangwuZhuangxiuStr,
                baseFangwuShijianStr,
                baseFangwuMingziStr,
                baseFangwuDiantiStr, new HttpResponseListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getShowsDialog()) {
                            mLoadingDialogFragment.dismissAllowingStateLoss();
                        }
                        // Posted on the default EventBus before finish so that subscribers see the
                        // new listing while this screen closes.
                        EventBus.getDefault().post(new CitiesPublishEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        // On failure the activity stays open with its fields and images intact, so
                        // tapping publish again repeats the upload and the request.
                        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getShowsDialog()) {
                            mLoadingDialogFragment.dismissAllowingStateLoss();
                        }
                        showShortToast(errMsg);
                    }
                });
    }
}
