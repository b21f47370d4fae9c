/*
 * Stand-in for the TodayStepCounter library (com.today.step.lib): the step service. It counts the
 * platform's step-counter sensor (steps since the device started) into today's steps, stores each
 * new count in TodayStepDBHelper's table and answers today's steps to the bound app.
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.util.List;

public class TodayStepService extends Service implements SensorEventListener {
    private TodayStepDBHelper mDb;
    /** The sensor's value that today's count starts from, and the day it belongs to. */
    private float mBase;
    private String mDate;
    private long mStep = -1;

    private final ISportStepInterface.Stub mBinder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return (int) todayStep();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mDb = TodayStepDBHelper.factory(this);
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float total = event.values[0];
        String today = TodayStepDBHelper.today();
        // a new day, the first reading, or the counter started again with the device
        if (!today.equals(mDate) || total < mBase) {
            mDate = today;
            mStep = todayStep();
            mBase = total - mStep;
        }
        long step = (long) (total - mBase);
        if (step != mStep) {
            mStep = step;
            mDb.insert(today, System.currentTimeMillis(), step);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private long todayStep() {
        List<TodayStepData> list = mDb.getStepListByDate(TodayStepDBHelper.today());
        return list.isEmpty() ? 0 : list.get(list.size() - 1).getStep();
    }
}
