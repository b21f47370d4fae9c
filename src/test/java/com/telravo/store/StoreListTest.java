/*
 * Checks the store list screen: its first page, load-more paging, the search round trip through
 * SearchActivity, and opening a store detail. The pages come in at 3 rows and then 5, with no
 * store id repeated once the server runs out of stores.
 */
package com.telravo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telravo.R;
import com.telravo.store.bean.Zk;
import com.telravo.store.ui.StoreDetailActivity;
import com.telravo.store.ui.StoreListActivity;
import com.telravo.ui.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StoreListTest extends StoreTestBase {

    /**
     * The "tag" extra filters by category. Tests pass null and an empty string, and both list
     * every store.
     */
    private static StoreListActivity open(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class).putExtra("tag", tag);
        return Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<Zk> rows(Activity activity) {
        // Reaches through the RecyclerView to the BaseQuickAdapter's data list. The rows are the
        // Zk beans the adapter holds, not the views.
        return (List<Zk>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /**
     * Collects the rows' ids in adapter order, so paging order and repeats can be compared.
     */
    private static List<String> ids(Activity activity) {
        List<String> ids = new ArrayList<>();
        for (Zk zk : rows(activity)) {
            ids.add(zk.getId());
        }
        return ids;
    }

    @Test
    public void listSearchesPagesAndOpensAStore() throws Exception {
        login("13800000001");
        StoreListActivity activity = open(null);
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The first page holds 3 stores. Waiting for the refresh state to return to None makes
        // sure the refresh animation has ended before load-more starts.
        waitFor(() -> rows(activity).size() == 3 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // Load-more appends the next 2 stores, for 5 in all.
        waitFor(() -> rows(activity).size() == 5 && refresh.getState() == RefreshState.None);

        activity.findViewById(R.id.text).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        // The search box starts SearchActivity for a result under request code 2000. The same
        // intent is then used to build that screen.
        assertEquals(2000, forResult.requestCode);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, forResult.intent).setup().get();
        // an empty search is not sent
        search.findViewById(R.id.search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        ((EditText) search.findViewById(R.id.search_edit)).setText("火锅");
        search.findViewById(R.id.search).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Hands the search screen's result intent back to the list, as onActivityResult would
        // receive it.
        shadowOf(activity).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Searching 火锅 replaces the list with stores 305 and 301, in that order.
        waitFor(() -> ids(activity).equals(List.of("305", "301")));
        assertTrue(texts(rv).contains("山城火锅"));

        // Adapter position 2 holds store 301 here, the second search result, so one adapter
        // position comes before the data rows.
        row(rv, 2).performClick();
        assertEquals("301", started(activity, StoreDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void cursorPagesWithoutRepeats() {
        StoreListActivity activity = open("");
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        waitFor(() -> rows(activity).size() == 3 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor(() -> rows(activity).size() == 5 && refresh.getState() == RefreshState.None);
        // A third load-more finds no further stores. The wait only needs the layout to settle.
        refresh.autoLoadMore();
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(List.of("305", "304", "303", "302", "301"), ids(activity));
        // The HashSet drops duplicates, so a size of 5 means none of the five ids came twice.
        assertEquals(5, new HashSet<>(ids(activity)).size());
    }
}
