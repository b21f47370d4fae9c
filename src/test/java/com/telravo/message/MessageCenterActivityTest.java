/*
 * Tests of the message centre and the per-category message list it opens, checked against the
 * server's unread counts. centre() builds the centre and waits for its four category rows; row()
 * waits until a view holder exists at a position before returning its item view. open() clicks a
 * category row and builds MessageListActivity from the Intent that click started, so the list gets
 * the extras the centre really sends. unread() asks the server for a category's unread count,
 * letting tests see what opening a list changes.
 */
package com.telravo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.AppTest;
import com.telravo.R;
import com.telravo.message.ui.MessageCenterActivity;
import com.telravo.message.ui.MessageListActivity;
import com.telravo.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MessageCenterActivityTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null until the row is bound, so the wait comes
     * before the second lookup dereferences it.
     */
    private static View row(RecyclerView rv, int position) {
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the message centre (as home's 消息 does) and waits for its four categories. */
    private static RecyclerView centre() {
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView rv = centre.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        return rv;
    }

    /** Taps a category row of the centre and opens the list screen it starts. */
    private static MessageListActivity open(RecyclerView centre, int position) {
        row(centre, position).performClick();
        // The RecyclerView's context is the centre activity, whose shadow recorded the Intent the
        // row click started.
        Intent intent = shadowOf((MessageCenterActivity) centre.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
    }

    /**
     * Types are 1-based and dataList 0-based: unread(2) reads dataList[1], the logistics category
     * the centre shows at row 1 with badge "2".
     */
    private static String unread(int type) throws Exception {
        return call("messageindex?token=" + SpUtil.getToken()).getAsJsonArray("dataList")
                .get(type - 1).getAsJsonObject().get("num").getAsString();
    }

    @Test
    public void centreShowsBadgesAndOpensCategoryList() throws Exception {
        login("13800000001");
        RecyclerView centre = centre();
        View logistics = row(centre, 1);
        assertEquals("物流通知", text(logistics, R.id.tv_message_type));
        assertEquals(View.VISIBLE, logistics.findViewById(R.id.count_ll).getVisibility());
        assertEquals("2", text(logistics, R.id.tv_message_new));
        // Row 3 has nothing unread, so its badge container is not shown.
        assertFalse(row(centre, 3).findViewById(R.id.count_ll).isShown());

        MessageListActivity list = open(centre, 1);
        assertEquals("物流通知", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView messages = list.findViewById(R.id.recyclerView);
        idleUntil(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("接单成功", text(row(messages, 0), R.id.tv_message_title));
        assertTrue(text(row(messages, 0), R.id.tv_message_content).startsWith("成都到西安家具零担"));

        // taking an order makes a logistics message: pulling to refresh shows it first
        call("wuliubuy?token=" + SpUtil.getToken() + "&wuliuId=107&buyHuowuShuliang=1");
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        atRest(refresh);
        refresh.autoRefresh();
        idleUntil(() -> messages.getAdapter().getItemCount() == 3);
        // The new order's message is listed first, ahead of the two loaded before.
        assertTrue(text(row(messages, 0), R.id.tv_message_content).startsWith("成都到重庆整车建材：接单1吨"));

        // the session has ended meanwhile: the refresh says why, stops and keeps the list
        SERVER.reset();
        atRest(refresh);
        refresh.autoRefresh();
        idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Waits for the refresh to close before counting, so the check sees the list after the
        // failed refresh and not during it.
        idleUntil(() -> !refresh.getState().isOpening);
        assertEquals(3, messages.getAdapter().getItemCount());
    }

    @Test
    public void openingCategoryClearsOnlyItsUnreadCount() throws Exception {
        login("13800000001");
        assertEquals("2", unread(2));
        // Row 1 of the centre is type 2, so this reads only the logistics list.
        RecyclerView messages = open(centre(), 1).findViewById(R.id.recyclerView);
        idleUntil(() -> messages.getAdapter().getItemCount() == 2);
        // Opening type 2 cleared its count, while types 1 and 3 each keep their single unread
        // message.
        assertEquals("0", unread(2));
        assertEquals("1", unread(1));
        assertEquals("1", unread(3));

        // a message that comes after the reading is unread again
        call("wuliubuy?token=" + SpUtil.getToken() + "&wuliuId=107&buyHuowuShuliang=1");
        // The message created after reading counts as unread, bringing type 2 from 0 back to 1.
        assertEquals("1", unread(2));
    }
}
