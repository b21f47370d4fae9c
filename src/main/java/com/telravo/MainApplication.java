/*
 * Sets up process-wide state when the app starts: it keeps itself as a static instance,
 * initializes the utility, key-value storage and pull-to-refresh libraries, restores the logged-in
 * user, asks the server for system config and schedules the periodic upload job. The three config
 * beans stay null until the config request succeeds, so callers of the getters must handle null.
 */
package com.telravo;

import android.app.Application;
import android.text.TextUtils;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.auth.bean.UserBean;
import com.telravo.common.bean.IndexBean;
import com.telravo.common.bean.InitSysConfig;
import com.telravo.common.bean.ShangjiaBean;
import com.telravo.common.bean.WuliuBean;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.presenter.CommonPresenter;
import com.telravo.util.SpUtil;
import com.telravo.work.UploadWorker;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

public class MainApplication extends Application {
    /**
     * Set at the start of onCreate; getInstance returns null before the Application object has
     * been created.
     */
    private static MainApplication sInstance;

    private IndexBean mIndexBean;
    private WuliuBean mWuliuBean;
    private ShangjiaBean mShangjia;

    public static MainApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        MMKV.initialize(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // 已登录时恢复当前用户
        if (!TextUtils.isEmpty(SpUtil.getToken())) {
            // Gson returns null for a null JSON string, so a saved token without saved user JSON
            // leaves sUserBean null.
            Config.sUserBean = new Gson().fromJson(SpUtil.getUserBeanJson(), UserBean.class);
        }
        // 加载系统配置
        new CommonPresenter().getSysConfig(new HttpResponseListener<InitSysConfig>() {
            @Override
            public void onSuccess(InitSysConfig config) {
                // Runs asynchronously after onCreate has returned; a failed request leaves all
                // three fields null for the life of the process.
                mIndexBean = config.getIndex();
                mWuliuBean = config.getWuliu();
                mShangjia = config.getShangjia();
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        // 每15分钟上传一次今日步数和位置（首次在15分钟后）
        WorkManager.initialize(this, new Configuration.Builder().build());
        // KEEP leaves an already scheduled "upload" job untouched, so each app start does not
        // restart its 15-minute cycle; 15 minutes is also the shortest period WorkManager allows.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("upload", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(UploadWorker.class, 15, TimeUnit.MINUTES)
                        .setInitialDelay(15, TimeUnit.MINUTES).build());
    }

    public IndexBean getIndexBean() {
        return mIndexBean;
    }

    public WuliuBean getWuliuBean() {
        return mWuliuBean;
    }

    public ShangjiaBean getShangjia() {
        return mShangjia;
    }
}
