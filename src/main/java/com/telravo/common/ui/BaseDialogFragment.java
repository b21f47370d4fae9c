/*
 * Base dialog class that inflates the subclass's layout, shows it in a Dialog themed with
 * dialogTheme, and binds its views with ButterKnife. The order matters: onCreateView inflates,
 * onActivityCreated binds against that view, and onDestroy unbinds. Subclasses may therefore use
 * bound views only from onActivityCreated on, after calling super.
 */
package com.telravo.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telravo.R;

/**
 * 基础的DialogFragment
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    /**
     * {@link BaseDialogFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}调用
     * 初始化视图，返回布局的ID
     *
     * @return 被{@link BaseDialogFragment}调用的布局的ID
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for no title bar. The dialog itself is built in onCreateDialog with the same theme.
        setStyle(STYLE_NO_TITLE, R.style.dialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getContentLayoutId();
        // Rejects zero or negative ids before inflation, so a missing layout fails with a clear
        // message.
        if (layoutId <= 0) {
            throw new IllegalArgumentException("getContentLayoutId() return layout id is 0");
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUnbinder = ButterKnife.bind(this, getView());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.dialogTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
