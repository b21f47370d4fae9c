package com.telravo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.WorkManagerImpl;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telravo.auth.bean.UserBean;
import com.telravo.common.http.APIFactory;
import com.telravo.trade.presenter.TradeService;
import com.telravo.util.SpUtil;
import com.wildma.pictureselector.PictureSelectActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * Base of the app's Robolectric tests: one backend stand-in per JVM (Config reads its address from
 * the system properties before the app's classes load), reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer SERVER = startServer();

    private static StubServer startServer() {
        try {
            StubServer server = StubServer.start(0);
            System.setProperty("telravo.api", server.baseUrl());
            System.setProperty("telravo.upload", server.uploadHost());
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the stand-in before Robolectric creates the application, which loads Config. */
    @BeforeClass
    public static void startFirst() {
        SERVER.port();
    }

    @Before
    public void resetApp() throws Exception {
        SERVER.reset();
        Config.sUserBean = null;
        Config.sLocationEvent = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // a click at the end of the previous test left butterknife's clicks off (its re-enable was
        // dropped with the main looper's queue)
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** The app initialises WorkManager at each start; in one JVM a second initialize would throw. */
    @After
    public void resetWorkManager() throws Exception {
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field instance = WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * The app's requests and Glide's decodes run on their own threads and post to the main looper: an
     * answer a test left waiting lands now, not in the next test's setup, where laying out the old
     * window finds no application.
     */
    @After
    public void finishRequestsAndGlide() throws InterruptedException {
        Retrofit retrofit = ReflectionHelpers.getStaticField(APIFactory.class, "sRetrofit");
        if (retrofit != null) {
            idleUntil(() -> ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() == 0);
        }
        Glide.tearDown();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (answers arrive there from the io threads) until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets a refresh layout come to rest (its animations run on the main looper's clock) before a pull. */
    protected static void atRest(SmartRefreshLayout layout) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return layout.getState() == RefreshState.None;
        });
    }

    /** Calls the stand-in as the app does (POST, parameters in the query) and returns its "data". */
    protected static JsonObject call(String pathAndQuery) throws IOException {
        Request request = new Request.Builder().url(SERVER.baseUrl() + pathAndQuery)
                .post(RequestBody.create(new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            assertTrue(answer.toString(), "10000".equals(answer.get("code").getAsString()));
            return answer.getAsJsonObject("data");
        }
    }

    /** From here on records the URL of each request the app sends (its own client, a recorder added). */
    protected static List<HttpUrl> recordRequests() {
        List<HttpUrl> urls = new CopyOnWriteArrayList<>();
        ReflectionHelpers.setStaticField(APIFactory.class, "sRetrofit", null);
        APIFactory.create(TradeService.class);
        Retrofit app = ReflectionHelpers.getStaticField(APIFactory.class, "sRetrofit");
        OkHttpClient client = ((OkHttpClient) app.callFactory()).newBuilder().addInterceptor(chain -> {
            urls.add(chain.request().url());
            return chain.proceed(chain.request());
        }).build();
        ReflectionHelpers.setStaticField(APIFactory.class, "sRetrofit", app.newBuilder().client(client).build());
        return urls;
    }

    /** A request to the path was sent, and none carried the parameter in its URL. */
    protected static void assertNotInUrl(List<HttpUrl> sent, String path, String parameter) {
        assertTrue(path, sent.stream().anyMatch(url -> url.encodedPath().endsWith("/" + path)));
        assertTrue(parameter, sent.stream().noneMatch(url -> url.queryParameter(parameter) != null));
    }

    /** Logs the phone in through the stand-in and keeps the user as LoginActivity does. */
    protected static UserBean login(String phone) throws IOException {
        call("mygetphonecode?type=1&phone=" + phone);
        JsonObject data = call("mylogin?phone=" + phone + "&code=" + SERVER.smsCode(phone, 1));
        Config.sUserBean = new Gson().fromJson(data, UserBean.class);
        SpUtil.saveUserBeanJson(data.toString());
        SpUtil.saveToken(Config.sUserBean.getToken());
        return Config.sUserBean;
    }

    /** Taps a view that opens PictureSelector and picks the file in the platform's picker. */
    protected static void pickPicture(Activity activity, View view, File file) {
        view.performClick();
        ShadowActivity.IntentForResult selector = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, selector.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(activity).receiveResult(selector.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text, from Toast.makeText or from utilcode's ToastUtils (its own view). */
    protected static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        return text != null || toast == null ? text
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
