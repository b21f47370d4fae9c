/*
 * Checks the splash screen's three-second delay without real waiting. RxJava's computation
 * scheduler is replaced by a TestScheduler, so the timer moves only when the test advances it, and
 * the io scheduler by trampoline, so that work runs at once on the calling thread. Permissions are
 * granted first, so setup does not stop at a permission request. Advancing to 2900 ms starts
 * nothing; at 3000 ms the tick must still pass through the main looper before MainActivity starts
 * and the splash finishes.
 */
package com.telravo.splash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.telravo.AppTest;
import com.telravo.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

public class SplashActivityTest extends AppTest {

    @Test
    public void opensMainActivityAfterThreeSeconds() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler RxJava hands out becomes this clock, so the delay runs only
        // when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The splash shows no action bar.
        assertFalse(splash.getSupportActionBar().isShowing());

        clock.advanceTimeBy(2900, TimeUnit.MILLISECONDS);
        // 100 ms short of three seconds, nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        // the timer's tick is handed to the main thread, which opens the next screen
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Running the main looper delivers the tick, which starts MainActivity and finishes the
        // splash.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
