/*
 * A non-cancelable DialogFragment with a transparent style that inflates a progress layout. It is
 * created through two static helpers, each of which returns a new instance even when no manager is
 * usable, so callers can hold the result and dismiss it later.
 */
package com.telravo.common.http;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telravo.R;

public class LoadingDialogFragment
        extends DialogFragment {

    public final static String TAG = LoadingDialogFragment.class.getSimpleName();

    private ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressBar = view.findViewById(R.id.loading_progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built; setCancelable(false) stops back
        // presses and outside taps from closing it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Loading_Transparent);
        setCancelable(false);
    }

    public static LoadingDialogFragment show(FragmentManager manager) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        // A null or destroyed manager skips showing, and a show() failure, such as after state is
        // saved, is logged instead of crashing.
        if (manager != null && !manager.isDestroyed()) {
            try {
                fragment.show(manager, TAG);
            } catch (Exception e) {
                Log.w(TAG, e + "");
            }
        }
        return fragment;
    }

    public static LoadingDialogFragment showByAllowingStateLoss(FragmentManager manager) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        if (manager != null && !manager.isDestroyed()) {
            // Commits the add with state loss allowed, so it works after onSaveInstanceState,
            // where show() would throw.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(fragment, TAG);
            transaction.commitAllowingStateLoss();
        }
        return fragment;
    }
}
