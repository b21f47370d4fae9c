/*
 * Uploads local files to Qiniu storage. It first fetches an upload token through CommonPresenter,
 * then starts one upload per path with that token and a fresh key, and reports once every upload
 * has completed. The completion handlers share three collections that count results. When their
 * sizes add up to the number of paths, the listener gets uploadSuccess only if every file
 * succeeded, and otherwise a single uploadFail. A null or empty path list and a token failure also
 * end in uploadFail, and a null listener is allowed throughout.
 */
package com.telravo.util;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.telravo.Config;
import com.telravo.common.bean.QiNiuToken;
import com.telravo.common.bean.UploadResult;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.presenter.CommonPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 七牛图片上传类
 */
public class QiNiuUploadUtil {

    /**
     * Callback for the whole batch rather than for each file.
     */
    public interface UploadResultListener {
        void uploadSuccess(UploadResult qiNiuResult);

        void uploadFail(String error);
    }


    public static void uploadFile(String filePath, final UploadResultListener listener) {
        // Wraps a single path in a one-element list so both overloads share the same batch logic.
        ArrayList<String> filePaths = new ArrayList<>(1);
        filePaths.add(filePath);
        uploadFile(filePaths, listener);
    }

    /**
     * 上传文件
     *
     * @param filePaths 图片数组
     * @param listener  结果回调
     */
    public static void uploadFile(final ArrayList<String> filePaths, final UploadResultListener listener) {
        if (filePaths == null || filePaths.size() == 0) {
            if (listener != null) {
                listener.uploadFail("没有需要上传的文件");
            }
            return;
        }
        CommonPresenter commonPresenter = new CommonPresenter();
        commonPresenter.getQiuNiuToken(new HttpResponseListener<QiNiuToken>() {
            @Override
            public void onSuccess(QiNiuToken qiNiuToken) {
                final UploadResult qiNiuResult = new UploadResult();

                final ArrayList<String> successList = new ArrayList<>();
                final HashMap<String, String> successHashMap = new HashMap<>();
                final ArrayList<String> failList = new ArrayList<>();
                // Every upload in the batch uses the one token fetched above, and each gets its
                // own UploadManager pointed at Config.UPLOAD_HOST.
                for (final String filePath : filePaths) {
                    UploadManager uploadManager = new UploadManager(new Configuration.Builder()
                            .zone(new FixedZone(new String[]{Config.UPLOAD_HOST})).useHttps(false).build());
                    uploadManager.put(new File(filePath), getQiNiuKey(), qiNiuToken.getQiniuToken(), //上传
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String filename, ResponseInfo info, JSONObject response) {
                                    // Each result is logged to a file: the key passed back, the
                                    // response info, and the JSON response, which String.valueOf
                                    // turns into "null" when absent.
                                    LogUtils.file(filename);
                                    LogUtils.file(info.toString());
                                    LogUtils.file(String.valueOf(response));
                                    if (info.isOK()) {
                                        successList.add(filename);
                                        // successHashMap links each local path to the key under
                                        // which it was stored, so callers can map files back to
                                        // uploaded names.
                                        successHashMap.put(filePath, filename);
                                    } else {
                                        failList.add(filename);
                                    }

                                    // Completion is judged by counts, not by order: for 3 paths,
                                    // whichever callback brings success plus fail to 3 decides the
                                    // outcome.
                                    if (successList.size() + failList.size() == filePaths.size()) {
                                        // One failure among 3 files (2 + 1) gives uploadFail, and
                                        // the keys that did upload are not reported.
                                        if (successList.size() == filePaths.size()) {
                                            qiNiuResult.setSuccessList(successList);
                                            qiNiuResult.setSuccessHashMap(successHashMap);
                                            qiNiuResult.setFailList(failList);

                                            if (listener != null) {
                                                listener.uploadSuccess(qiNiuResult);
                                            }
                                        } else {
                                            if (listener != null) {
                                                listener.uploadFail("上传失败");
                                            }
                                        }
                                    }
                                }
                            }, null);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (listener != null) {
                    listener.uploadFail(msg);
                }
            }
        });
    }

    /**
     * Shared by every batch and never reset, so each key built in this process gets a different
     * suffix.
     */
    private static int sKeyCount;

    private static String getQiNiuKey() {
        // The key is built from the app version code, the device id, the current milliseconds and
        // a running count, so the keys of one batch differ.
        return "a__" + AppUtils.getAppVersionCode() + "_" + DeviceUtils.getUniqueDeviceId() + "_" + System.currentTimeMillis() + "_" + sKeyCount++;
    }
}
