/*
 * Numeric password field that watches its own text: the constructor limits input to hidden digits
 * capped at 6 by a LengthFilter and registers the view as its own TextWatcher, and
 * afterTextChanged calls the callback with the text once it reaches 6 characters.
 */
package com.telravo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6位数字支付密码输入框，输满6位时回调；不保存输入状态，每次显示都是空的
 */
public class PayPwdView extends AppCompatEditText implements TextWatcher {

    public interface InputCallBack {
        void onInputFinish(String pwd);
    }

    private InputCallBack mInputCallBack;

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter stops both typing and pasting beyond 6 characters, so a length of 6 is the
        // only completed state.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(this);
        // With state saving off, a restored view starts empty instead of refilling the previous
        // digits.
        setSaveEnabled(false);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        mInputCallBack = inputCallBack;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on each change that leaves exactly 6 characters, so deleting the sixth digit and
        // typing another fires again; the text is not cleared here.
        if (s.length() == 6 && mInputCallBack != null) {
            mInputCallBack.onInputFinish(s.toString());
        }
    }
}
