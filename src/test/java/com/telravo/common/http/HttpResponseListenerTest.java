/*
 * Runs a listener through RxHttpUtils.bind once bare and once wrapped by a presenter's
 * convertLoadingListener, recording every callback in one list, and expects exactly the server's
 * message.
 */
package com.telravo.common.http;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravo.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A failed answer reaches onFailed exactly once with the server's message, whether the presenter
 * binds the listener directly or through the loading wrapper.
 */
public class HttpResponseListenerTest extends AppTest {

    private final List<String> failures = new ArrayList<>();
    private final HttpResponseListener<Object> listener = new HttpResponseListener<Object>() {
        @Override
        public void onSuccess(Object data) {
            // Success is recorded too, so a wrong path shows up as an extra or different entry in
            // the list.
            failures.add("success");
        }

        @Override
        public void onFailed(String msg) {
            failures.add(msg);
        }
    };

    private static Observable<HttpResponse<Object>> answer(String json) {
        return Observable.just(new Gson().fromJson(json, new TypeToken<HttpResponse<Object>>() {}.getType()));
    }

    private void check(String json, boolean loading, String message) {
        failures.clear();
        // A new activity for each run gives the presenter a fresh fragment manager for the loading
        // wrapper to use.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IPresenter presenter = new IPresenter() {
        };
        presenter.setFragmentManager(activity.getSupportFragmentManager());
        RxHttpUtils.bind(answer(json), loading ? presenter.convertLoadingListener(listener) : listener);
        // The second wait drains whatever is still queued after the first failure, so a duplicate
        // callback would be caught by the exact-list assert.
        idleUntil(() -> !failures.isEmpty());
        idleUntil(() -> true);
        assertEquals(List.of(message), failures);
    }

    @Test
    public void otherCodeOrSuccessWithoutDataFailsOnceOnBothPaths() {
        String other = "{\"code\":\"10001\",\"message\":\"请先登录\",\"data\":{}}";
        check(other, false, "请先登录");
        check(other, true, "请先登录");
        String noData = "{\"code\":\"10000\",\"message\":\"无数据\"}";
        check(noData, false, "无数据");
        check(noData, true, "无数据");
    }
}
