package com.telravo.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.LogUtils;
import com.today.step.lib.TodayStepDBHelper;
import com.today.step.lib.TodayStepData;
import com.telravo.Config;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.sports.presenter.SportPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 功能：上传worker
 * */
public class UploadWorker extends Worker {
    public UploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns success once an upload has been started, not when it finishes: the request completes
     * through a callback after doWork returns, so an upload failure is only logged and never makes
     * WorkManager retry.
     */
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        if(Config.sLocationEvent!=null){
            LogUtils.file("周期任务  doWork  sLocationEvent!=null "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            String longitude;
            String latitude;
            longitude=""+Config.sLocationEvent.getLongitude();
            latitude=""+Config.sLocationEvent.getLatitude();
            String currentDate =new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<TodayStepData> dataList = TodayStepDBHelper.factory(getApplicationContext()).getStepListByDate(currentDate);
            if(dataList!=null && dataList.size() > 0){
                // The last row stored for today is taken as the current step count.
                TodayStepData data = dataList.get(dataList.size() - 1);
                if(data!=null && data.getStep() > 0){
                    uploadHanshui(longitude,latitude,data.getStep());
                }else{
                    // Step count is reported as 0 when today's last row is null or holds no
                    // positive count, so a location is still sent.
                    uploadHanshui(longitude,latitude,0);
                }
            }else{
                // With no step rows for today, the location is still uploaded with a count of 0.
                uploadHanshui(longitude,latitude,0);
            }
            return ListenableWorker.Result.success();
        }else{
            LogUtils.file("周期任务  doWork  sLocationEvent==null "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // Without a location event nothing is uploaded and the run ends as failure.
            return ListenableWorker.Result.failure();
        }
    }

    private void uploadHanshui(String longitude,String latitude,long stepCount){
        SportPresenter presenter=new SportPresenter();
        presenter.uploadStepCount(longitude, latitude,stepCount, new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                LogUtils.file("周期任务  doWork  上传成功 "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.file("周期任务  doWork  上传失败 "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }
        });

    }
}
