/*
 * Lets a merchant view and edit their store profile: name, intro, category, phone, city, map
 * address, opening hours and up to six store photos. The profile is fetched through
 * PersonPresenter on create and copied into the text views. Edits come from input dialogs,
 * pickers, the map screen (its result arrives as a MapPointEvent over EventBus) and a picture
 * selector (its result arrives in onActivityResult). Saving first uploads any photo the server
 * does not yet hold via QiNiuUploadUtil, then reads every field back out of the views and submits
 * them with the joined picture keys. The photo list keeps a null entry at the front as the add
 * slot while there is room.
 */
package com.telravo.me;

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

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.auth.ui.adapter.ImageSelectAdapter;
import com.telravo.common.bean.UploadResult;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.common.ui.InputDialogFragment;
import com.telravo.main.event.MapPointEvent;
import com.telravo.me.bean.CouponListEntity;
import com.telravo.me.bean.UserEditEntity;
import com.telravo.me.bean.UserEditEntityShangJiaPictures;
import com.telravo.me.event.RefreshEvent;
import com.telravo.me.presenter.PersonPresenter;
import com.telravo.ui.MapActivity;
import com.telravo.util.QiNiuUploadUtil;
import com.telravo.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserStoreEditActivity extends BaseActivity {


    @BindView(R.id.tv_shop_city)
    TextView tvShopCity;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;
    @BindView(R.id.tv_shop_category)
    TextView tvShopCategory;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_start_time)
    TextView tvShopStartTime;
    @BindView(R.id.tv_shop_end_time)
    TextView tvShopEndTime;
    @BindView(R.id.rlv_store_image)
    RecyclerView mStoreImageRLV;

    /**
     * Profile as loaded; it stays null until loadData succeeds, and save does nothing until then.
     */
    private UserEditEntity mUserEditEntity;
    /**
     * Adapter data, where a null entry stands for the add slot. The code edits this field and then
     * calls notifyDataSetChanged, so it relies on the field and the adapter's data being the same
     * list.
     */
    private ArrayList<PictureBean> mStoreImageUris;//店铺图片
    private ImageSelectAdapter mAdapter;
    private RegeocodeAddress mRegeocodeAddress;
    private LatLng mLatLng;
    /**
     * Request codes passed to PictureSelector and matched in onActivityResult to route the picked
     * picture.
     */
    private static final int SELECT_AVATAR_PICTURE_REQUEST_CODE = 1;
    private static final int SELECT_AUTH_STORE_PICTURE_REQUEST_CODE = 3;
    /**
     * Compared against the adapter item count, which includes the null add slot. For example, a
     * placeholder plus six photos is 7 > 6, so the placeholder is dropped.
     */
    private static final int MAX_IMAGE_COUNT = 6;//认证店铺图片最大数量
    private PictureBean mAvatarBean;
    /**
     * Maps a picture URL already stored on the server to its stored key. It is filled from the
     * loaded profile and used on save to tell new local files (no entry) from existing ones.
     */
    private HashMap<String, String> mSuccessHashMap;

    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Null when the add slot was tapped.
            PictureBean pictureBean = mAdapter.getItem(position);
            if (view.getId() == R.id.iv_add) {
                // The chosen picture comes back through onActivityResult under
                // SELECT_AUTH_STORE_PICTURE_REQUEST_CODE.
                PictureSelector.create(UserStoreEditActivity.this, SELECT_AUTH_STORE_PICTURE_REQUEST_CODE)
                        .selectPicture(false);

            } else if (view.getId() == R.id.iv_delete) {
                mAdapter.remove(pictureBean);
                // Restores the add slot at index 0 after a removal. If the list emptied, a null is
                // appended; if the first item is a photo because a full grid had dropped the
                // placeholder, a null is inserted in front. Example: six photos, delete one,
                // leaving five with a non-null first item, so the list becomes [null, p1..p5].
                if (mAdapter.getItemCount() == 0) {
                    mStoreImageUris.add(null);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (mAdapter.getItem(0) != null) {
                        mStoreImageUris.add(0, null);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_store_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any map event can arrive and unregistered in onDestroy; the
        // MapPointEvent subscriber depends on this.
        EventBus.getDefault().register(this);
        setTitle("我的店铺");
        showTitleRight();
        mSuccessHashMap = new HashMap<>();
        mStoreImageUris = new ArrayList<>();
        // Starts with only the add slot, so the grid shows one tappable cell before the profile
        // loads.
        mStoreImageUris.add(null);
        mAdapter = new ImageSelectAdapter(mStoreImageUris);
        mStoreImageRLV.setLayoutManager(new GridLayoutManager(this, 3));
        mStoreImageRLV.setAdapter(mAdapter);
        // Disabled so the grid scrolls with the enclosing layout rather than on its own.
        mStoreImageRLV.setNestedScrollingEnabled(false);

        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapPointEvent pointEvent) {
        // Needs both an address and a coordinate, and ignores partial events, so mRegeocodeAddress
        // and mLatLng always change together.
        if (pointEvent != null && pointEvent.getCurrentRegeocodeAddress() != null && pointEvent.getCenterLatLng() != null) {
            // These two fields override the saved coordinates and supply province, city and
            // district in save.
            mRegeocodeAddress = pointEvent.getCurrentRegeocodeAddress();
            mLatLng = pointEvent.getCenterLatLng();
            if (tvShopAddress != null) {
                tvShopAddress.setText(pointEvent.getCurrentRegeocodeAddress().getFormatAddress());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection gives null data or no picture_result extra; both leave the list
        // unchanged.
        if (data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            if (pictureBean == null) {
                return;
            }
            if (requestCode == SELECT_AUTH_STORE_PICTURE_REQUEST_CODE) {
                this.mStoreImageUris.add(pictureBean);
                // When a seventh item appears, index 0 (the null add slot) is removed, so a full
                // grid holds six photos and no add cell.
                if (mAdapter.getItemCount() > MAX_IMAGE_COUNT) {
                    mStoreImageUris.remove(0);
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == SELECT_AVATAR_PICTURE_REQUEST_CODE) {
                mAvatarBean = pictureBean;
            }
        }
    }


    private void loadData() {
        // On failure the message is shown; the fields stay blank and mUserEditEntity stays null, which
        // blocks the shop-name dialog and the save in onClick.
        obtainPresenter(PersonPresenter.class).myinfo(new HttpResponseListener<UserEditEntity>() {
            @Override
            public void onSuccess(UserEditEntity response) {
                mUserEditEntity = response;
                updateData(response);
            }

            @Override
            public void onFailed(String msg) {
                showShortToast(msg);
            }
        });
    }

    private void updateData(UserEditEntity userEditEntity) {
        tvShopName.setText(formatText(userEditEntity.getShangjiaName()));
        tvShopInfo.setText(formatText(userEditEntity.getShangjiaIntroduce()));
        tvShopCategory.setText(formatText(userEditEntity.getShangjiaType()));
        tvShopPhone.setText(formatText(userEditEntity.getShangjiaPhone()));
        tvShopAddress.setText(formatText(userEditEntity.getShangjiaAddress()));
        tvShopCity.setText(formatText(userEditEntity.getShangjiaSheng()) + formatText(userEditEntity.getShangjiaShi()) + formatText(userEditEntity.getShangjiaQu()));
        // Opening hours are stored as one "start-end" string; for example "09:00-21:00" splits
        // into "09:00" and "21:00". Any other shape, including an empty value, leaves both time
        // views as they were.
        if (!TextUtils.isEmpty(userEditEntity.getShangjiaTime()) && userEditEntity.getShangjiaTime().split("-").length == 2) {
            tvShopStartTime.setText(formatText(userEditEntity.getShangjiaTime().split("-")[0]));
            tvShopEndTime.setText(formatText(userEditEntity.getShangjiaTime().split("-")[1]));
        }

        List<UserEditEntityShangJiaPictures> storeImageUris = userEditEntity.getShangjiapictures();
        // If the server sends no picture list, the current adapter list (just the add slot) is
        // kept.
        if (storeImageUris != null) {
            ArrayList<PictureBean> lists = new ArrayList<>(storeImageUris.size());
            // Rebuilds the list with the add slot first, followed by one PictureBean per server
            // picture, whose path is the remote URL.
            lists.add(null);
            for (int i = 0; i < storeImageUris.size(); i++) {
                PictureBean bean = new PictureBean();
                bean.setPath(storeImageUris.get(i).getPictureUrl());
                lists.add(bean);
                // Records URL to key, so these pictures are not uploaded again and their existing
                // keys are reused on save.
                mSuccessHashMap.put(storeImageUris.get(i).getPictureUrl(), storeImageUris.get(i).getPictureKey());
            }
            // The field is set to the same list the adapter is given, so later edits through
            // either stay in step.
            mStoreImageUris = lists;
            mAdapter.setNewInstance(lists);
        }


    }

    /**
     * Launch helper; no extras are passed because the screen loads its own data.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserStoreEditActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_title_right, R.id.layout_shopname, R.id.shop_address_layout, R.id.tv_shop_city,
     R.id.tv_shop_category, R.id.tv_shop_info, R.id.tv_shop_phone, R.id.tv_shop_start_time, R.id.tv_shop_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title-bar right button is the save action; it starts the upload-then-save chain
            // once the profile has loaded, so blank fields never overwrite the stored shop.
            case R.id.tv_title_right:
                if (mUserEditEntity != null) {
                    checkImageModify();
                }
                break;
            case R.id.shop_address_layout:
                // The picked location returns as a MapPointEvent handled by onMessageEvent.
                MapActivity.startActivity(this);
                break;
            case R.id.tv_shop_category:
                showStoreCategory();
                break;
            case R.id.tv_shop_start_time:
                showShopTimePicker(true);
                break;
            case R.id.tv_shop_end_time:
                showShopTimePicker(false);
                break;
            case R.id.layout_shopname: {
                // The shop name can only be edited once the profile has loaded.
                if (mUserEditEntity == null) {
                    return;
                }
                // The view id is passed as the request id, and mOnTextInputListener uses it to
                // pick which view receives the text. The maximum length is 10 here and 30 for the
                // intro and the phone.
                InputDialogFragment.show(UserStoreEditActivity.this, "", "店铺名称", 10, view.getId(), mOnTextInputListener);
                break;
            }
            case R.id.tv_shop_info: {
                InputDialogFragment.show(UserStoreEditActivity.this, "", "店铺简介", 30, view.getId(), mOnTextInputListener);
                break;
            }
            case R.id.tv_shop_phone: {
                InputDialogFragment.show(UserStoreEditActivity.this, "", "订餐电话", 30, view.getId(), mOnTextInputListener);
                break;
            }
            case R.id.nickname_layout: {
                if (mUserEditEntity == null) {
                    return;
                }
                InputDialogFragment.show(UserStoreEditActivity.this, "昵称", mUserEditEntity.getNickname(), 10, view.getId(), mOnTextInputListener);
                break;
            }
            case R.id.sex_layout: {
                showSexPicker();
                break;
            }
            case R.id.tv_introduce: {
                if (mUserEditEntity == null) {
                    return;
                }
                InputDialogFragment.show(UserStoreEditActivity.this, "个性签名", mUserEditEntity.getIntroduce(), 30, view.getId(), mOnTextInputListener);
                break;
            }
            case R.id.age_layout: {
                showAgePicker();
                break;
            }
            case R.id.tv_shop_city:
                showCityPicker(true);
                break;
            case R.id.city_layout: {
                showCityPicker(false);
                break;
            }
            default:
                break;
        }
    }

    private void showShopTimePicker(boolean startTime) {
        String title = startTime ? "开始营业时间" : "结束营业时间";
        Calendar chooseDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Only the hour and minute columns are shown. The picked time is formatted and written
        // straight into its view, and the order check then runs on the texts of the two views.
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
            if (startTime)
                tvShopStartTime.setText(TimeUtils.formatHHMM(date));
            else
                tvShopEndTime.setText(TimeUtils.formatHHMM(date));
            // Checked only once both times are set. The comparison is on strings, so it matches
            // time order only for same-width text such as "09:30" before "21:00". If the start is
            // not strictly earlier, the value just picked is cleared. Example: with end "10:00",
            // picking start "12:00" gives compareTo > 0, so a toast is shown and the start is
            // emptied.
            if (!TextUtils.isEmpty(tvShopStartTime.getText().toString()) && !TextUtils.isEmpty(tvShopEndTime.getText().toString())) {
                if (tvShopStartTime.getText().toString().compareTo(tvShopEndTime.getText().toString()) >= 0) {
                    showShortToast("结束营业时间必须大于开始营业时间");
                    if (startTime)
                        tvShopStartTime.setText("");
                    else
                        tvShopEndTime.setText("");
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setDate(chooseDate)
                .setRangDate(startDate, chooseDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        timePickerView.show();
    }

    /*
     * 店铺类型
     * */
    private void showStoreCategory() {
        // Category options come from the application-wide merchant config; the selected index
        // options1 maps straight back into the same list.
        List<String> storeCategotyList = MainApplication.getInstance().getShangjia().getShangjiaType();
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String shopCategory = storeCategotyList.get(options1);
                tvShopCategory.setText(shopCategory);
            }
        }).build();
        pickerView.setPicker(storeCategotyList);
        pickerView.show();
    }

    private void showSexPicker() {
        // Two fixed options; options1 indexes this list.
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String sex = sexList.get(options1);
            }
        }).build();
        pickerView.setPicker(sexList);
        pickerView.show();
    }

    private void showAgePicker() {
        List<String> ageList = new ArrayList<>();
        // Ages 18 to 98 inclusive, since the loop stops before 99. That gives 81 entries, and
        // options1 maps back to the age string.
        for (int i = 18; i < 99; i++) {
            ageList.add(String.valueOf(i));
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String age = ageList.get(options1);
            }
        }).build();
        pickerView.setPicker(ageList);
        pickerView.show();
    }

    private void showCityPicker(boolean isShop) {
        CityPickerView mCityPickerView = new CityPickerView();
        // init receives the context before setConfig and showCityPicker are called on the same
        // picker.
        mCityPickerView.init(this);
        CityConfig cityConfig = new CityConfig.Builder()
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
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Only the shop flow writes the result. This text is sent as shopCity, while the
                // province, city and district fields in save come from the map pick instead.
                String address = province + " " + city + " " + district;
                if (isShop)
                    tvShopCity.setText(address);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        mCityPickerView.showCityPicker();
    }


    private void checkImageModify() {
        // Collects the paths of pictures with no recorded key; those are local files picked in
        // this visit and must be uploaded first.
        ArrayList<String> filePathLists = new ArrayList<>();
        List<PictureBean> mLists = mAdapter.getData();
        for (PictureBean pictureBean : mLists) {
            if (pictureBean != null) {
                String path = mSuccessHashMap.get(pictureBean.getPath());
                if (TextUtils.isEmpty(path)) {
                    filePathLists.add(pictureBean.getPath());
                }
            }
        }
        if (filePathLists.size() != 0) {
            QiNiuUploadUtil.uploadFile(filePathLists, new QiNiuUploadUtil.UploadResultListener() {
                @Override
                public void uploadSuccess(UploadResult uploadResult) {
                    String keys;
                    // Save proceeds only if every file uploaded. Any failure shows a toast and
                    // submits nothing, so the user can tap save again.
                    if (uploadResult.getFailList().size() == 0) {
                        StringBuilder mStringBuilder = new StringBuilder();
                        // Keys are joined in grid order, preferring the fresh upload key and
                        // falling back to the stored key. Each key is followed by a comma, so
                        // [add, old A to k1, new B to k2] yields "k1,k2,".
                        for (PictureBean uri : mAdapter.getData()) {
                            if (uri != null) {
                                String key = uploadResult.getSuccessHashMap().get(uri.getPath());
                                if (key != null) {
                                    mStringBuilder.append(key);
                                    mStringBuilder.append(",");
                                } else {
                                    String keysOld = mSuccessHashMap.get(uri.getPath());
                                    if (keysOld != null) {
                                        mStringBuilder.append(keysOld);
                                        mStringBuilder.append(",");
                                    }
                                }
                            }
                        }
                        keys = mStringBuilder.toString();
                        save(null, keys);
                    } else {
                        ToastUtils.showShort("上传失败请重试");
                    }
                }

                @Override
                public void uploadFail(String error) {
                    ToastUtils.showShort(error);
                }
            });
        } else {
            // With no new files, the key list is built from stored keys only; with no photos it is
            // the empty string.
            StringBuilder mStringBuilder = new StringBuilder();
            for (PictureBean uri : mAdapter.getData()) {
                if (uri != null) {
                    String keysOld = mSuccessHashMap.get(uri.getPath());
                    if (keysOld != null) {
                        mStringBuilder.append(keysOld);
                        mStringBuilder.append(",");
                    }
                }
            }
            String keys = mStringBuilder.toString();
            save(null, keys);
        }

    }

    /**
     * headUrl is null from both calls in this class.
     */
    private void save(String headUrl, String storKeys) {
        String shopName = tvShopName.getText().toString().trim();
        String shopInfo = tvShopInfo.getText().toString().trim();
        String shopCategory = tvShopCategory.getText().toString().trim();
        String shopPhone = tvShopPhone.getText().toString().trim();
        String shopAddress = tvShopAddress.getText().toString().trim();
        String shopCity = tvShopCity.getText().toString().trim();
        // Always joined with "-", so two empty time fields give "-". This matches the format that
        // updateData splits.
        String shopTime = tvShopStartTime.getText().toString().trim() + "-" + tvShopEndTime.getText().toString().trim();
        String longitude = "";
        String latitude = "";
        // Coordinates default to the loaded profile values and are replaced by a map pick made
        // during this visit.
        if (mUserEditEntity != null) {
            longitude = mUserEditEntity.getLongitude();
            latitude = mUserEditEntity.getLatitude();
        }

        if (mLatLng != null) {
            longitude = String.valueOf(mLatLng.longitude);
            latitude = String.valueOf(mLatLng.latitude);
        }
        String shen = "";
        String shi = "";
        String qu = "";
        // Province, city and district are sent only after a map pick; otherwise they go as empty
        // strings.
        if (mRegeocodeAddress != null) {
            shen = mRegeocodeAddress.getProvince();
            shi = mRegeocodeAddress.getCity();
            qu = mRegeocodeAddress.getDistrict();
        }
        // The first five arguments are passed as null, with headUrl after them; the response body
        // is not read.
        obtainPresenter(PersonPresenter.class).myinfoindexupdate(null, null, null, null, null,
                headUrl, shopName, shopInfo, shopCategory, shopPhone, shen, shi, qu, shopAddress, shopCity, shopTime,
                 storKeys, longitude, latitude, new HttpResponseListener<CouponListEntity>() {
                    @Override
                    public void onSuccess(CouponListEntity response) {
                        ToastUtils.showShort("保存成功");
                        // Posts RefreshEvent so subscribers can reload, then closes this screen.
                        EventBus.getDefault().post(new RefreshEvent());
                        UserStoreEditActivity.this.finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

    }

    /**
     * Keeps null server values from reaching the views; non-null values pass through unchanged.
     */
    private String formatText(String string) {
        if (string == null) {
            return "";
        } else {
            return string;
        }
    }

    private InputDialogFragment.OnTextInputListener mOnTextInputListener = new InputDialogFragment.OnTextInputListener() {
        @Override
        public void onInputText(int id, String text) {
            // The id is the one given to InputDialogFragment.show in onClick, so each dialog
            // writes back to its own field.
            if (id == R.id.layout_shopname) {
                tvShopName.setText(formatText(text));
            } else if (id == R.id.tv_shop_info) {
                tvShopInfo.setText(formatText(text));
            } else if (id == R.id.tv_shop_phone) {
                tvShopPhone.setText(formatText(text));
            } else if (id == R.id.shop_address_layout) {
                tvShopAddress.setText(formatText(text));
            }
        }
    };

}
