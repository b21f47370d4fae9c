/*
 * Robolectric tests of the shop editing screen opened from the personal centre, each checked
 * against the shop record the server keeps. The first two tests open the screen through
 * openStore(), change fields, press the title bar's right button to save, wait for the screen to
 * finish and then read the record back through shop(). drag() plays a finger gesture on the map
 * picker so that its primed geocoder answer fills the address. The last test builds the screen
 * directly under a refused token and shows that a later save changes nothing on the server.
 */
package com.telravo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.ui.MapActivity;
import com.telravo.util.SpUtil;
import com.wildma.pictureselector.PictureBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;

public class UserStoreEditActivityTest extends MeTest {
    /**
     * Phone number logged in by every test here; its account owns the shop named 小李火锅 that the
     * tests load and edit.
     */
    private static final String LI = "13800000002";

    /**
     * Requires the centre to show the my-store row for this account, then follows it and polls
     * until the loaded shop name appears, so every later assertion sees the server's data already
     * in the form.
     */
    private static UserStoreEditActivity openStore() throws Exception {
        PersonalCenterActivity centre = openCentre(LI);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_my_store_ll).getVisibility());
        UserStoreEditActivity a = open(centre, R.id.tv_my_store, UserStoreEditActivity.class);
        until(() -> "小李火锅".equals(text(a, R.id.tv_shop_name)));
        return a;
    }

    private static JsonObject shop() throws Exception {
        // Reads the shop record with the session token now saved; tests call it after saving to
        // compare the stored fields with what the form sent.
        return call("myinfo?token=" + SpUtil.getToken());
    }

    /** Drags the map by the distance (pixels) as a finger does. */
    private static void drag(View map, int dx, int dy) {
        // Every event shares down time t, and event time advances 10 ms per move, so the gesture
        // spans 120 ms; ten moves each add a tenth of the distance, e.g. dx = 80 gives x = 108,
        // 116 … 180, and the UP lands exactly at (100 + dx, 100 + dy).
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100 + dx * i / 10f, 100 + dy * i / 10f, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void editsEveryFieldAndSaves() throws Exception {
        UserStoreEditActivity a = openStore();
        assertEquals("四川省成都市锦江区", text(a, R.id.tv_shop_city));
        assertEquals("10:00", text(a, R.id.tv_shop_start_time));
        assertEquals("23:00", text(a, R.id.tv_shop_end_time));
        // Three grid items: the shop's two stored pictures (the second test saves two unchanged)
        // plus the add slot.
        assertEquals(3, adapter(a.findViewById(android.R.id.content)).getData().size());

        input(a, R.id.layout_shopname, "小李火锅总店");
        input(a, R.id.tv_shop_info, "毛肚现切");
        input(a, R.id.tv_shop_phone, "028-86000009");
        // The category picker is opened only once the application holds its getShangjia() value.
        until(() -> MainApplication.getInstance().getShangjia() != null);
        click(a.findViewById(R.id.tv_shop_category));
        pick(3);
        assertEquals("烧烤", text(a, R.id.tv_shop_category));
        click(a.findViewById(R.id.tv_shop_city));
        pickCity("四川省", "成都市", "武侯区");
        assertEquals("四川省 成都市 武侯区", text(a, R.id.tv_shop_city));
        // closing before opening: refused, the time just picked is cleared
        click(a.findViewById(R.id.tv_shop_end_time));
        pickTime(9, 30);
        // 9:30 is earlier than the 10:00 start shown above, so the end time is refused.
        assertEquals("结束营业时间必须大于开始营业时间", latestToast());
        assertEquals("", text(a, R.id.tv_shop_end_time));
        click(a.findViewById(R.id.tv_shop_end_time));
        pickTime(22, 30);
        assertEquals("22:30", text(a, R.id.tv_shop_end_time));

        MapActivity map = open(a, R.id.shop_address_layout, MapActivity.class);
        click(map.findViewById(R.id.btn_map_confirm));
        // Confirming before any drag gives no address, so the map stays open and asks the user to
        // drag.
        assertEquals("请拖动地图选择位置", latestToast());
        Address found = new Address(Locale.CHINA);
        found.setAddressLine(0, "四川省成都市武侯区科华北路66号");
        found.setAdminArea("四川省");
        found.setLocality("成都市");
        found.setSubLocality("武侯区");
        // The activity's private mGeocoder is read by reflection and its shadow primed, so the
        // lookup the drag starts returns this one address, whose first line then shows in
        // tv_map_address.
        shadowOf((Geocoder) ReflectionHelpers.getField(map, "mGeocoder")).setFromLocation(Collections.singletonList(found));
        // Moving the map centre by (80, 40) pixels also moves the chosen point, which is why the
        // saved longitude must differ from the seeded 104.081 checked below.
        drag(map.findViewById(R.id.map_view), 80, 40);
        until(() -> text(map, R.id.tv_map_address).equals("四川省成都市武侯区科华北路66号"));
        click(map.findViewById(R.id.btn_map_confirm));
        assertTrue(map.isFinishing());
        assertEquals("四川省成都市武侯区科华北路66号", text(a, R.id.tv_shop_address));

        // the grid holds six pictures at most: the add slot goes when it is full
        View content = a.findViewById(android.R.id.content);
        for (int i = 0; i < 4; i++) {
            // Each temp file holds distinct bytes ("photo0" … "photo3"), so the uploaded copy can
            // be matched to its file by content at the end.
            File photo = File.createTempFile("shop", ".jpg");
            Files.write(photo.toPath(), ("photo" + i).getBytes());
            pickPicture(a, row(content, 0, R.id.iv_add), photo);
        }
        // Two stored pictures plus four added make six, the limit, so the add slot is gone and the
        // size is six rather than seven.
        assertEquals(6, adapter(content).getData().size());
        assertNotNull(adapter(content).getData().get(0));
        click(row(content, 0, R.id.iv_delete));
        // Deleting keeps the slot as null instead of shrinking the list, so the indexes of the
        // other pictures stay put.
        assertEquals(null, adapter(content).getData().get(0));
        // Index 5 holds the last file added (photo3), whose upload is checked after saving.
        String last = ((PictureBean) adapter(content).getData().get(5)).getPath();

        click(a.findViewById(R.id.tv_title_right));
        until(a::isFinishing);
        assertEquals("保存成功", latestToast());
        JsonObject shop = shop();
        assertEquals("小李火锅总店", shop.get("shangjiaName").getAsString());
        assertEquals("毛肚现切", shop.get("shangjiaIntroduce").getAsString());
        assertEquals("028-86000009", shop.get("shangjiaPhone").getAsString());
        assertEquals("烧烤", shop.get("shangjiaType").getAsString());
        // Stored as start and end joined by a dash: the untouched 10:00 and the newly picked
        // 22:30.
        assertEquals("10:00-22:30", shop.get("shangjiaTime").getAsString());
        assertEquals("四川省成都市武侯区科华北路66号", shop.get("shangjiaAddress").getAsString());
        assertEquals("武侯区", shop.get("shangjiaQu").getAsString());
        assertTrue(shop.get("longitude").getAsDouble() != 104.081);
        JsonArray pictures = shop.getAsJsonArray("shangjiapictures");
        // Six slots minus the one deleted leave five saved pictures, the surviving stored picture
        // first.
        assertEquals(5, pictures.size());
        assertEquals("store1b.png", pictures.get(0).getAsJsonObject().get("pictureKey").getAsString());
        // Fetches the fifth saved picture with a plain OkHttp client and compares its bytes with
        // the last chosen file, showing that the file itself was uploaded.
        byte[] uploaded = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(pictures.get(4).getAsJsonObject().get("pictureUrl").getAsString()).build()).execute().body().bytes();
        assertEquals(new String(Files.readAllBytes(new File(last).toPath())), new String(uploaded));
    }

    @Test
    public void savedShopKeepsItsProvinceWithoutTheMap() throws Exception {
        // Only the introduction changes; the save must still send the loaded province, city,
        // district, coordinates and pictures unchanged.
        UserStoreEditActivity a = openStore();
        input(a, R.id.tv_shop_info, "新简介");
        click(a.findViewById(R.id.tv_title_right));
        until(a::isFinishing);
        JsonObject shop = shop();
        assertEquals("新简介", shop.get("shangjiaIntroduce").getAsString());
        assertEquals("四川省", shop.get("shangjiaSheng").getAsString());
        assertEquals("成都市", shop.get("shangjiaShi").getAsString());
        assertEquals("锦江区", shop.get("shangjiaQu").getAsString());
        // Compared as a string, so the stored value must stay exactly 104.081.
        assertEquals("104.081", shop.get("longitude").getAsString());
        assertEquals(2, shop.getAsJsonArray("shangjiapictures").size());
    }

    @Test
    public void failedLoadSaysWhyAndSavesNothing() throws Exception {
        // a token from an earlier session refuses the load; after a new login, save blanks nothing
        SpUtil.saveToken("expired");
        // Built directly rather than through openStore(), so the load runs with the "expired"
        // token saved just before.
        UserStoreEditActivity a = Robolectric.buildActivity(UserStoreEditActivity.class).setup().get();
        until(() -> "请先登录".equals(latestToast()));
        // Logging in afterwards gives the save request a valid token; only the failed load keeps
        // it from sending data.
        login(LI);
        click(a.findViewById(R.id.tv_title_right));
        Thread.sleep(1000); // time for a save to reach the stand-in
        until(() -> true);
        // The screen stays open, and the stored name is unchanged, so the save sent nothing.
        assertFalse(a.isFinishing());
        assertEquals("小李火锅", shop().get("shangjiaName").getAsString());
    }
}
