/*
 * Runs the app from SplashActivity with granted permissions, a GPS location and a geocoder shadow,
 * then logs in with the SMS code that SERVER issued and visits every bottom tab. The RxJava
 * computation scheduler is swapped for a TestScheduler so that the splash's wait is advanced by
 * hand. Later a new GPS location must reach the open tab and Config.sLocationEvent. The request
 * log is then checked for tokens.
 */
package com.telravo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telravo.Config;
import com.telravo.R;
import com.telravo.auth.ui.LoginActivity;
import com.telravo.logistics.ui.GoodsDetailActivity;
import com.telravo.splash.ui.SplashActivity;
import com.telravo.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The whole app from its launcher: located, logged in with an SMS code, each tab opened once. */
@org.robolectric.annotation.Config(shadows = AppStartTest.NamedPlace.class, qualifiers = "w360dp-h2400dp")
public class AppStartTest extends HomeTestBase {

    /** The platform's geocoder names the place (Robolectric's answers nothing unless told per instance). */
    @Implements(Geocoder.class)
    public static class NamedPlace {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("重庆市");
            a.setLocality("重庆市");
            a.setSubLocality("渝北区");
            a.setAddressLine(0, "重庆市渝北区空港大道8号");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void fromSplashLocatedLoggedInThroughEachTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Storage and both location permissions are granted up front so that the app's permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(106.57);
        here.setLatitude(29.55);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The first location comes from the last known GPS position: longitude 106.57, latitude
        // 29.55.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        TestScheduler clock = new TestScheduler();
        // Every use of the computation scheduler now runs on this clock, which only moves when the
        // test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds on the clock let the splash's timed step run, after which the splash has
        // started the next screen.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        ActivityController<MainActivity> first = launch(shadowOf(splash).getNextStartedActivity());
        MainActivity home = first.get();
        // The location arrives asynchronously, and the event carries the coordinates and the
        // geocoder's names, with the address line used as the address.
        idleUntil(() -> Config.sLocationEvent != null);
        assertEquals(106.57, Config.sLocationEvent.getLongitude(), 1e-9);
        assertEquals(29.55, Config.sLocationEvent.getLatitude(), 1e-9);
        assertEquals("重庆市/重庆市/渝北区/重庆市渝北区空港大道8号", Config.sLocationEvent.getProvince() + "/"
                + Config.sLocationEvent.getCity() + "/" + Config.sLocationEvent.getDistrict() + "/" + Config.sLocationEvent.getAddress());

        click(home, R.id.use_center);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((TextView) login.findViewById(R.id.phone_num)).setText("13800000001");
        click(login, R.id.get_sms_code);
        // The code is read back from SERVER only after the request for it has gone out.
        idleUntil(() -> SERVER.smsCode("13800000001", 1) != null);
        ((TextView) login.findViewById(R.id.sms_code)).setText(SERVER.smsCode("13800000001", 1));
        ((CheckBox) login.findViewById(R.id.agree_agreement_ck)).setChecked(true);
        click(login, R.id.login);
        idleUntil(login::isFinishing);
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The login screen returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // the platform closes the MainActivity under it and starts a new one
        first.pause().stop().destroy();
        MainActivity main = launch(back).get();

        // each tab once: what it shows comes from the stand-in, for this user and place
        selectTab(main, R.id.navigation_logistics);
        idleUntil(() -> texts(tab(main).getView()).contains("成都到重庆整车建材"));
        selectTab(main, R.id.navigation_cities);
        // The cities tab shows the 重庆 label from the first location together with its newest
        // listing.
        idleUntil(() -> texts(tab(main).getView()).containsAll(Arrays.asList("重庆", "锦江区两室一厅出租")));
        selectTab(main, R.id.navigation_store);
        idleUntil(() -> texts(tab(main).getView()).contains("重庆"));
        // the device moves on: the open tab hears of it
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLongitude(104.07);
        there.setLatitude(30.66);
        there.setTime(System.currentTimeMillis() + 3600_000);
        // A location with new coordinates is pushed while the store tab is open, and the tab's
        // label must change to 成都 while the event takes the new longitude.
        shadowOf(lm).simulateLocation(there);
        idleUntil(() -> texts(tab(main).getView()).contains("成都"));
        assertEquals(104.07, Config.sLocationEvent.getLongitude(), 1e-9);
        selectTab(main, R.id.navigation_sports);
        idleUntil(() -> texts(tab(main).getView()).contains("8600"));
        selectTab(main, R.id.navigation_home);
        idleUntil(() -> adapter(main) != null && !adapter(main).getData().isEmpty());
        // Now that the user is logged in, a freight row opens GoodsDetailActivity instead of the
        // login screen.
        row(main, firstFreight(main)).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), started(main));
        // the requests are logged without their parameters, the token among them
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("---拦截器");
        // The log must also be non-empty, so an interceptor that logs nothing does not pass.
        assertTrue(!logged.isEmpty() && logged.stream().noneMatch(item -> item.msg.contains("token=")));
    }
}
