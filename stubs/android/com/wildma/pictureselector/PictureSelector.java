/*
 * Stand-in for the PictureSelector library (com.wildma.pictureselector): opens PictureSelectActivity
 * for the caller's request code; the picked picture comes back as a PictureBean under
 * PICTURE_RESULT. Only the members the app calls.
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    static final String PICTURE_RESULT = "picture_result";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** The app passes cropEnabled false: the picture comes back as picked, uncropped. */
    public void selectPicture(boolean cropEnabled) {
        mActivity.startActivityForResult(new Intent(mActivity, PictureSelectActivity.class), mRequestCode);
    }
}
