/*
 * Lets the user pick a point by panning an AMap 2D map: each time camera movement ends, the new
 * centre is stored and reverse-geocoded with the platform Geocoder on an io thread, and the result
 * is copied into an AMap RegeocodeAddress. The confirm button posts a MapPointEvent with that
 * point and address and finishes; until a lookup for the current centre succeeds it only shows a
 * toast. The MapView receives the activity's create, resume, pause, save and destroy calls.
 */
package com.telravo.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity;
import com.telravo.main.event.MapPointEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 地图选点：拖动地图使中心对准位置，逆地理编码得到地址，确定后以MapPointEvent发出并关闭
 */
public class MapActivity extends BaseActivity {

    private MapView mMapView;
    private TextView mAddressTV;
    private Geocoder mGeocoder;
    /**
     * Holds the lookup for the latest centre; a new pan disposes the previous one so an older
     * answer cannot land after a newer request.
     */
    private Disposable mDisposable;
    private LatLng mLatLng;
    /**
     * Non-null only after a lookup for mLatLng succeeded; regeocode clears it first, which blocks
     * confirming a point whose address is still loading or failed.
     */
    private RegeocodeAddress mAddress;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择位置");
        mGeocoder = new Geocoder(this, Locale.CHINA);
        mAddressTV = findViewById(R.id.tv_map_address);
        mMapView = findViewById(R.id.map_view);
        // The MapView is given onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        AMap map = mMapView.getMap();
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // Intermediate camera frames are ignored; only the final position starts a lookup, so
            // a drag costs one request rather than one per frame.
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                regeocode(position.target);
            }
        });
        // With a known location the map opens on it at zoom level 16; otherwise it keeps its
        // default position.
        if (Config.sLocationEvent != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Config.sLocationEvent.getLatitude(),
                    Config.sLocationEvent.getLongitude()), 16));
        }
        findViewById(R.id.btn_map_confirm).setOnClickListener(v -> {
            // mAddress is null while a lookup is pending, after a failed one, or before any camera
            // move has finished.
            if (mAddress == null) {
                showShortToast("请拖动地图选择位置");
                return;
            }
            EventBus.getDefault().post(new MapPointEvent(mLatLng, mAddress));
            finish();
        });
    }

    private void regeocode(LatLng latLng) {
        // The point is recorded before the lookup so it matches mAddress when the answer arrives.
        mLatLng = latLng;
        // Cleared at once so confirm is refused until this point's address is known.
        mAddress = null;
        mAddressTV.setText("正在获取地址…");
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Observable.fromCallable(() -> mGeocoder.getFromLocation(latLng.latitude, latLng.longitude, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegeocoded, e -> onRegeocoded(null));
    }

    private void onRegeocoded(List<Address> addresses) {
        // A first address with no lines (index -1) counts as a failure, since the format address
        // is taken from its first line.
        if (addresses == null || addresses.isEmpty() || addresses.get(0).getMaxAddressLineIndex() < 0) {
            mAddressTV.setText("未能获取该位置的地址");
            return;
        }
        Address a = addresses.get(0);
        // Only the format address, province, city and district are filled; the other
        // RegeocodeAddress fields stay unset.
        mAddress = new RegeocodeAddress();
        mAddress.setFormatAddress(a.getAddressLine(0));
        mAddress.setProvince(a.getAdminArea());
        mAddress.setCity(a.getLocality());
        mAddress.setDistrict(a.getSubLocality());
        mAddressTV.setText(a.getAddressLine(0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // The pending lookup is disposed before the map is destroyed, so a late answer cannot
        // update the address view afterwards.
        mMapView.onDestroy();
    }
}
