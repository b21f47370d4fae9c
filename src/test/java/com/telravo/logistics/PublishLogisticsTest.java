/*
 * Drives the cargo-publishing screen from the home tab through every text field and picker, then
 * checks that the main list shows the new entry and that the server stored each picked value. Each
 * of the helpers option and carTypes works on the most recent dialog, so it must follow the click
 * that opens that dialog. Login, server calls and the looper waits come from the shared base
 * class.
 */
package com.telravo.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telravo.R;
import com.telravo.logistics.bean.LogisticsEntity;
import com.telravo.logistics.ui.PublishLogisticsActivity;
import com.telravo.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PublishLogisticsTest extends LogisticsTestBase {

    /**
     * Writes the field's text straight through setText, with no key events.
     */
    private static void type(PublishLogisticsActivity p, int id, String text) {
        ((EditText) p.findViewById(id)).setText(text);
    }

    /** Picks the option in the shown options picker and confirms it. */
    private static void option(String text) {
        // This takes the latest dialog, so it must run right after the click that opens the
        // options picker.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < d.getListView().getCount(); i++) {
            // Matches each list item by its toString. Clicking the matching position checks it,
            // and with no match nothing is checked before confirming.
            if (text.equals(d.getListView().getItemAtPosition(i).toString())) {
                d.getListView().performItemClick(null, i, i);
            }
        }
        // Confirming queues work on the main looper. Idling lets the picked value reach the screen
        // before the next step reads it.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the options in the shown car-type dialog and confirms them. */
    private static void carTypes(String... texts) {
        // This dialog has a custom layout, so its options are found by their text in the decor
        // view and it is confirmed through its right_ll view, not a dialog button.
        Dialog d = ShadowDialog.getLatestDialog();
        // Lets the dialog lay out first, so the option views exist when they are tapped.
        settle();
        for (String t : texts) {
            clickText(d.getWindow().getDecorView(), t);
        }
        d.findViewById(R.id.right_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishWithEveryPickerRefreshesTheList() throws Exception {
        login("13800000001");
        MainActivity a = openTab();
        click(a, R.id.tv_find_send_source);
        PublishLogisticsActivity p = next(a, PublishLogisticsActivity.class);
        click(p, R.id.publish);
        // An empty form is refused with the title prompt before anything is sent.
        assertEquals("请输入货源标题", ShadowToast.getTextOfLatestToast());

        type(p, R.id.logistics_title, "成都到重庆水泥");
        click(p, R.id.logistics_route_start);
        pickCity("四川省", "成都市", "锦江区");
        type(p, R.id.logistics_route_start_info, "东大街1号");
        click(p, R.id.logistics_route_end);
        pickCity("重庆市", "重庆市", "渝中区");
        // The end field shows province, city and district joined with no separator.
        assertEquals("重庆市重庆市渝中区", text(p, R.id.logistics_route_end));
        type(p, R.id.logistics_route_end_info, "解放碑2号");
        type(p, R.id.logistics_route_kilo, "300");
        type(p, R.id.logistics_route_good_name, "水泥");
        click(p, R.id.logistics_route_good_unit);
        option("吨");
        type(p, R.id.logistics_route_good_count, "10");
        type(p, R.id.publish_logistics_show_info_et, "2");
        type(p, R.id.logistics_route_freight, "1500");
        click(p, R.id.logistics_route_use_car_type);
        option("零担");
        click(p, R.id.logistics_route_car_length);
        carTypes("9.6米", "13米");
        // Both tapped lengths appear in tap order, joined by a comma.
        assertEquals("9.6米,13米", text(p, R.id.logistics_route_car_length));
        click(p, R.id.logistics_route_car_type);
        carTypes("高栏");
        click(p, R.id.logistics_route_start_time);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, text(p, R.id.logistics_route_start_time).length());
        type(p, R.id.logistics_route_goods_kilo, "10");
        type(p, R.id.logistics_route_phone_num, "1391234567");
        type(p, R.id.logistics_route_contact_name, "王五");
        click(p, R.id.publish);
        // A ten-digit phone number is refused. The eleven-digit one typed next passes, and the
        // screen finishes once publishing succeeds.
        assertEquals("请输入正确格式的联系电话", ShadowToast.getTextOfLatestToast());
        type(p, R.id.logistics_route_phone_num, "13912345678");
        click(p, R.id.publish);
        idleUntil(p::isFinishing);

        settle();
        // The list refreshes asynchronously after publishing, so the test waits until its first
        // row carries the new title before reading that row's id.
        idleUntil(() -> "成都到重庆水泥".equals(((LogisticsEntity) adapter(a).getData().get(0)).getTitle()));
        long id = ((LogisticsEntity) adapter(a).getData().get(0)).getId();
        // Reads the record back by its new id, so the picked values are checked on the server side
        // and not only on screen.
        JsonObject stored = call("wuliudetail?wuliuId=" + id);
        assertEquals("锦江区", stored.get("zhdzQu").getAsString());
        assertEquals("吨", stored.get("huowuDanwei").getAsString());
        assertEquals("零担", stored.get("yongcheType").getAsString());
        assertEquals("高栏", stored.get("chexing").getAsString());
        // price holds the 2 typed into publish_logistics_show_info_et, not the 1500 freight.
        assertEquals(2, stored.get("price").getAsInt());
        assertEquals(10, stored.get("huowuShuliang").getAsInt());
        assertTrue(stored.get("zhuanghuoTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d"));
    }
}
