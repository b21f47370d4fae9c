/*
 * Hosts a ZXing-based QR scanner screen. A fragment opens it for a result, and it hands back the
 * first decoded text and closes. onCreate registers the activity as the scan view's delegate.
 * onStart asks for the camera permission and, only if it is granted, starts the preview and
 * recognition. onStop releases the camera and onDestroy releases the view. The view reports back
 * through onScanQRCodeSuccess, onCameraAmbientBrightnessChanged and onScanQRCodeOpenCameraError.
 */
package com.telravo.qr;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity;
import com.telravo.common.ui.BaseFragment;

/**
 * 二维码扫描界面
 */
public class QRScanActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Extra key under which the scanned text is stored in the result Intent, so callers must read
     * it back with this same key.
     */
    public static final String RESULT_KEY = "qr_result";
    /**
     * Request code the calling fragment should match in onActivityResult to recognise this
     * screen's result.
     */
    public static final int REQUEST_CODE_KEY = 10000;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;

    /**
     * Starts the scanner through the fragment, not the activity, so the result is delivered to
     * that fragment's onActivityResult with REQUEST_CODE_KEY.
     */
    public static void startActivityForResult(BaseFragment targetFragment) {
        Intent intent = new Intent(targetFragment.getContext(), QRScanActivity.class);
        targetFragment.startActivityForResult(intent, REQUEST_CODE_KEY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        // Routes scan results, brightness changes and camera errors from the view to this
        // activity's Delegate methods.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request runs on every onStart, so the camera restarts whenever the screen becomes
        // visible again after onStop closed it. If the user denies, nothing starts and the screen
        // shows no preview.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
                    }
                });
    }

    @Override
    protected void onStop() {
        if (mZXingView != null) {
            mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        }
        super.onStop();
    }

    /**
     * The back area finishes without calling setResult, so the caller gets Android's default
     * canceled result and no RESULT_KEY extra.
     */
    @OnClick(R.id.left_ll)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.left_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mZXingView != null) {
            mZXingView.onDestroy(); // 销毁二维码扫描控件
        }
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration serves as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    /**
     * Acts on the first decoded code: it logs it, shows it in the title and vibrates, then returns
     * it as RESULT_OK under RESULT_KEY and finishes the screen.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i("QRSacnActivity", "result:" + result);
        setTitle("扫描结果为：" + result);
        vibrate();
        mZXingView.startSpot();
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Adds or removes the dark-scene hint on the scan box tip. For example, if the tip is "Scan"
     * and the scene is dark, it becomes "Scan" + hint. When light returns, the text is cut at the
     * hint's index and goes back to "Scan". The contains checks stop repeated dark callbacks from
     * adding the hint twice. Any text after the hint is also cut.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * A camera failure is only logged, and the screen stays open without a preview.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("QRSacnActivity", "打开相机出错");
    }

    /**
     * This layout must contain the zxingview and left_ll ids that the view binding looks up.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_qr_scan;
    }
}
