/*
 * Drives the step upload from the sensor to the test server under Robolectric. It first checks
 * that the app's start left one enqueued unique work named "upload", tagged with UploadWorker's
 * class name. It then feeds simulated step-counter readings into TodayStepService and logs a phone
 * in. Finally it runs UploadWorker directly twice. The first run has no location in
 * Config.sLocationEvent and must fail, leaving the server's count for today unchanged. The second
 * runs after a location is set and must succeed, after which the day's count and the coordinates
 * on the server are checked.
 */
package com.telravo.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;
import com.telravo.AppTest;
import com.telravo.Config;
import com.telravo.main.event.LocationEvent;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UploadWorkerTest extends AppTest {
    private static final String PHONE = "13800000004";

    @Test
    public void stepServiceCountsAndTheWorkerUploadsTodaysCountWithTheLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start enqueued the periodic upload
        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload").get();
        assertEquals(1, works.size());
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());
        assertTrue(works.get(0).getTags().contains(UploadWorker.class.getName()));

        // the phone's step counter (steps since the device started) feeds the step service
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        TodayStepManager.startTodayStepService(app);
        // startTodayStepService only records a started-service intent under Robolectric. The
        // service is therefore built from that intent and created and started by hand, so it is
        // running when the readings below are sent.
        Robolectric.buildService(TodayStepService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The counter gives cumulative totals since boot. The 437 the server is expected to hold
        // later is 52437 less the first reading, 52000.
        for (float total : new float[]{52000, 52100, 52437}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
        }
        login(PHONE);

        // no location yet: the run fails and sends nothing
        assertEquals(ListenableWorker.Result.failure(), newWorker(app).doWork());
        // Days in stepDays are keyed by the local date in yyyy-MM-dd form, so the lookup uses this
        // machine's today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // After the failed run the server must still hold 3000 for today, not the 437 counted.
        assertEquals(3000, SERVER.user(PHONE).getAsJsonObject("stepDays").get(today).getAsInt());

        // sLocationEvent is a static field, so this location stays set for the rest of the JVM.
        // The next doWork is run only after it is in place.
        Config.sLocationEvent = new LocationEvent(106.58, 29.56, "重庆市", "重庆市", "渝中区", "解放碑");
        assertEquals(ListenableWorker.Result.success(), newWorker(app).doWork());
        // doWork returns before the upload reaches the server, so the test waits until the day's
        // count has become 437.
        idleUntil(() -> SERVER.user(PHONE).getAsJsonObject("stepDays").get(today).getAsInt() == 437);
        JsonObject user = SERVER.user(PHONE);
        // The tolerance of 1e-9 only absorbs floating-point rounding of the coordinates set above.
        assertEquals(106.58, user.get("lon").getAsDouble(), 1e-9);
        assertEquals(29.56, user.get("lat").getAsDouble(), 1e-9);
    }

    /**
     * Builds the worker directly rather than through WorkManager, so doWork runs on the test
     * thread. Data.EMPTY and the empty tag list give it no input, and Runnable::run makes its
     * background executor run tasks inline.
     */
    private static UploadWorker newWorker(Context context) {
        return new UploadWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null));
    }
}
