/*
 * Binds AuthBankCardActivity's layout. The two text fields are looked up and cast directly, and
 * the two photo ImageViews are bound and also forward clicks to onClicked. The submit button gets
 * only a click listener and no field. unbind clears the four fields and the three listeners, and
 * can run only once.
 */
package com.telravo.auth.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class AuthBankCardActivity_ViewBinding extends BaseActivity_ViewBinding{

    private AuthBankCardActivity target;
    /**
     * Kept so unbind can detach listeners after the activity's fields are cleared; the submit
     * button is held only here.
     */
    private View positivePictureView;
    private View negativePictureView;
    private View submitView;

    public AuthBankCardActivity_ViewBinding(AuthBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthBankCardActivity_ViewBinding(final AuthBankCardActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
        target.mBankNameET = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mBankNameET'", EditText.class);
        target.mBankCardNoET = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'mBankCardNoET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_bank_card_positive, "field 'mBankCardPositiveIV' and method 'onClicked'");
        target.mBankCardPositiveIV = Utils.castView(view, R.id.iv_bank_card_positive, "field 'mBankCardPositiveIV'", ImageView.class);
        positivePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bank_card_negative, "field 'mBankCardNegativeIV' and method 'onClicked'");
        target.mBankCardNegativeIV = Utils.castView(view, R.id.iv_bank_card_negative, "field 'mBankCardNegativeIV'", ImageView.class);
        negativePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Only the click is bound, so the activity has no field for the submit button.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.mBankNameET = null;
        target.mBankCardNoET = null;
        target.mBankCardPositiveIV = null;
        target.mBankCardNegativeIV = null;

        positivePictureView.setOnClickListener(null);
        positivePictureView = null;
        negativePictureView.setOnClickListener(null);
        negativePictureView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The base class bindings are released after this class's own.
        super.unbind();
    }
}
