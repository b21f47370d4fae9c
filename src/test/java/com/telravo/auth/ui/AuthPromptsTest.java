/*
 * Checks AuthInterceptUtil's gate and the screens around it. With the login and auth flags,
 * intercept returns false and sends a logged-out user to LoginActivity. For a logged-in but
 * unverified user it shows AuthWarningDialogFragment, whose cancel button only dismisses it while
 * the go button opens the hub. The three result screens, started through their static starters,
 * all finish on clickHere. The failure and success screens also open the hub; the in-progress one
 * starts nothing.
 */
package com.telravo.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.telravo.R;
import com.telravo.auth.AuthAppTest;
import com.telravo.auth.ui.dialog.AuthWarningDialogFragment;
import com.telravo.common.AuthInterceptUtil;
import com.telravo.common.ui.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The "verify first" dialog and the three review result screens.
 */
public class AuthPromptsTest extends AuthAppTest {
    /**
     * Both flags are set, so one intercept call covers the logged-out case and the unverified
     * case.
     */
    private static final int LOGIN_AND_AUTH = AuthInterceptUtil.AUTH_INTERCEPT_LOGIN | AuthInterceptUtil.AUTH_INTERCEPT_AUTH;

    @Test
    public void warningDialogCancelsOrGoesToTheHub() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(AuthIngActivity.class).setup().get();
        assertFalse(AuthInterceptUtil.intercept(activity, LOGIN_AND_AUTH));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login(PHONE);
        assertFalse(AuthInterceptUtil.intercept(activity, LOGIN_AND_AUTH));
        warning(activity).getDialog().findViewById(R.id.btn_cancel).performClick();
        idleUntil(() -> warning(activity) == null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Cancel already dismissed the fragment, so it is shown again directly to test the other
        // button.
        AuthWarningDialogFragment.show(activity.getSupportFragmentManager());
        warning(activity).getDialog().findViewById(R.id.btn_go_auth).performClick();
        idleUntil(() -> warning(activity) == null);
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultScreensCloseOrReopenTheHub() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AuthFailActivity.startActivity(caller);
        assertEquals(AuthActivity.class.getName(), clickHere(caller, AuthFailActivity.class));
        AuthIngActivity.startActivity(caller);
        assertNull(clickHere(caller, AuthIngActivity.class));
        AuthSuccessActivity.startActivity(caller);
        assertEquals(AuthActivity.class.getName(), clickHere(caller, AuthSuccessActivity.class));
    }

    private static DialogFragment warning(BaseActivity activity) {
        // Runs pending work first so a show or dismiss has been committed before the fragment is
        // looked up by its tag.
        idleUntil(() -> true);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AuthWarningDialogFragment");
    }

    /** Starts the screen the caller asked for, taps its button and returns what it started. */
    private static String clickHere(Activity caller, Class<? extends Activity> cls) {
        // The Intent each static starter queued on the caller builds the screen, so every
        // startActivity call must be consumed here in the same order.
        Activity activity = Robolectric.buildActivity(cls, shadowOf(caller).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.clickHere).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
