/*
 * Collects a restaurant merchant verification: a food service licence photo, a business licence
 * photo and one shop photo. Tapping either licence preview opens the picture selector directly.
 * The shop photo is chosen from a three-column RecyclerView grid whose list holds picked
 * PictureBeans plus a null placeholder. onActivityResult routes each returned picture by request
 * code. Submit checks that all three photos are present, uploads any whose path is not yet in
 * mSuccessHashMap, and once a round reports no failures, startAuth sends the results to
 * AuthPresenter.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.auth.presenter.AuthPresenter;
import com.telravo.auth.ui.adapter.ImageSelectAdapter;
import com.telravo.common.bean.UploadResult;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.util.QiNiuUploadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthStoreActivity extends BaseActivity {
    @BindView(R.id.iv_store_service_licence)
    ImageView mStoreServiceLicenceIV;
    @BindView(R.id.iv_store_business_license)
    ImageView mStoreBusinessLicenceIV;
    @BindView(R.id.rlv_store_image)
    RecyclerView mStoreImageRLV;
    /**
     * Distinct request codes let onActivityResult tell the two licence slots and the shop grid
     * apart.
     */
    private static final int SELECT_AUTH_SERVICE_LICENCE_PICTURE_REQUEST_CODE = 0x01;
    private static final int SELECT_AUTH_BUSINESS_LICENSE_PICTURE_REQUEST_CODE = 0x02;
    private static final int SELECT_AUTH_STORE_PICTURE_REQUEST_CODE = 0x03;
    /**
     * Caps the grid: after a picture is added, entries beyond this count are trimmed from the
     * front.
     */
    private static final int MAX_IMAGE_COUNT = 1;
    /**
     * Backing list passed to the adapter. The grid's add and delete handlers edit it and then
     * refresh the adapter.
     */
    private ArrayList<PictureBean> mStoreImageUris;
    private PictureBean mStoreServiceLicenceBean;
    private PictureBean mStoreBusinessLicenceBean;
    /**
     * Set at submit time to the first real shop picture, so startAuth can look up its upload
     * result.
     */
    private PictureBean mStoreBean;
    private ImageSelectAdapter mAdapter;
    /**
     * Maps a local picture path to the string the uploader returned for it. It is kept across
     * submits so a retry resends only what failed.
     */
    private HashMap<String, String> mSuccessHashMap;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AuthStoreActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("餐饮商家认证");
        mStoreImageUris = new ArrayList<>();
        // a null entry is shown as the "add picture" placeholder
        mStoreImageUris.add(null);
        mAdapter = new ImageSelectAdapter(mStoreImageUris);
        mStoreImageRLV.setLayoutManager(new GridLayoutManager(this, 3));
        mStoreImageRLV.setAdapter(mAdapter);
        mStoreImageRLV.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        mSuccessHashMap = new HashMap<>();
    }

    @OnClick({R.id.iv_store_service_licence, R.id.iv_store_business_license, R.id.btn_submit})
    public void onClicked(View view) {
        if (view.getId() == R.id.iv_store_service_licence) {
            PictureSelector.create(this, SELECT_AUTH_SERVICE_LICENCE_PICTURE_REQUEST_CODE)
                    .selectPicture(false);
        } else if (view.getId() == R.id.iv_store_business_license) {
            PictureSelector.create(this, SELECT_AUTH_BUSINESS_LICENSE_PICTURE_REQUEST_CODE)
                    .selectPicture(false);
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }

    /**
     * Works on a copy so the backing list keeps its placeholder. remove(null) drops only the first
     * null entry, so [null, picture] becomes [picture].
     */
    private List<PictureBean> getValidStoreImageUris() {
        List<PictureBean> result = new ArrayList<>(mStoreImageUris);
        result.remove(null);
        return result;
    }

    private void submit() {
        if (mStoreServiceLicenceBean == null) {
            showShortToast("请选择餐饮服务许可证照片");
        } else if (mStoreBusinessLicenceBean == null) {
            showShortToast("请选择营业执照照片");
        } else if (getValidStoreImageUris().size() == 0) {
            showShortToast("请选择店铺照片");
        } else {
            // Only the first real shop picture is sent, which matches the one-picture cap.
            mStoreBean = getValidStoreImageUris().get(0);
            // only upload pictures that have not been uploaded successfully before
            ArrayList<String> uris = new ArrayList<>();
            // Example: if the shop photo and service licence uploaded on an earlier submit but the
            // business licence did not, only the business licence path is queued now.
            if (mSuccessHashMap.get(mStoreBean.getPath()) == null) {
                uris.add(mStoreBean.getPath());
            }
            if (mSuccessHashMap.get(mStoreServiceLicenceBean.getPath()) == null) {
                uris.add(mStoreServiceLicenceBean.getPath());
            }
            if (mSuccessHashMap.get(mStoreBusinessLicenceBean.getPath()) == null) {
                uris.add(mStoreBusinessLicenceBean.getPath());
            }
            QiNiuUploadUtil.uploadFile(uris, new QiNiuUploadUtil.UploadResultListener() {
                @Override
                public void uploadSuccess(UploadResult uploadResult) {
                    // Successful uploads are merged even when the round has failures, so they are
                    // skipped on the next attempt.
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
     * Called only after an upload round reports no failures. Each argument is looked up by path in
     * mSuccessHashMap, so a path with no entry is passed as null.
     */
    private void startAuth() {
        AuthPresenter presenter = obtainPresenter(AuthPresenter.class);
        presenter.authStore(mSuccessHashMap.get(mStoreServiceLicenceBean.getPath()),
                mSuccessHashMap.get(mStoreBusinessLicenceBean.getPath()),
                mSuccessHashMap.get(mStoreBean.getPath()),
                new HttpResponseListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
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
            if (requestCode == SELECT_AUTH_SERVICE_LICENCE_PICTURE_REQUEST_CODE) {
                Glide.with(this).load(bean.getUri()).into(mStoreServiceLicenceIV);
                mStoreServiceLicenceBean = bean;
            } else if (requestCode == SELECT_AUTH_BUSINESS_LICENSE_PICTURE_REQUEST_CODE) {
                Glide.with(this).load(bean.getUri()).into(mStoreBusinessLicenceIV);
                mStoreBusinessLicenceBean = bean;
            } else if (requestCode == SELECT_AUTH_STORE_PICTURE_REQUEST_CODE) {
                // Example: starting from [null], a pick gives [null, picture]. If the adapter then
                // counts two items, 2 > MAX_IMAGE_COUNT, so index 0 (the placeholder) is removed,
                // leaving [picture].
                mStoreImageUris.add(bean);
                if (mAdapter.getItemCount() > MAX_IMAGE_COUNT) {
                    mStoreImageUris.remove(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // This item may be null when the placeholder cell was tapped; only the delete branch
            // uses it.
            PictureBean item = mAdapter.getItem(position);
            if (view.getId() == R.id.iv_add) {
                PictureSelector.create(AuthStoreActivity.this, SELECT_AUTH_STORE_PICTURE_REQUEST_CODE)
                        .selectPicture(false);
            } else if (view.getId() == R.id.iv_delete) {
                // After a removal the placeholder is restored. An empty list gets a null appended,
                // and a list whose first entry is a picture gets a null inserted at the front, so
                // the add cell shows again.
                mAdapter.remove(item);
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

}
