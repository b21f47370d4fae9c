/*
 * Walks the usual-routes screen of the logged-in user. It lists the routes the server holds,
 * deletes one in edit mode, adds a route through the add screen, then edits that route and saves
 * it. List reloads arrive asynchronously, so each step waits on the adapter's item count or on the
 * first row's text. A final server call confirms how many routes are stored.
 */
package com.telravo.logistics;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telravo.R;
import com.telravo.auth.bean.UserBean;
import com.telravo.logistics.ui.AddUsualLogisticsRouteActivity;
import com.telravo.logistics.ui.UsualRouteLogisticsActivity;
import com.telravo.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UsualRouteTest extends LogisticsTestBase {

    private static String route(RecyclerView rv, int i) {
        // Reads the route text shown in row i of the list.
        return ((android.widget.TextView) row(rv, i, R.id.route)).getText().toString();
    }

    @Test
    public void listEditDeleteAddAndEditRoutes() throws Exception {
        UserBean user = login("13800000001");
        MainActivity a = openTab();
        click(a, R.id.tv_common_routes);
        UsualRouteLogisticsActivity u = next(a, UsualRouteLogisticsActivity.class);
        RecyclerView rv = u.findViewById(R.id.rclv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 4); // header, 2 routes, footer
        assertEquals("四川省成都市金牛区 --> 陕西省西安市雁塔区", route(rv, 0));

        ((View) u.findViewById(R.id.edit_or_finish).getParent()).performClick();
        assertEquals("完成", text(u, R.id.edit_or_finish));
        settle();
        assertEquals(View.VISIBLE, row(rv, 1, R.id.operate).getVisibility());
        // Deleting the second row drops the count from 4 to 3, leaving the header, one route and
        // the footer.
        row(rv, 1, R.id.operate_delete).performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);

        click(u, R.id.add);
        AddUsualLogisticsRouteActivity add = next(u, AddUsualLogisticsRouteActivity.class);
        // Saving with no start chosen is refused with the loading-area prompt.
        click(add, R.id.add);
        assertEquals("请选择装货省市区", ShadowToast.getTextOfLatestToast());
        click(add, R.id.logistics_route_start_add);
        pickCity("北京市", "北京市", "朝阳区");
        click(add, R.id.logistics_route_end_add);
        pickCity("天津市", "天津市", "滨海新区");
        click(add, R.id.add);
        // Back on the list, the new route comes first and the count is 4 again.
        idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("北京市北京市朝阳区 --> 天津市天津市滨海新区", route(rv, 0));

        row(rv, 0, R.id.operate_edit).performClick();
        AddUsualLogisticsRouteActivity edit = next(u, AddUsualLogisticsRouteActivity.class);
        assertEquals("北京市北京市朝阳区", text(edit, R.id.logistics_route_start));
        // a cleared row is asked for again, not saved as it was
        ShadowToast.reset();
        // Clicking the start text clears it. The toast reset just before makes sure the prompt
        // checked next comes from this save and not from the add screen.
        click(edit, R.id.logistics_route_start);
        click(edit, R.id.add);
        assertEquals("请选择装货省市区", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.logistics_route_start_add);
        pickCity("北京市", "北京市", "朝阳区");
        // Clearing the end field the same way brings the unloading-area prompt.
        click(edit, R.id.logistics_route_end);
        click(edit, R.id.add);
        assertEquals("请选择卸货省市区", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.logistics_route_end_add);
        pickCity("重庆市", "重庆市", "江北区");
        click(edit, R.id.add);
        idleUntil(() -> route(rv, 0).endsWith("重庆市重庆市江北区"));
        // The server still holds 2 routes after the edit, so the edit replaced the route instead
        // of adding one.
        assertEquals(2, call("wuliumyline?token=" + user.getToken()).getAsJsonArray("mylines").size());
    }
}
