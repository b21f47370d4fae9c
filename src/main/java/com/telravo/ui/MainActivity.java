/*
 * Hosts the bottom navigation bound to the nav host and, on creation, locates the device: it picks
 * the best enabled provider, delivers the last known fix if there is one, then subscribes to
 * updates. Each fix is reverse-geocoded on an io thread, and the result, or an empty address on
 * failure, becomes a LocationEvent that is stored in Config.sLocationEvent and posted on the
 * default EventBus. mDisposable holds the one pending lookup; it is disposed when a newer fix
 * arrives and in onDestroy, which also removes the location subscription.
 */
package com.telravo.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity;
import com.telravo.main.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 主页：底部导航的五个标签页，并负责定位
 */
public class MainActivity extends BaseActivity implements LocationListener {
    private static final String TAG = MainActivity.class.getSimpleName();

    private LocationManager mLocationManager;
    /**
     * Only the newest geocode lookup is held; disposing the older one keeps a stale address from
     * being posted after a newer one.
     */
    private Disposable mDisposable;

    /**
     * 关闭已有主页之上的页面并重建主页(各标签页按新的登录状态加载)，不会再叠加一个
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navView, controller);
        locate();
    }

    private void locate() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // With enabledOnly true, only providers that are switched on count; if none is, this
            // returns null and locate gives up without subscribing, so no event is posted while
            // this activity lives.
            String provider = mLocationManager.getBestProvider(new Criteria(), true);
            if (provider == null) {
                return;
            }
            // Delivering the cached fix right away gives listeners a location before the first
            // update arrives.
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationChanged(last);
            }
            // Updates are requested no more often than about every 600000 ms (10 * 60 * 1000) and
            // after a move of at least 500 metres.
            mLocationManager.requestLocationUpdates(provider, 10 * 60 * 1000, 500, this);
        } catch (SecurityException e) {
            Log.w(TAG, "no location permission");
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Copied into locals so the lambdas below capture plain values rather than the Location
        // object.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Geocoder.getFromLocation blocks and may use the network, so it runs on the io scheduler
        // and the answer returns on the main thread; at most one address is asked for.
        mDisposable = Observable.fromCallable(() -> new Geocoder(this, Locale.CHINA).getFromLocation(latitude, longitude, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> onLocated(longitude, latitude, addresses),
                        e -> onLocated(longitude, latitude, null));
    }

    private void onLocated(double longitude, double latitude, List<Address> addresses) {
        // An empty or failed lookup falls back to a blank Address, so the event still carries the
        // coordinates; after a geocoder error, province, city, district and line are all empty
        // strings.
        Address a = addresses == null || addresses.isEmpty() ? new Address(Locale.CHINA) : addresses.get(0);
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        Config.sLocationEvent = new LocationEvent(longitude, latitude, nonNull(a.getAdminArea()),
                nonNull(a.getLocality()), nonNull(a.getSubLocality()), nonNull(line));
        // Stored before posting, so a screen created later can still read the latest location from
        // Config.
        EventBus.getDefault().post(Config.sLocationEvent);
    }

    /**
     * Turns missing address parts into empty strings so LocationEvent never receives null text.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and any pending lookup so neither calls back into the destroyed
        // activity.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
