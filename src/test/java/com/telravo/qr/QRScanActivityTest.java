/*
 * Tests of the QR scanner activity driven through Robolectric's camera shadow. The LastCamera
 * shadow, installed by @Config, records the camera the activity opens so the test can push preview
 * frames into it. frame() builds NV21 frames of a chosen brightness, optionally with a QR code
 * drawn in. answerPermissions() answers the activity's last permission request, setting only the
 * camera entry to the given result. One test grants the camera and feeds empty, dark and coded
 * frames; the other denies it and leaves with the back button.
 */
package com.telravo.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Vibrator;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telravo.AppTest;
import com.telravo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

@Config(shadows = QRScanActivityTest.LastCamera.class)
public class QRScanActivityTest extends AppTest {
    /**
     * Preview size of the fake frames; NV21 needs W×H luma bytes followed by W×H/2 chroma bytes,
     * 460800 bytes in all at 640×480.
     */
    private static final int W = 640, H = 480;
    private static final String DARK_TIP = "环境过暗，请打开闪光灯";

    /** Keeps the camera the scanner opens, so the test can feed it preview frames. */
    @Implements(Camera.class)
    public static class LastCamera extends ShadowCamera {
        /**
         * Static so the test can reach the camera opened inside the activity; the denial test sets
         * it back to null first so a camera from another test is not mistaken for one opened
         * there.
         */
        static Camera last;

        @Implementation
        protected static Camera open() {
            // Opens camera 0 through ShadowCamera and keeps the instance before returning it to
            // the activity.
            return last = ShadowCamera.open(0);
        }
    }

    /** An NV21 frame of the given brightness, with a QR code of the text in the middle when text != null. */
    private static byte[] frame(int luminance, String text) throws Exception {
        byte[] data = new byte[W * H * 3 / 2];
        Arrays.fill(data, 0, W * H, (byte) luminance);
        // The chroma half is set to 128, the neutral value, so the frame is plain grey at the
        // given brightness.
        Arrays.fill(data, W * H, data.length, (byte) 128);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (m.get(x, y)) {
                        // Dark modules are written as luminance 0 at offset (170, 90), which
                        // centres the 300×300 code in 640×480: (640 − 300) / 2 = 170 and (480 −
                        // 300) / 2 = 90.
                        data[(y + 90) * W + x + 170] = 0;
                    }
                }
            }
        }
        return data;
    }

    /** Grants the camera when asked and denies the rest, as recent Android does with storage. */
    private ShadowActivity.PermissionsRequest answerPermissions(QRScanActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every other permission in the request is denied; only the camera entries take the result
        // under test.
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        for (int i = 0; i < results.length; i++) {
            if (request.requestedPermissions[i].equals(Manifest.permission.CAMERA)) {
                results[i] = result;
            }
        }
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the application shadow too lets the activity's own later permission
            // check agree with the answer passed below.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        // The recorded request is answered by calling the callback with its own request code and
        // permission list.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idleUntil(() -> true);
        return request;
    }

    @Test
    public void scansCodeVibratesAndReturnsResult() throws Exception {
        QRScanActivity activity = Robolectric.buildActivity(QRScanActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        // A granted camera was opened through LastCamera, so its shadow is available and
        // previewing.
        ShadowCamera camera = shadowOf(LastCamera.last);
        assertTrue(camera.isPreviewing());

        // a frame with no code in it: the scanner keeps scanning
        camera.invokePreviewCallback(frame(230, null));
        assertFalse(activity.isFinishing());
        // in the dark the flashlight tip is added to the scan box
        camera.invokePreviewCallback(frame(20, null));
        assertTrue(activity.mZXingView.getScanBoxView().getTipText().contains(DARK_TIP));

        // A bright frame carrying a code both clears the dark hint and completes the scan.
        camera.invokePreviewCallback(frame(230, "ZX10086"));
        assertFalse(activity.mZXingView.getScanBoxView().getTipText().contains(DARK_TIP));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ZX10086", shadowOf(activity).getResultIntent().getStringExtra(QRScanActivity.RESULT_KEY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCameraStaysClosedAndBackFinishes() {
        // Cleared so that the null check below proves no camera was opened in this test.
        LastCamera.last = null;
        ActivityController<QRScanActivity> controller = Robolectric.buildActivity(QRScanActivity.class).setup();
        QRScanActivity activity = controller.get();
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertNull(LastCamera.last);

        activity.findViewById(R.id.left_ll).performClick();
        assertTrue(activity.isFinishing());
        // Leaving by the back button gives no OK result.
        assertFalse(shadowOf(activity).getResultCode() == Activity.RESULT_OK);
    }
}
