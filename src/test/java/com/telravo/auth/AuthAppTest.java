package com.telravo.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telravo.AppTest;
import com.telravo.R;
import com.telravo.auth.ui.AuthActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Helpers of the auth area's tests: the verification hub, picked pictures and uploaded files.
 */
public abstract class AuthAppTest extends AppTest {
    protected static final String PHONE = "13900000001";

    /** Opens the hub and waits until it shows the real-name status. */
    protected static AuthActivity openHub(String realNameStatus) {
        AuthActivity hub = Robolectric.buildActivity(AuthActivity.class).setup().get();
        idleUntil(() -> realNameStatus.equals(text(hub, R.id.tv_auth_real_name_status)));
        return hub;
    }

    /** Taps a row of the hub and starts the screen it opens. */
    protected static <T extends Activity> T openFrom(Activity from, int viewId, Class<T> cls) {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view, then lets butterknife take the next click. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    protected static File picture() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), UUID.randomUUID().toString().getBytes());
        return file;
    }

    /** The stand-in serves the file stored under the key. */
    protected static void assertUploaded(String key, File file) throws IOException {
        try (java.io.InputStream in = new URL(SERVER.baseUrl() + "files/" + key).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /** Submits the real name through the stand-in and approves it. */
    protected static void approveRealName() throws IOException {
        call("mysmrz?token=" + com.telravo.util.SpUtil.getToken() + "&name=张三&phone=" + PHONE
                + "&sfz=11010519491231002X&sfzFront=a&sfzBack=b");
        SERVER.review(PHONE, "smrz", 1);
    }
}
