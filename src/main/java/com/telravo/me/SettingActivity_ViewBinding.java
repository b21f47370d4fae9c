/*
 * Attaches a click listener to each of six views in SettingActivity's layout, and every listener
 * calls onViewClicked, which tells them apart by id. No field on the activity is set. The binding
 * keeps each view only so unbind can take its listener off again. Lookups are required, so a
 * missing id throws during construction. unbind may run only once, and the base binding is cleared
 * last.
 */
package com.telravo.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SettingActivity target;

    /**
     * One reference per bound view, held only until unbind.
     */
    private View tvClearCacheView;
    private View tvPrivacyView;
    private View tvAppSettingView;
    private View tvAccountSafeView;
    private View tvAboutUsView;
    private View btnLogoutView;

    /**
     * Uses the decor view as the root, so the layout must already be set when this runs.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);
        this.target = target;

        View view2 = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
        tvClearCacheView = view2;
        // Each listener is a DebouncingOnClickListener, so quick repeat taps on any of the six
        // views run onViewClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        tvPrivacyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_app_setting, "method 'onViewClicked'");
        tvAppSettingView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_account_safe, "method 'onViewClicked'");
        tvAccountSafeView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
        tvAboutUsView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        btnLogoutView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its reference is dropped, so no view keeps calling into
        // the activity.
        tvClearCacheView.setOnClickListener(null);
        tvClearCacheView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        tvAppSettingView.setOnClickListener(null);
        tvAppSettingView = null;
        tvAccountSafeView.setOnClickListener(null);
        tvAccountSafeView = null;
        tvAboutUsView.setOnClickListener(null);
        tvAboutUsView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;

        super.unbind();
    }
}
