/*
 * A text view that shows a verification status through its label, text color and background, and
 * forwards clicks to the caller's listener only when the status lets the user start verification.
 * It installs its own gate listener on the superclass and overrides setOnClickListener to store
 * the caller's listener instead, so outside code cannot bypass the gate.
 */
package com.telravo.auth.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.telravo.R;

// Auth status: 0 = not verified, 1 = verified, 2 = under review, 3 = verification failed
public class AuthStatusTextView extends AppCompatTextView {
  private OnClickListener mOnClickListener;
  /**
   * Starts at 1, so a view that never gets setAuthStatus reads as verified and ignores clicks.
   */
  private int mAuthStatus = 1;
  // Only forwards clicks while the user can still start verification
  private OnClickListener mInnerOnClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      if (mOnClickListener != null && (mAuthStatus == 0 || mAuthStatus == 3)) {
        mOnClickListener.onClick(view);
      }
    }
  };

  public AuthStatusTextView(Context context) {
    this(context, null);
  }

  public AuthStatusTextView(final Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AuthStatusTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // super is needed because this class's setOnClickListener only stores the listener and would
    // never install the gate; the field initializer has already run, so the gate is non-null here.
    super.setOnClickListener(mInnerOnClickListener);
    setAuthStatus(mAuthStatus);
    setGravity(Gravity.CENTER);
  }

  @Override
  public void setOnClickListener(final OnClickListener onClickListener) {
    mOnClickListener = onClickListener;
  }

  /**
   * Any value outside 0 to 3 falls back to the verified green, matching the label fallback below.
   */
  private int getAuthTextColor(final int authStatus) {
    switch (authStatus) {
      case 1:
        return Color.parseColor("#00AB08");
      case 2:
        return Color.parseColor("#9A9A9A");
      case 3:
        return Color.parseColor("#FF0600");
      case 0:
        return Color.parseColor("#FFFFFF");
    }
    return Color.parseColor("#00AB08");
  }

  public void setAuthStatus(final int authStatus) {
    mAuthStatus = authStatus;
    setText(getAuthText(authStatus));
    setTextColor(getAuthTextColor(authStatus));
    setBackgroundResource(getAuthBackgroundDrawableResId(authStatus));
  }

  /**
   * Only status 0 gets the distinct background; every other value, unknown ones included, uses the
   * normal one.
   */
  private int getAuthBackgroundDrawableResId(final int authStatus) {
    if (authStatus == 0) {
      return R.drawable.auth_status_no_backgroud;
    }
    return R.drawable.auth_status_normal_backgroud;
  }

  /**
   * An unknown status shows the verified label, so label, color and background stay consistent for
   * out-of-range values.
   */
  private String getAuthText(final int authStatus) {
    switch (authStatus) {
      case 0:
        return "未认证";
      case 1:
        return "已认证";
      case 2:
        return "审核中";
      case 3:
        return "认证失败";
    }
    return "已认证";
  }
}
