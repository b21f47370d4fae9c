/*
 * Wires AuthActivity to its layout in ButterKnife's style. The constructor looks up the five
 * status rows in the source view and casts each to AuthStatusTextView in the activity's fields. It
 * then attaches a debouncing listener to each that forwards clicks to AuthActivity.onClicked.
 * unbind reverses this exactly once, clearing the activity's fields and every listener so that
 * neither side keeps the other's views alive.
 */
package com.telravo.auth.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.auth.ui.view.AuthStatusTextView;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding{

    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private AuthActivity target;
    /**
     * The found views are kept here because unbind clears the activity's fields first and still
     * needs these views to remove their listeners.
     */
    private View realNameStatusView;
    private View bankCardStatusView;
    private View driverStatusView;
    private View infoStatusView;
    private View storeStatusView;

    public AuthActivity_ViewBinding(AuthActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and castView throws if the view
        // is not an AuthStatusTextView. The quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_auth_real_name_status, "field 'mAuthRealNameStatusTV' and method 'onClicked'");
        target.mAuthRealNameStatusTV = Utils.castView(view, R.id.tv_auth_real_name_status, "field 'mAuthRealNameStatusTV'", AuthStatusTextView.class);
        realNameStatusView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
        // after the previous one. This stops a quick double tap from running onClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_card_status, "field 'mAuthBankCardStatusTV' and method 'onClicked'");
        target.mAuthBankCardStatusTV = Utils.castView(view, R.id.tv_bank_card_status, "field 'mAuthBankCardStatusTV'", AuthStatusTextView.class);
        bankCardStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_driver_status, "field 'mAuthDriverStatusTV' and method 'onClicked'");
        target.mAuthDriverStatusTV = Utils.castView(view, R.id.tv_driver_status, "field 'mAuthDriverStatusTV'", AuthStatusTextView.class);
        driverStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info_status, "field 'mAuthInfoStatusTV' and method 'onClicked'");
        target.mAuthInfoStatusTV = Utils.castView(view, R.id.tv_info_status, "field 'mAuthInfoStatusTV'", AuthStatusTextView.class);
        infoStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_store_status, "field 'mAuthStoreStatusTV' and method 'onClicked'");
        target.mAuthStoreStatusTV = Utils.castView(view, R.id.tv_store_status, "field 'mAuthStoreStatusTV'", AuthStatusTextView.class);
        storeStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthRealNameStatusTV = null;
        target.mAuthBankCardStatusTV = null;
        target.mAuthDriverStatusTV = null;
        target.mAuthInfoStatusTV = null;
        target.mAuthStoreStatusTV = null;

        realNameStatusView.setOnClickListener(null);
        realNameStatusView = null;
        bankCardStatusView.setOnClickListener(null);
        bankCardStatusView = null;
        driverStatusView.setOnClickListener(null);
        driverStatusView = null;
        infoStatusView.setOnClickListener(null);
        infoStatusView = null;
        storeStatusView.setOnClickListener(null);
        storeStatusView = null;

        // The base class's own bindings are released last, after this class's fields.
        super.unbind();
    }
}
