/*
 * Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core): the scanner view. It runs the
 * device's back camera into a preview surface, checks each preview frame's brightness and, while
 * spotting, hands the frame to the subclass to decode; it tells the Delegate. Only the members the
 * app calls.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {
    private static final int DARK_LUMINANCE = 60;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final SurfaceView mSurfaceView;
    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private Camera mCamera;
    private boolean mSpotting;
    private boolean mDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes one NV21 frame; null when it holds no code. */
    protected abstract String processData(byte[] data, int width, int height);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /**
     * This only sets the flag. BGAQRCode's startSpot also opens the camera and its preview when
     * needed, so here startCamera must be called first or no frame ever arrives.
     */
    public void startSpot() {
        mSpotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    public void stopCamera() {
        mSpotting = false;
        mScanBoxView.setVisibility(View.GONE);
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        long sum = 0;
        int count = 0;
        for (int i = 0; i < pixels && i < data.length; i += 10) {
            sum += data[i] & 0xFF;
            count++;
        }
        boolean dark = count > 0 && sum / count < DARK_LUMINANCE;
        if (dark != mDark && mDelegate != null) {
            mDark = dark;
            mDelegate.onCameraAmbientBrightnessChanged(dark);
        }
        if (!mSpotting || mDelegate == null) {
            return;
        }
        // Decoding runs here inside the preview callback, whereas BGAQRCode hands the frame to a
        // background task. A slow processData therefore delays the next frame.
        String result = processData(data, size.width, size.height);
        if (result != null) {
            mSpotting = false;
            mDelegate.onScanQRCodeSuccess(result);
        }
    }
}
