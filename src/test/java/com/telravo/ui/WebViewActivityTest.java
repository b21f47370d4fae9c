/*
 * Checks that the web page screen, opened through its own startActivity helper from a plain
 * activity, shows the passed title in its header, loads the passed URL in its WebView and finishes
 * when the header's left button is clicked.
 */
package com.telravo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telravo.AppTest;
import com.telravo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewActivityTest extends AppTest {

    @Test
    public void showsTitleLoadsUrlAndCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startActivity(caller, "http://127.0.0.1/page", "用户授权协议");
        // The screen is built from the very intent the helper started, so it receives exactly the
        // extras the helper put in.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("用户授权协议", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // getLastLoadedUrl reports the URL the Robolectric shadow recorded from loadUrl; no page
        // is fetched.
        assertEquals("http://127.0.0.1/page", shadowOf(activity.webview).getLastLoadedUrl());

        activity.findViewById(R.id.left_ll).performClick();
        assertTrue(activity.isFinishing());
    }
}
