/*
 * Collects a real-name verification: name, ID number, phone, and photos of the front and back of
 * the ID card. Tapping a photo opens a picture selector, and onActivityResult stores the returned
 * picture in one of two PictureBean fields, chosen by request code. On submit the inputs are
 * validated in order and any photo not yet uploaded is sent through QiNiuUploadUtil. Only when no
 * upload fails does startAuth pass the text fields and upload results to AuthPresenter;
 * mSuccessHashMap keeps results across submits.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.auth.presenter.AuthPresenter;
import com.telravo.common.bean.UploadResult;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.util.CommonUtil;
import com.telravo.util.QiNiuUploadUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AuthRealNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText mNameET;
    @BindView(R.id.et_id)
    EditText mIdET;
    @BindView(R.id.et_phone)
    EditText mPhoneET;
    @BindView(R.id.iv_id_positive)
    ImageView mIdPositiveIV;
    @BindView(R.id.iv_id_negative)
    ImageView mIdNegativeIV;
    /**
     * These request codes tell onActivityResult which ID photo slot a returned picture fills, so
     * the two must stay distinct.
     */
    private static final int SELECT_ID_POSITIVE_PICTURE_REQUEST_CODE = 0x01;
    private static final int SELECT_ID_NEGATIVE_PICTURE_REQUEST_CODE = 0x02;
    private PictureBean mIdPositiveBean;
    private PictureBean mIdNegativeBean;
    /**
     * Maps a local picture path to the string the uploader returned for it. It is filled only from
     * successful uploads and is read by path, both to skip re-uploads and to build the request.
     */
    private HashMap<String, String> mSuccessHashMap;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AuthRealNameActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_real_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实名认证");
        mSuccessHashMap = new HashMap<>();
        // The phone field is prefilled only when Config holds a user; otherwise it starts empty.
        if (Config.sUserBean != null) {
            mPhoneET.setText(Config.sUserBean.getPhone());
        }
    }

    @OnClick({R.id.iv_id_positive, R.id.iv_id_negative, R.id.btn_submit})
    public void onClicked(View view) {
        if (view.getId() == R.id.iv_id_positive) {
            PictureSelector.create(this, SELECT_ID_POSITIVE_PICTURE_REQUEST_CODE)
                    .selectPicture(false);
        } else if (view.getId() == R.id.iv_id_negative) {
            PictureSelector.create(this, SELECT_ID_NEGATIVE_PICTURE_REQUEST_CODE)
                    .selectPicture(false);
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }

    /**
     * Validation stops at the first failing check and shows one toast. The checks run in this
     * order: name, ID number, ID format, phone, phone format, front photo, back photo.
     */
    private void submit() {
        if (TextUtils.isEmpty(mNameET.getText().toString().trim())) {
            showShortToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(mIdET.getText().toString().trim())) {
            showShortToast("请输入证件号码");
        } else if (!RegexUtils.isIDCard15(mIdET.getText().toString().trim())
                && !RegexUtils.isIDCard18Exact(mIdET.getText().toString().trim())) {
            // Reached when the trimmed ID number matches neither the 15-character nor the exact
            // 18-character ID card pattern.
            showShortToast("请输入正确的身份证号码");
        } else if (TextUtils.isEmpty(mPhoneET.getText().toString().trim())) {
            showShortToast("请输入手机号码");
        } else if (!CommonUtil.isMobileSimple(mPhoneET.getText().toString().trim())) {
            showShortToast("请输入正确的手机号码");
        } else if (mIdPositiveBean == null) {
            showShortToast("请选择身份证正面照片");
        } else if (mIdNegativeBean == null) {
            showShortToast("请选择身份证反面照片");
        } else {
            // only upload pictures that have not been uploaded successfully before
            ArrayList<String> uris = new ArrayList<>();
            // Example: if the front photo uploaded on an earlier submit but the back did not, only
            // the back path is queued now. Picking a new photo gives a new path, so that photo is
            // uploaded afresh.
            if (mSuccessHashMap.get(mIdPositiveBean.getPath()) == null) {
                uris.add(mIdPositiveBean.getPath());
            }
            if (mSuccessHashMap.get(mIdNegativeBean.getPath()) == null) {
                uris.add(mIdNegativeBean.getPath());
            }
            QiNiuUploadUtil.uploadFile(uris, new QiNiuUploadUtil.UploadResultListener() {
                @Override
                public void uploadSuccess(UploadResult uploadResult) {
                    // Successful uploads are merged even when others failed, so a retry resends
                    // only the failed ones.
                    mSuccessHashMap.putAll(uploadResult.getSuccessHashMap());
                    if (uploadResult.getFailList().size() == 0) {
                        startAuth();
                    } else {
                        ToastUtils.showShort("上传失败请重试");
                    }
                }

                @Override
                public void uploadFail(String message) {
                    ToastUtils.showShort(message);
                }
            });
        }
    }

    /**
     * Called only after an upload round reports no failures. The two photo arguments are looked up
     * by path in mSuccessHashMap, so a path without an entry is passed as null.
     */
    private void startAuth() {
        AuthPresenter presenter = obtainPresenter(AuthPresenter.class);
        presenter.authRealName(mNameET.getText().toString().trim(),
                mIdET.getText().toString().trim(),
                mPhoneET.getText().toString().trim(),
                mSuccessHashMap.get(mIdPositiveBean.getPath()),
                mSuccessHashMap.get(mIdNegativeBean.getPath()),
                new HttpResponseListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // Posts an AuthEvent on the default EventBus so any subscriber can react,
                        // then confirms and closes the screen.
                        EventBus.getDefault().post(new AuthEvent());
                        ToastUtils.showShort("请求成功");
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a result is ignored unless its intent carries a non-null
        // picture_result extra.
        if (data != null && data.getParcelableExtra("picture_result") != null) {
            PictureBean bean = data.getParcelableExtra("picture_result");
            // The request code picks the slot: the new bean replaces the stored one, and Glide
            // loads its URI into the matching preview.
            if (requestCode == SELECT_ID_POSITIVE_PICTURE_REQUEST_CODE) {
                mIdPositiveBean = bean;
                Glide.with(this).load(bean.getUri()).into(mIdPositiveIV);
            } else if (requestCode == SELECT_ID_NEGATIVE_PICTURE_REQUEST_CODE) {
                mIdNegativeBean = bean;
                Glide.with(this).load(bean.getUri()).into(mIdNegativeIV);
            }
        }
    }
}
