/*
 * Collects the three photos needed for driver verification: a driver licence, a vehicle licence
 * and one transport permit. It uploads them through QiNiuUploadUtil and passes the returned upload
 * values to AuthPresenter.authDriver. Each photo slot opens PictureSelector with its own request
 * code, and onActivityResult sends the returned PictureBean back to that slot. The permit slot is
 * a grid RecyclerView whose list uses a null entry as the add tile. Upload results are cached by
 * local path in mSuccessHashMap, so a retry uploads only what is still missing; on success an
 * AuthEvent is posted and the screen closes.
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

public class AuthDriverActivity extends BaseActivity {
    /**
     * Request codes passed to PictureSelector and matched again in onActivityResult; they only
     * have to differ from one another within this activity.
     */
    private static final int SELECT_AUTH_DRIVER_LICENCE_PICTURE_REQUEST_CODE = 1;
    private static final int SELECT_AUTH_DRIVING_LICENSE_PICTURE_REQUEST_CODE = 2;
    private static final int SELECT_AUTH_TRANSPORT_LICENSE_REQUEST_CODE = 3;
    /**
     * Cap on permit photos; with 1, picking a new permit photo replaces the old one and also
     * pushes out the add placeholder.
     */
    private static final int MAX_IMAGE_COUNT = 1;
    @BindView(R.id.iv_driver_licence)
    ImageView mDriverLicenceIV;
    @BindView(R.id.iv_driving_licence)
    ImageView mDrivingLicenceIV;
    @BindView(R.id.rlv_driver_image)
    RecyclerView mDriverImageRLV;
    /**
     * Backing list for the permit grid, where a null entry stands for the add tile. The code
     * changes this list and then notifies mAdapter, so it relies on the adapter reading this same
     * list.
     */
    private ArrayList<PictureBean> mTransportImageUris;

    /**
     * Maps a local picture path to the value the upload returned for it. It is filled only from
     * successful uploads and never cleared, so it carries over between submit attempts.
     */
    private HashMap<String, String> mSuccessHashMap;
    private ImageSelectAdapter mAdapter;
    private PictureBean mDriverLicenceBean;
    private PictureBean mDrivingLicenceBean;
    /**
     * Permit picture fixed at submit time; startAuth reads it, so submit must set it before the
     * upload callback can run.
     */
    private PictureBean mTransportBean;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AuthDriverActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("驾驶员认证");
        mSuccessHashMap = new HashMap<>();
        //初始化资质认证图片
        mTransportImageUris = new ArrayList<>();
        // Starting with only the placeholder makes the grid show a single add tile.
        mTransportImageUris.add(null);
        mAdapter = new ImageSelectAdapter(mTransportImageUris);
        mDriverImageRLV.setLayoutManager(new GridLayoutManager(this, 3));
        mDriverImageRLV.setAdapter(mAdapter);
        mDriverImageRLV.setNestedScrollingEnabled(false);
        // Taps on the add and delete buttons inside grid items go to mOnItemChildClickListener.
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
    }

    @OnClick({R.id.iv_driver_licence, R.id.iv_driving_licence, R.id.btn_submit})
    public void onClicked(View view) {
        if (view.getId() == R.id.iv_driver_licence) {
            PictureSelector.create(this, SELECT_AUTH_DRIVER_LICENCE_PICTURE_REQUEST_CODE)
                    .selectPicture(false);
        } else if (view.getId() == R.id.iv_driving_licence) {
            PictureSelector.create(this, SELECT_AUTH_DRIVING_LICENSE_PICTURE_REQUEST_CODE)
                    .selectPicture(false);
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }

    /**
     * Works on a copy so that removing the placeholder does not change the grid; remove(null)
     * drops only the first null, and the placeholder handling below keeps at most one null in the
     * list.
     */
    private List<PictureBean> getValidTransportImageUris() {
        List<PictureBean> validImages = new ArrayList<>(mTransportImageUris);
        validImages.remove(null);
        return validImages;
    }


    /**
     * Checks run in order (driver licence, vehicle licence, permit) and stop at the first missing
     * photo with a toast.
     */
    private void submit() {
        if (mDriverLicenceBean == null) {
            showShortToast("请选择驾驶证照片");
            return;
        }
        if (mDrivingLicenceBean == null) {
            showShortToast("请选择行驶证照片");
            return;
        }
        if (getValidTransportImageUris().size() == 0) {
            showShortToast("请选择运输许可证照片");
            return;
        }
        // Only the first real permit picture is sent; with MAX_IMAGE_COUNT at 1 there is never
        // more than one.
        mTransportBean = getValidTransportImageUris().get(0);
        // Paths already in mSuccessHashMap are skipped. Example: the first attempt uploads three
        // paths and one fails, so two are cached; the next submit puts only the failed path in
        // imageList.
        ArrayList<String> imageList = new ArrayList<>();
        if (mSuccessHashMap.get(mTransportBean.getPath()) == null) {
            imageList.add(mTransportBean.getPath());
        }
        if (mSuccessHashMap.get(mDriverLicenceBean.getPath()) == null) {
            imageList.add(mDriverLicenceBean.getPath());
        }
        if (mSuccessHashMap.get(mDrivingLicenceBean.getPath()) == null) {
            imageList.add(mDrivingLicenceBean.getPath());
        }
        QiNiuUploadUtil.uploadFile(imageList, new QiNiuUploadUtil.UploadResultListener() {
            @Override
            public void uploadSuccess(UploadResult result) {
                // Successes are cached before failures are checked, so a retry skips them even
                // when this attempt stops.
                mSuccessHashMap.putAll(result.getSuccessHashMap());
                // Any failed file halts the flow with a toast, and the user has to tap submit
                // again; startAuth runs only when every file succeeded.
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

    /**
     * Looks up the upload values by the same paths that submit used, in the order driver licence,
     * vehicle licence, permit.
     */
    private void startAuth() {
        obtainPresenter(AuthPresenter.class)
                .authDriver(mSuccessHashMap.get(mDriverLicenceBean.getPath()),
                        mSuccessHashMap.get(mDrivingLicenceBean.getPath()),
                        mSuccessHashMap.get(mTransportBean.getPath()),
                        new HttpResponseListener<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                // Posts AuthEvent on the default EventBus before the toast and
                                // finish, so subscribers hear of the submission.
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
        // resultCode is not checked. A result is ignored only when the intent or its
        // picture_result extra is missing, and this check also guarantees that pictureBean below
        // is non-null.
        if (data == null || data.getParcelableExtra("picture_result") == null) {
            return;
        }
        PictureBean pictureBean = data.getParcelableExtra("picture_result");
        // The request code picks the slot. The image view shows the URI through Glide, and the
        // bean is kept so that submit can later read its path.
        if (requestCode == SELECT_AUTH_DRIVER_LICENCE_PICTURE_REQUEST_CODE) {
            Glide.with(this)
                    .load(pictureBean.getUri())
                    .into(mDriverLicenceIV);
            mDriverLicenceBean = pictureBean;
        } else if (requestCode == SELECT_AUTH_DRIVING_LICENSE_PICTURE_REQUEST_CODE) {
            Glide.with(this)
                    .load(pictureBean.getUri())
                    .into(mDrivingLicenceIV);
            mDrivingLicenceBean = pictureBean;
        } else if (requestCode == SELECT_AUTH_TRANSPORT_LICENSE_REQUEST_CODE) {
            // Example: [null] becomes [null, pic]; the count of 2 exceeds 1, so index 0 is
            // removed, leaving [pic]. Picking again gives [pic, pic2] and then [pic2].
            mTransportImageUris.add(pictureBean);
            //超过数量时移除第一项（添加占位或旧图片）
            if (mAdapter.getItemCount() > MAX_IMAGE_COUNT)
                mTransportImageUris.remove(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The item is read before anything is removed, so it names the tapped entry.
            PictureBean item = mAdapter.getItem(position);
            if (view.getId() == R.id.iv_add) {
                PictureSelector.create(AuthDriverActivity.this, SELECT_AUTH_TRANSPORT_LICENSE_REQUEST_CODE)
                        .selectPicture(false);
            } else if (view.getId() == R.id.iv_delete) {
                // After the removal the placeholder comes back: an empty list gets [null], and if
                // the first entry is a picture a null is put at the front. Example: deleting from
                // [pic] leaves [], which becomes [null].
                mAdapter.remove(item);
                if (mAdapter.getItemCount() == 0) {
                    mTransportImageUris.add(null);
                    mAdapter.notifyDataSetChanged();
                } else if (mAdapter.getItem(0) != null) {
                    mTransportImageUris.add(0, null);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_driver;
    }
}
