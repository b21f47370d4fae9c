/*
 * Edits the user's profile: onCreate loads the current profile into six rows, the rows open
 * pickers or input dialogs that change only the on-screen text, and the title-bar save button
 * sends that text back. Saving first uploads a newly picked avatar to Qiniu and then calls
 * myinfoindexupdate with the uploaded URL; on success it posts a RefreshEvent and closes. The
 * views themselves are the edit state, so what is saved is exactly what is displayed.
 */
package com.telravo.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.telravo.R;
import com.telravo.common.bean.UploadResult;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.common.ui.InputDialogFragment;
import com.telravo.me.bean.CouponListEntity;
import com.telravo.me.bean.UserEditEntity;
import com.telravo.me.event.RefreshEvent;
import com.telravo.me.presenter.PersonPresenter;
import com.telravo.util.QiNiuUploadUtil;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑个人资料：头像、昵称、性别、年龄、居住城市、个性签名
 */
public class UserEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult to recognise the picture selector's result.
     */
    private static final int SELECT_AVATAR_PICTURE_REQUEST_CODE = 1;
    private ImageView mAvatarIV;
    /**
     * 新选的头像，保存时先上传；未选则不上传，头像不变
     */
    private PictureBean mAvatarBean;
    private TextView mNicknameTV;
    private TextView mSexTV;
    private TextView mAgeTV;
    private TextView mCityTV;
    private TextView mIntroduceTV;
    /**
     * 加载成功前不保存，以免把未显示的资料存成空
     */
    private UserEditEntity mUserEditEntity;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        showTitleRight();
        mAvatarIV = findViewById(R.id.iv_avatar);
        mNicknameTV = findViewById(R.id.tv_nickname);
        mSexTV = findViewById(R.id.tv_sex);
        mAgeTV = findViewById(R.id.tv_age);
        mCityTV = findViewById(R.id.tv_city);
        mIntroduceTV = findViewById(R.id.tv_introduce);
        // One listener serves all rows; onClick switches on the view id, so a new clickable id
        // must be added both here and to the switch.
        for (int id : new int[]{R.id.tv_title_right, R.id.avatar_layout, R.id.nickname_layout, R.id.sex_layout, R.id.age_layout,
                R.id.city_layout, R.id.tv_introduce}) {
            findViewById(id).setOnClickListener(this);
        }
        // Asynchronous; until onSuccess runs, mUserEditEntity stays null and the save button does
        // nothing.
        obtainPresenter(PersonPresenter.class).myinfo(new HttpResponseListener<UserEditEntity>() {
            @Override
            public void onSuccess(UserEditEntity entity) {
                mUserEditEntity = entity;
                Glide.with(UserEditActivity.this).load(entity.getPicture()).placeholder(R.drawable.ic_auth_driver).into(mAvatarIV);
                mNicknameTV.setText(entity.getNickname());
                mSexTV.setText(entity.getSex());
                mAgeTV.setText(entity.getAge());
                mCityTV.setText(entity.getCity());
                mIntroduceTV.setText(entity.getIntroduce());
            }

            @Override
            public void onFailed(String msg) {
                showShortToast(msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                if (mUserEditEntity != null) {
                    uploadAvatar();
                }
                break;
            case R.id.avatar_layout:
                // The result returns through onActivityResult under
                // SELECT_AVATAR_PICTURE_REQUEST_CODE.
                PictureSelector.create(this, SELECT_AVATAR_PICTURE_REQUEST_CODE).selectPicture(false);
                break;
            case R.id.nickname_layout:
                // The current text seeds the dialog, and the row id is passed so
                // mOnTextInputListener can tell which field answered.
                InputDialogFragment.show(this, mNicknameTV.getText().toString(), "昵称", 10, view.getId(), mOnTextInputListener);
                break;
            case R.id.tv_introduce:
                // Keyed by tv_introduce itself rather than a layout id, and that is the id the
                // listener's else branch receives.
                InputDialogFragment.show(this, mIntroduceTV.getText().toString(), "个性签名", 30, view.getId(), mOnTextInputListener);
                break;
            case R.id.sex_layout: {
                List<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                // Index 0 is 男 and 1 is 女; showPicker writes the chosen string straight into
                // mSexTV.
                showPicker(sexList, mSexTV);
                break;
            }
            case R.id.age_layout: {
                List<String> ageList = new ArrayList<>();
                // The loop stops before 99, giving 81 ages from 18 to 98; picking the first wheel
                // position, index 0, shows "18".
                for (int i = 18; i < 99; i++) {
                    ageList.add(String.valueOf(i));
                }
                showPicker(ageList, mAgeTV);
                break;
            }
            case R.id.city_layout:
                showCityPicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When data is null, or carries no picture, mAvatarBean and the preview stay as they were.
        if (requestCode == SELECT_AVATAR_PICTURE_REQUEST_CODE && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            if (pictureBean != null) {
                // Remembered for uploadAvatar; its path is both the upload source and the key of
                // the uploaded URL in the result map.
                mAvatarBean = pictureBean;
                Glide.with(this).load(pictureBean.getPath()).placeholder(R.drawable.ic_auth_driver).into(mAvatarIV);
            }
        }
    }

    /**
     * Called only from the save button after the profile has loaded; it decides whether an upload
     * must run before save.
     */
    private void uploadAvatar() {
        if (mAvatarBean == null) {
            save(null);
            return;
        }
        QiNiuUploadUtil.uploadFile(mAvatarBean.getPath(), new QiNiuUploadUtil.UploadResultListener() {
            @Override
            public void uploadSuccess(UploadResult uploadResult) {
                // The success map is keyed by local path; if it has no entry for this path, get
                // returns null and the save proceeds with no new head URL.
                save(uploadResult.getSuccessHashMap().get(mAvatarBean.getPath()));
            }

            @Override
            public void uploadFail(String error) {
                // Nothing is saved; mAvatarBean is kept, so pressing save again retries the
                // upload.
                showShortToast(error);
            }
        });
    }

    private void showPicker(List<String> items, TextView target) {
        // Only the first wheel is used: options1 indexes items, and the picked string replaces the
        // target's text.
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this,
                (options1, options2, options3, v) -> target.setText(items.get(options1))).build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    private void showCityPicker() {
        CityPickerView cityPickerView = new CityPickerView();
        cityPickerView.init(this);
        // PRO_CITY shows province and city wheels only; the district argument of onSelected is not
        // read.
        cityPickerView.setConfig(new CityConfig.Builder().title("居住城市")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY).build());
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Writes the CityBean's toString, not the province, into the city row.
                mCityTV.setText(city.toString());
            }
        });
        cityPickerView.showCityPicker();
    }

    private final InputDialogFragment.OnTextInputListener mOnTextInputListener = (id, text) -> {
        // An empty nickname is refused with a toast and the row keeps its old text; the signature,
        // by contrast, may be emptied.
        if (id == R.id.nickname_layout) {
            if (TextUtils.isEmpty(text)) {
                showShortToast("昵称不能为空");
                return;
            }
            mNicknameTV.setText(text);
        } else {
            // Any id other than nickname_layout is treated as the signature; besides the nickname
            // row, only tv_introduce opens this dialog.
            mIntroduceTV.setText(text);
        }
    };

    /**
     * headUrl is null when no new avatar was chosen or its URL was missing from the upload map.
     */
    private void save(String headUrl) {
        // Sends nickname, sex, age, city, signature and head URL from the views; the thirteen
        // trailing nulls fill the remaining parameters, which this screen does not edit.
        obtainPresenter(PersonPresenter.class).myinfoindexupdate(mNicknameTV.getText().toString(),
                mSexTV.getText().toString(), mAgeTV.getText().toString(), mCityTV.getText().toString(),
                mIntroduceTV.getText().toString(), headUrl, null, null, null, null, null, null, null, null,
                null, null, null, null, null, new HttpResponseListener<CouponListEntity>() {
                    @Override
                    public void onSuccess(CouponListEntity response) {
                        showShortToast("保存成功");
                        // Notifies EventBus subscribers of RefreshEvent before this screen closes.
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The screen stays open with the edits intact, so save can be pressed
                        // again.
                        showShortToast(msg);
                    }
                });
    }
}
