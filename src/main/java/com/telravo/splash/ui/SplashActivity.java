/*
 * Shows a splash screen that asks for storage and location permissions. Three seconds after
 * creation it opens MainActivity and finishes itself, whatever the user answers. Both Rx
 * subscriptions are kept so that onDestroy can dispose them. Disposing the timer cancels the move
 * to MainActivity if the splash is destroyed first. Back presses are swallowed, so the user cannot
 * leave during the wait.
 */
package com.telravo.splash.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity;
import com.telravo.ui.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    private Disposable mDisposable;
    private Disposable mRxPermissionsDisposable;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideActionBar();
        super.onCreate(savedInstanceState);

        // Each answer is ignored, so this only prompts the user and navigation never waits for it.
        mRxPermissionsDisposable = new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                });

        // The timer emits once after 3 seconds. observeOn on the main thread makes startActivity
        // and finish run on the UI thread.
        mDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRxPermissionsDisposable != null) {
            mRxPermissionsDisposable.dispose();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * The empty body ignores Back, and the timer still completes and moves on.
     */
    @Override
    public void onBackPressed() {
    }

}
