/*
 * Stand-in for the PictureSelector library (com.wildma.pictureselector): opens PictureSelectActivity
 * for the caller's request code; the picked picture comes back as a PictureBean under
 * PICTURE_RESULT. Only the members the app calls.
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * @param cropEnabled 是否裁剪（不裁剪时返回原图）
     */
    public void selectPicture(boolean cropEnabled) {
        mActivity.startActivityForResult(new Intent(mActivity, PictureSelectActivity.class), mRequestCode);
    }
}
