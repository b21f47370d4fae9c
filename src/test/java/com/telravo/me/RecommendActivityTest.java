/*
 * Checks the recommendation screens opened from the personal centre: the invitee list with its
 * counts and badges, the detail screen's month header and figures, the month picker's cancel and
 * pick paths, and the detail for an account whose review is pending. The list loads and the
 * detail's month header arrive asynchronously, so the waits use until. The picked month's rows are
 * compared with the server's answer for that month.
 */
package com.telravo.me;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.telravo.R;
import com.telravo.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RecommendActivityTest extends MeTest {

    @Test
    public void listsInviteesAndTheirTradesByMonth() throws Exception {
        RecommendActivity a = open(openCentre(AMING), R.id.tv_recommend, RecommendActivity.class);
        // The content root is used because adapter and row take the first RecyclerView under the
        // given view.
        View content = a.findViewById(android.R.id.content);
        until(() -> adapter(content).getData().size() == 3);
        assertEquals("王明", text(a, R.id.tv_name));
        // Three invitees in all: 2 are real-name verified and 1 is not.
        assertEquals("3", text(a, R.id.tv_tjrs));
        assertEquals("2", text(a, R.id.tv_ysm));
        assertEquals("1", text(a, R.id.tv_wsm));
        assertEquals("张强", text(row(content, 1, R.id.tv_name)));
        // tv_index shows a one-based rank, so data position 1 shows 2.
        assertEquals("2", text(row(content, 1, R.id.tv_index)));
        assertEquals("金牌会员", text(row(content, 1, R.id.tv_member)));
        assertEquals("实名已认证", text(row(content, 1, R.id.tv_name_auth)));
        assertEquals("实名未认证", text(row(content, 2, R.id.tv_name_auth)));

        list(content).scrollToPosition(0);
        // tv_detail sits in the list's header, so the test scrolls to the top and waits until it
        // is laid out before tapping.
        until(() -> a.findViewById(R.id.tv_detail) != null);
        RecommendDetailActivity detail = open(a, R.id.tv_detail, RecommendDetailActivity.class);
        // The detail screen opens on the current month, in yyyy-MM form.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        until(() -> month.equals(text(detail, R.id.tv_date)));
        assertEquals("白银会员", text(detail, R.id.tv_member));
        assertEquals("驾驶员已认证", text(detail, R.id.tv_driver_auth));
        assertEquals("166", text(detail, R.id.tv_zrjy));
        assertEquals("8.3", text(detail, R.id.tv_zrtc));

        // a cancelled month picker asks nothing
        click(detail.findViewById(R.id.tv_date));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(month, text(detail, R.id.tv_date));

        Calendar earlier = Calendar.getInstance();
        // Going sixty days back always lands in an earlier month.
        earlier.add(Calendar.DAY_OF_MONTH, -60);
        String picked = new SimpleDateFormat("yyyy-MM").format(earlier.getTime());
        click(detail.findViewById(R.id.tv_date));
        // The wheels take the year and a one-based month, hence MONTH + 1, because Calendar counts
        // months from 0.
        pickTime(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH) + 1);
        until(() -> picked.equals(text(detail, R.id.tv_date)));
        JsonObject answer = call("myrecommenddetailsearch?token=" + SpUtil.getToken() + "&date=" + picked);
        // The row count must equal the size of the server's wangqijiaoyi array for the same month.
        assertEquals(answer.getAsJsonArray("wangqijiaoyi").size(), adapter(detail.findViewById(android.R.id.content)).getData().size());
    }

    @Test
    public void detailShowsTheInfoDepartmentReview() throws Exception {
        login("13800000006");
        // Submitting the documents puts this account's review in the pending state before the
        // screens open.
        call("mywuliuxxbrz?token=" + SpUtil.getToken() + "&yyzzPhoto=a&jyxkzPhoto=b&gsPhoto=c");
        RecommendActivity a = open(openCentre("13800000006"), R.id.tv_recommend, RecommendActivity.class);
        until(() -> a.findViewById(R.id.tv_detail) != null);
        RecommendDetailActivity detail = open(a, R.id.tv_detail, RecommendDetailActivity.class);
        until(() -> "王建国".equals(text(detail, R.id.tv_name)));
        assertEquals("信息部认证中", text(detail, R.id.tv_driver_auth));
    }
}
