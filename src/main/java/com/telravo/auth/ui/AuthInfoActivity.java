/*
 * Collects the photos for information-department verification: a business licence, a permit
 * licence and one shop photo. It uploads them through QiNiuUploadUtil and passes the returned
 * values to AuthPresenter.authInfo. The two licence slots open PictureSelector with their own
 * request codes. The shop photo lives in a grid whose list uses a null entry as the add tile.
 * Uploaded values are cached by local path, so a retry skips files that already succeeded; on
 * success an AuthEvent is posted and the screen closes.
 */
package com.telravo.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class AuthInfoActivity extends BaseActivity {
    /**
     * Request codes sent to PictureSelector and matched again in onActivityResult to choose which
     * slot gets the picture.
     */
    private static final int SELECT_AUTH_BUSINESS_LICENCE_PICTURE_REQUEST_CODE = 1;
    private static final int SELECT_AUTH_PERMIT_LICENSE_PICTURE_REQUEST_CODE = 2;
    private static final int SELECT_AUTH_COMPANY_IMAGE_REQUEST_CODE = 3;
    /**
     * Allows one shop photo; a new pick replaces the old one and also pushes out the add
     * placeholder.
     */
    private static final int MAX_IMAGE_COUNT = 1;
    @BindView(R.id.iv_business_licence)
    ImageView mBusinessLicenceIV;
    @BindView(R.id.iv_permit_licence)
    ImageView mPermitLicenceIV;
    @BindView(R.id.rlv_company_image)
    RecyclerView mCompanyImageRLV;
    /**
     * Grid list in which null is the add tile. It is changed here and then mAdapter is notified,
     * so it relies on the adapter reading this same list.
     */
    private ArrayList<PictureBean> mStoreImageUris;
    /**
     * Maps a local path to its upload result. It is filled only by successful uploads and kept
     * across submit attempts.
     */
    private HashMap<String, String> mSuccessHashMap;
    private ImageSelectAdapter mAdapter;
    private PictureBean mBusinessLicenceBean;
    private PictureBean mPermitLicenceBean;
    /**
     * Shop picture fixed at submit time and read by startAuth once the upload finishes.
     */
    private PictureBean mCompanyBean;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AuthInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("信息部认证");
        //初始化店铺图片
        mStoreImageUris = new ArrayList<>();
        // A single placeholder makes the grid open with one add tile.
        mStoreImageUris.add(null);
        mAdapter = new ImageSelectAdapter(mStoreImageUris);
        mCompanyImageRLV.setLayoutManager(new GridLayoutManager(this, 3));
        mCompanyImageRLV.setAdapter(mAdapter);
        mCompanyImageRLV.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        mSuccessHashMap = new HashMap<>();
    }

    @OnClick({R.id.iv_business_licence, R.id.iv_permit_licence, R.id.btn_submit})
    public void onClicked(View view) {
        if (view.getId() == R.id.iv_business_licence) {
            PictureSelector.create(this, SELECT_AUTH_BUSINESS_LICENCE_PICTURE_REQUEST_CODE)
                    .selectPicture(false);
        } else if (view.getId() == R.id.iv_permit_licence) {
            PictureSelector.create(this, SELECT_AUTH_PERMIT_LICENSE_PICTURE_REQUEST_CODE)
                    .selectPicture(false);
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }

    /**
     * Copies the list before dropping the first null, so the grid keeps its placeholder.
     */
    private List<PictureBean> getValidImageUris() {
        List<PictureBean> validImages = new ArrayList<>(mStoreImageUris);
        validImages.remove(null);
        return validImages;
    }

    /**
     * Validation stops at the first missing photo with a toast, checking mBusinessLicenceBean,
     * then mPermitLicenceBean, then the shop photo.
     */
    private void submit() {
        if (mBusinessLicenceBean == null) {
            showShortToast("请选择营业执照照片");
            return;
        }
        if (mPermitLicenceBean == null) {
            showShortToast("请选择餐饮服务许可证照片");
            return;
        }
        if (getValidImageUris().size() == 0) {
            showShortToast("请选择店铺照片");
            return;
        }
        mCompanyBean = getValidImageUris().get(0);
        // Only paths not yet in mSuccessHashMap are queued. Example: if the shop photo failed last
        // time, only its path goes into imageList now.
        ArrayList<String> imageList = new ArrayList<>();
        if (mSuccessHashMap.get(mCompanyBean.getPath()) == null) {
            imageList.add(mCompanyBean.getPath());
        }
        if (mSuccessHashMap.get(mBusinessLicenceBean.getPath()) == null) {
            imageList.add(mBusinessLicenceBean.getPath());
        }
        if (mSuccessHashMap.get(mPermitLicenceBean.getPath()) == null) {
            imageList.add(mPermitLicenceBean.getPath());
        }
        QiNiuUploadUtil.uploadFile(imageList, new QiNiuUploadUtil.UploadResultListener() {
            @Override
            public void uploadSuccess(UploadResult result) {
                // Successes are cached before failures are checked, so a retry does not re-upload
                // them.
                mSuccessHashMap.putAll(result.getSuccessHashMap());
                // A single failed file halts with a toast; startAuth runs only when every file
                // succeeded.
                if (result.getFailList().size() != 0) {
                    ToastUtils.showShort("上传失败请重试");
                } else {
                    startAuth();
                }
            }

            @Override
            public void uploadFail(String message) {
                ToastUtils.showShort(message);
            }
        });

    }

    private void startAuth() {
        // Arguments come from the cache in the order business licence, permit licence, shop photo,
        // using the same paths that submit uploaded.
        obtainPresenter(AuthPresenter.class)
                .authInfo(mSuccessHashMap.get(mBusinessLicenceBean.getPath()),
                        mSuccessHashMap.get(mPermitLicenceBean.getPath()),
                        mSuccessHashMap.get(mCompanyBean.getPath()),
                        new HttpResponseListener<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                // AuthEvent goes to the default EventBus before the activity
                                // finishes.
                                EventBus.getDefault().post(new AuthEvent());
                                ToastUtils.showShort("请求成功");
                                finish();
                            }

                            @Override
                            public void onFailed(String errorMessage) {
                                ToastUtils.showShort(errorMessage);
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored. A missing intent or picture_result extra ends handling here, so
        // pictureBean below is never null.
        if (data == null || data.getParcelableExtra("picture_result") == null) {
            return;
        }
        PictureBean pictureBean = data.getParcelableExtra("picture_result");
        if (requestCode == SELECT_AUTH_BUSINESS_LICENCE_PICTURE_REQUEST_CODE) {
            Glide.with(this)
                    .load(pictureBean.getUri())
                    .into(mBusinessLicenceIV);
            mBusinessLicenceBean = pictureBean;
        } else if (requestCode == SELECT_AUTH_PERMIT_LICENSE_PICTURE_REQUEST_CODE) {
            Glide.with(this)
                    .load(pictureBean.getUri())
                    .into(mPermitLicenceIV);
            mPermitLicenceBean = pictureBean;
        } else if (requestCode == SELECT_AUTH_COMPANY_IMAGE_REQUEST_CODE) {
            // Example: [null] becomes [null, pic]; 2 exceeds 1, so index 0 is removed and [pic]
            // remains.
            mStoreImageUris.add(pictureBean);
            //超过数量时移除第一项（添加占位或旧图片）
            if (mAdapter.getItemCount() > MAX_IMAGE_COUNT)
                mStoreImageUris.remove(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The tapped item is captured before the removal below.
            PictureBean item = mAdapter.getItem(position);
            if (view.getId() == R.id.iv_add) {
                PictureSelector.create(AuthInfoActivity.this, SELECT_AUTH_COMPANY_IMAGE_REQUEST_CODE)
                        .selectPicture(false);
            } else if (view.getId() == R.id.iv_delete) {
                // The placeholder is restored after a delete: an empty list becomes [null], and a
                // list that starts with a picture gets null put at the front.
                mAdapter.remove(item);
                if (mAdapter.getItemCount() == 0) {
                    mStoreImageUris.add(null);
                    mAdapter.notifyDataSetChanged();
                } else if (mAdapter.getItem(0) != null) {
                    mStoreImageUris.add(0, null);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_info;
    }
}
