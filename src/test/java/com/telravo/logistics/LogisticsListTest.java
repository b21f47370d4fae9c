/*
 * Robolectric tests of the logistics tab's list: paging, and what row clicks and the publish
 * button do for a guest, for a user without real name and for a verified user. The login state
 * changes through login plus an AuthEvent posted on EventBus, after which the tab reloads and its
 * rows carry a new userStatus. The second test makes Retrofit's observables fail through an RxJava
 * assembly hook, to check that load-more recovers after a failed first load.
 */
package com.telravo.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.auth.event.AuthEvent;
import com.telravo.logistics.bean.LogisticsEntity;
import com.telravo.logistics.ui.GoodsDetailActivity;
import com.telravo.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

public class LogisticsListTest extends LogisticsTestBase {

    /**
     * The index is into the adapter data, with headers excluded.
     */
    private static long id(MainActivity a, int i) {
        return ((LogisticsEntity) adapter(a).getData().get(i)).getId();
    }

    @Test
    public void listPagesAndGatesRowsAndPublishByLogin() throws Exception {
        MainActivity a = openTab();
        assertEquals(5, rows(a));
        assertEquals(107, id(a, 0));
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        refreshed(a, 7);
        assertEquals(101, id(a, 6));

        // 未登录: the row and the call button open login
        row(a, 0, 0).performClick();
        // started consumes each intent, so each check sees only the click just before it.
        assertEquals(".auth.ui.LoginActivity", started(a));
        row(a, 0, R.id.iv_call).performClick();
        assertEquals(".auth.ui.LoginActivity", started(a));
        click(a, R.id.tv_find_send_source);
        assertEquals(".auth.ui.LoginActivity", started(a));

        // a user without real name: the warning instead of the detail
        login("13800000004");
        EventBus.getDefault().post(new AuthEvent());
        settle();
        // The list has reloaded for this user once the first row's userStatus becomes 2.
        idleUntil(() -> "2".equals(((LogisticsEntity) adapter(a).getData().get(0)).getUserStatus()));
        assertEquals(5, rows(a));
        row(a, 0, 0).performClick();
        idleUntil(() -> dialogShown(a, "AuthWarningDialogFragment"));
        // No screen is started; the warning dialog fragment is the only response.
        assertEquals(null, started(a));

        // verified: the detail of the row, and the call button dials its publisher
        refreshed(a, 5);
        login("13800000001");
        EventBus.getDefault().post(new AuthEvent());
        settle();
        idleUntil(() -> "1".equals(((LogisticsEntity) adapter(a).getData().get(0)).getUserStatus()));
        row(a, 1, 0).performClick();
        GoodsDetailActivity detail = next(a, GoodsDetailActivity.class);
        // Row 1 is id 106, the second row of the first page.
        assertEquals("106", detail.getIntent().getStringExtra("wuliuId"));
        row(a, 1, R.id.iv_call).performClick();
        // The dial intent has no component, so started returns its action.
        assertEquals("android.intent.action.DIAL", started(a));
    }

    @Test
    public void loadMoreAfterAFailedFirstLoadBringsTheFirstPage() {
        boolean[] offline = {false};
        // The hook sees every Observable as it is assembled. While offline is set, those whose
        // class name starts with retrofit2 are swapped for an IOException error, and all others
        // pass through.
        RxJavaPlugins.setOnObservableAssembly(o -> offline[0] && o.getClass().getName().startsWith("retrofit2")
                ? Observable.error(new IOException("网络不可用")) : o);
        // The application's logistics bean is waited for while still online, as openTab does.
        idleUntil(() -> MainApplication.getInstance().getWuliuBean() != null);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Going offline only after setup makes the tab's first list request fail.
        offline[0] = true;
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_logistics);
        // The failed first load ends with no rows and shows the exception's message as a toast.
        refreshed(a, 0);
        assertEquals("网络不可用", latestToast());
        offline[0] = false;
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more after an empty list fetches page one, which has 5 rows led by 107.
        refreshed(a, 5);
        assertEquals(107, id(a, 0));
    }
}
