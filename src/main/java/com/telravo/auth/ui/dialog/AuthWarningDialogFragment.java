/*
 * Shows a dialog saying verification is needed, with one button to cancel and one to open
 * AuthActivity.
 */
package com.telravo.auth.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.telravo.R;
import com.telravo.auth.ui.AuthActivity;
import com.telravo.common.ui.BaseDialogFragment;

public class AuthWarningDialogFragment extends BaseDialogFragment {

  /**
   * Each call creates a new instance, tags it with the class's simple name and returns it.
   */
  public static AuthWarningDialogFragment show(FragmentManager fragmentManager) {

    AuthWarningDialogFragment dialogFragment = new AuthWarningDialogFragment();
    dialogFragment.show(fragmentManager, AuthWarningDialogFragment.class.getSimpleName());
    return dialogFragment;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.dialog_auth_warning;
  }

  @OnClick({ R.id.btn_cancel, R.id.btn_go_auth })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        dismiss();
        break;
      case R.id.btn_go_auth:
        // The context is read before dismiss(), while the fragment is still attached.
        AuthActivity.startActivity(getContext());
        dismiss();
        break;
      default:
        break;
    }
  }
}
