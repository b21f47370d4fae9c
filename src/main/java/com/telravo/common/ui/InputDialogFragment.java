/*
 * Asks the user for one line of text and returns it, trimmed, to a listener together with an
 * integer tag. show stores the text, title and limit in the arguments and uses the tag, as a
 * string, as the fragment tag. onActivityCreated reads them back once the views are bound.
 * onTextChanged keeps the remaining-count label current, and onClicked parses the tag back to an
 * int when saving.
 */
package com.telravo.common.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telravo.R;

/**
 * 输入Text的Dialog
 */
public class InputDialogFragment extends BaseDialogFragment {
    public interface OnTextInputListener {
        /**
         * 当文本输入结束时调用
         *
         * @param tag     调用{@link InputDialogFragment#show(FragmentActivity, String, String, int, int, OnTextInputListener)}的时候
         *                传入的tag，用于区分输入的区域
         * @param content 输入的文本内容
         */
        void onInputText(int tag, String content);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_input_count)
    TextView tvInputCount;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * The listener is set only through show and is not kept in the arguments. After the fragment
     * is recreated it is therefore null, and saving just closes the dialog.
     */
    private OnTextInputListener mOnTextInputListener;

    /**
     * Used as the limit when the arguments carry no maxTextCount.
     */
    private int mMaxTextCount = 30;

    private void setOnTextInputListener(OnTextInputListener listener) {
        mOnTextInputListener = listener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_input;
    }

    @OnClick({R.id.iv_close, R.id.btn_save})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // 保存
                dismiss();
                if (mOnTextInputListener != null) {
                    // getTag() returns the tag that show stored with String.valueOf, so a tag of 3
                    // travels as "3" and comes back as 3. The dialog is dismissed before the
                    // listener runs.
                    mOnTextInputListener.onInputText(Integer.valueOf(getTag()), etInput.getText().toString().trim());
                }
                break;
            case R.id.iv_close:
                // 取消
                dismiss();
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        String title = args.getString("title", "");
        String text = args.getString("text", "");
        // show always puts maxTextCount, so this default applies only when the arguments come from
        // somewhere else.
        mMaxTextCount = args.getInt("maxTextCount", mMaxTextCount);

        tvTitle.setText(title);
        tvTitle.setHint("请输入" + title);
        // The passed text is shown as a hint, not as editable content, so the field starts empty.
        etInput.setHint(text);
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxTextCount)});
    }

    @OnTextChanged(R.id.et_input)
    void onTextChanged(CharSequence s) {
        // For example, a limit of 30 with 12 characters typed shows 18 remaining.
        int remainCount = mMaxTextCount - s.length();
        tvInputCount.setText("还可以输入" + remainCount + "字");
    }

    public static void show(FragmentActivity activity,
                            String text,
                            String title,
                            int maxTextCount,
                            int tag,
                            OnTextInputListener listener) {
        InputDialogFragment dialogFragment = new InputDialogFragment();
        dialogFragment.setOnTextInputListener(listener);
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putInt("maxTextCount", maxTextCount);
        args.putString("title", title);
        dialogFragment.setArguments(args);
        dialogFragment.show(activity.getSupportFragmentManager(), String.valueOf(tag));
    }
}
