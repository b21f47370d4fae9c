/*
 * Collects a bank name, card number and photos of both card sides, then submits them for bank card
 * verification in two stages. Photos are picked through PictureSelector, come back in
 * onActivityResult and are kept as PictureBeans. submit validates the inputs, uploads any photo
 * path not yet uploaded, and records each upload in mSuccessHashMap. Only when no upload in the
 * batch fails does startAuth send the fields and uploaded values to AuthPresenter. It then posts
 * AuthEvent so AuthActivity reloads, and closes.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.auth.presenter.AuthPresenter;
import com.telravo.common.bean.UploadResult;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.util.QiNiuUploadUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡认证
 */

public class AuthBankCardActivity extends BaseActivity {
    @BindView(R.id.et_bank_name)
    EditText mBankNameET;
    @BindView(R.id.et_bank_card_no)
    EditText mBankCardNoET;
    @BindView(R.id.iv_bank_card_positive)
    ImageView mBankCardPositiveIV;
    @BindView(R.id.iv_bank_card_negative)
    ImageView mBankCardNegativeIV;

    private PictureBean mBankCardPositiveBean;
    private PictureBean mBankCardNegativeBean;

    /**
     * The request code tells onActivityResult which card side the returned picture belongs to.
     */
    private static final int SELECT_BANK_CARD_POSITIVE_PICTURE_REQUEST_CODE = 1;    //选择银行卡正面照片
    private static final int SELECT_BANK_CARD_NEGATIVE_PICTURE_REQUEST_CODE = 2;    //选择银行卡反面照片

    //成功上传的数据
    private HashMap<String,String> mSuccessHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("银行卡认证");

        // Maps a local picture path to its upload result and lasts for this activity instance, so
        // a retry skips photos that were already uploaded.
        mSuccessHashMap = new HashMap<>();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_bank_card;
    }

    @OnClick({
            R.id.iv_bank_card_positive,
            R.id.iv_bank_card_negative,
            R.id.btn_submit
    })
    public void onClicked(View view){
        if (view.getId() == R.id.iv_bank_card_positive){    //银行卡正面
            PictureSelector.create(this, SELECT_BANK_CARD_POSITIVE_PICTURE_REQUEST_CODE).selectPicture(false);
        }else if (view.getId() == R.id.iv_bank_card_negative){  //银行卡反面
            PictureSelector.create(this, SELECT_BANK_CARD_NEGATIVE_PICTURE_REQUEST_CODE).selectPicture(false);
        }else if (view.getId() == R.id.btn_submit){
            submit();
        }
    }

    /**
     * 提交
     */
    private void submit(){
        // Checks run in this order and stop at the first failure with a toast; trim makes
        // whitespace-only input count as empty.
        if (TextUtils.isEmpty(mBankNameET.getText().toString().trim())){
            showShortToast("请输入开户银行");
        }else if (TextUtils.isEmpty(mBankCardNoET.getText().toString().trim())){
            showShortToast("请输入您的银行卡号");
        }else if (mBankCardPositiveBean == null){
            showShortToast("请选择银行卡正面照片");
        }else if (mBankCardNegativeBean == null){
            showShortToast("请选择银行卡反面照片");
        }else {
            ArrayList<String> picturePathList = new ArrayList<>();
            //判断是否已经成功上传
            if (mSuccessHashMap.get(mBankCardPositiveBean.getPath()) == null){  //未成功上传
                picturePathList.add(mBankCardPositiveBean.getPath());
            }
            if (mSuccessHashMap.get(mBankCardNegativeBean.getPath()) == null){  //未成功上传
                picturePathList.add(mBankCardNegativeBean.getPath());
            }

            //上传
            QiNiuUploadUtil.uploadFile(picturePathList, new QiNiuUploadUtil.UploadResultListener() {
                @Override
                public void uploadSuccess(UploadResult uploadResult) {
                    //添加请求成功的数据
                    mSuccessHashMap.putAll(uploadResult.getSuccessHashMap());

                    // With no failures here, both selected paths are now keys in the map. The
                    // skipped ones were already there and the rest have just succeeded, so both
                    // lookups in startAuth find a value.
                    if (uploadResult.getFailList().size() == 0){    //验证通过，则提交给后台
                        startAuth();
                    }else { //上传失败
                        ToastUtils.showShort("上传失败请重试");
                    }
                }

                @Override
                public void uploadFail(String error) {
                    ToastUtils.showShort(error);
                }
            });
        }
    }

    /**
     * 开始提交
     */
    private void startAuth(){
        obtainPresenter(AuthPresenter.class).authBankCard(
                mBankNameET.getText().toString().trim(),
                mBankCardNoET.getText().toString().trim(),
                mSuccessHashMap.get(mBankCardPositiveBean.getPath()),
                mSuccessHashMap.get(mBankCardNegativeBean.getPath()),
                new HttpResponseListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // Posted before finish so the AuthActivity subscriber reloads its
                        // statuses.
                        EventBus.getDefault().post(new AuthEvent());

                        ToastUtils.showShort("请求成功");
                        finish();
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.showShort(error);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without the picture_result extra, changes nothing. Only
        // requestCode decides which side is replaced.
        if (data == null || data.getParcelableExtra("picture_result") == null){
            return;
        }
        PictureBean bean = data.getParcelableExtra("picture_result");

        if (requestCode == SELECT_BANK_CARD_POSITIVE_PICTURE_REQUEST_CODE){ //银行卡正面
            Glide.with(this)
                    .load(bean.getUri())
                    .into(mBankCardPositiveIV);
            mBankCardPositiveBean = bean;
        }else if (requestCode == SELECT_BANK_CARD_NEGATIVE_PICTURE_REQUEST_CODE){   //银行卡反面
            Glide.with(this)
                    .load(bean.getUri())
                    .into(mBankCardNegativeIV);
            mBankCardNegativeBean = bean;
        }
    }

    /**
     * Opened from AuthActivity's bank card row, which has no real-name check.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,AuthBankCardActivity.class));
    }
}
