/*
 * Tests the publish form: the type chooser that leads to it, the order in which its validation
 * toasts ask for fields, the picture grid, and what a published listing shows on the tab and on
 * its detail page. check taps publish, asserts the toast of the first unmet rule and fills that
 * field, so a chain of checks walks the form's rules in order. Pictures are added through
 * addPicture, which always taps the grid's last item. Results are read back from SERVER's newest
 * listing and its detail page.
 */
package com.telravo.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telravo.Config;
import com.telravo.R;
import com.telravo.ui.MainActivity;
import com.telravo.main.event.LocationEvent;
import com.wildma.pictureselector.PictureBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

public class PublishCitiesActivityTest extends CitiesTest {

    static void set(Activity form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    /** Taps publish, expects the toast of the first unmet check, then fills what it asked for. */
    static void check(Activity form, String toast, Runnable fill) {
        click(form.findViewById(R.id.publish));
        assertEquals(toast, latestToast());
        fill.run();
    }

    /** Taps the add tile and picks a new picture file. */
    static void addPicture(Activity form) throws IOException {
        // Each call makes a new temporary file, so every picked picture has its own path.
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The add tile is the grid's last item, so its position is the data size minus one: 0 on
        // an empty grid, 7 with seven pictures.
        pickPicture(form, row(form, R.id.rclv_image, adapterData(form).size() - 1, R.id.iv_add), file);
    }

    @SuppressWarnings("unchecked")
    static List<PictureBean> adapterData(Activity form) {
        // Later asserts read this same list after deletes, so they see the adapter's current
        // entries.
        return ((BaseQuickAdapter<PictureBean, ?>) ((RecyclerView) form.findViewById(R.id.rclv_image)).getAdapter()).getData();
    }

    /** Presses 确定 in the picker's dialog. */
    static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One kind of picker shows an AlertDialog with a positive button, while another shows a
        // custom dialog whose 确定 button is found by its label.
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                : find(dialog.getWindow().getDecorView(), "确定"));
    }

    /** The page of the newest listing, as its detail shows it. */
    static String newestPage() throws IOException {
        return page(call("tongchengindex?token=" + Config.sUserBean.getToken())
                .getAsJsonArray("fabulist").get(0).getAsJsonObject().get("detailUrl").getAsString());
    }

    static View find(View view, String label) {
        // Searches depth-first: a Button with the label is returned at once, otherwise each child
        // of a ViewGroup is searched in order, and the result is null when nothing in the subtree
        // matches.
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void publishCarListingFromTheTabWithEveryCheck() throws Exception {
        login("13800000001");
        Config.sLocationEvent = new LocationEvent(104.06, 30.64, "四川省", "成都市", "武侯区", "玉林路1号");
        ActivityController<MainActivity> tab = startTab();
        click(tab.get().findViewById(R.id.btn_publish));
        PublishTypeActivity types = open(PublishTypeActivity.class, tab.get());
        idleUntil(() -> ((RecyclerView) types.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 6);
        assertEquals("发布二手车买卖", text(row(types, R.id.recyclerView, 2, R.id.tv_type_name)));
        click(row(types, R.id.recyclerView, 2, R.id.tv_type_name));
        // Choosing a type finishes the chooser, and the form is then opened from the intent the
        // chooser started.
        assertTrue(types.isFinishing());

        PublishCitiesActivity form = open(PublishCitiesActivity.class, types);
        assertEquals("发布二手车买卖", barTitle(form));
        // For the car type, the section cities_publish_city_ll is shown while the room and job
        // sections stay gone.
        assertEquals(View.VISIBLE, form.findViewById(R.id.cities_publish_city_ll).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.cities_publish_room_ll).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.cities_publish_zhaopin_ll).getVisibility());
        // The location line joins the location event's province, city, district and address with
        // no separator.
        assertEquals("四川省成都市武侯区玉林路1号", text(form.findViewById(R.id.location)));

        check(form, "请输入标题", () -> set(form, R.id.title, "2019年五菱宏光"));
        check(form, "请输入详细介绍", () -> set(form, R.id.introduce, "自用，车况好"));
        check(form, "请输入价格", () -> set(form, R.id.price, "32000"));
        // The picture rule is checked by hand because addPicture throws IOException, which a
        // Runnable passed to check cannot do.
        click(form.findViewById(R.id.publish));
        assertEquals("请添加图片", latestToast());
        addPicture(form);
        check(form, "请输入上牌时间", () -> {
            click(form.findViewById(R.id.base_qiche_shangpaishijian));
            confirmPicker();
        });
        check(form, "请输入里程", () -> set(form, R.id.base_qiche_licheng, "40000"));
        check(form, "请输入排量", () -> set(form, R.id.base_qiche_pailiang, "1.5L"));
        check(form, "请输入变速", () -> set(form, R.id.base_qiche_bianshu, "手动"));
        check(form, "请输入汽车颜色", () -> set(form, R.id.base_qiche_yanse, "白色"));
        check(form, "请输入座位数", () -> set(form, R.id.base_qiche_zuoweishu, "7"));
        check(form, "请选择所在城市", () -> {
            click(form.findViewById(R.id.base_qiche_chengshi));
            confirmPicker();
        });
        check(form, "请输入联系人名字", () -> set(form, R.id.name, "王明"));
        // A seven-digit phone gets past the empty check but fails the format check, and the
        // eleven-digit number passes both.
        check(form, "请输入联系方式", () -> set(form, R.id.phone, "1380000"));
        check(form, "请输入正确的联系方式", () -> set(form, R.id.phone, "13800000001"));
        check(form, "请同意相关协议", () -> ((CheckBox) form.findViewById(R.id.agree_agreement_ck)).setChecked(true));
        String month = text(form.findViewById(R.id.base_qiche_shangpaishijian));
        assertTrue(month, month.matches("\\d{4}年\\d{2}月"));
        assertEquals("北京市北京市", text(form.findViewById(R.id.base_qiche_chengshi)));

        click(form.findViewById(R.id.publish));
        idleUntil(form::isFinishing);
        // Pausing and resuming the tab is what is waited on to bring the new listing to row 0,
        // priced as 32000 with 元 appended.
        tab.pause().resume();
        idleUntil(() -> "2019年五菱宏光".equals(text(row(tab.get(), R.id.recyclerView, 0, R.id.tv_title))));
        assertEquals("32000元", text(row(tab.get(), R.id.recyclerView, 0, R.id.tv_info_3)));
        String html = newestPage();
        // The page must carry the picked month and city, the phone, the street address and an img
        // tag for the one picture.
        assertTrue(html, html.contains(month) && html.contains("北京市北京市") && html.contains("13800000001")
                && html.contains("武侯区玉林路1号") && html.contains("<img"));
    }

    /**
     * Logs in, opens the form for the given type from a bare Activity through its static starter,
     * and fills title, introduce and price so that the checks which follow start past those three
     * fields.
     */
    static PublishCitiesActivity form(String type) throws IOException {
        login("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PublishCitiesActivity.startActivity(caller, type);
        PublishCitiesActivity form = open(PublishCitiesActivity.class, caller);
        set(form, R.id.title, "标题");
        set(form, R.id.introduce, "介绍");
        set(form, R.id.price, "100");
        return form;
    }

    @Test
    public void pictureGridKeepsOneAddTileAtTheEndThenJobFieldsAreChecked() throws Exception {
        PublishCitiesActivity form = form("求职招聘");
        for (int i = 0; i < 8; i++) {
            addPicture(form);
        }
        List<PictureBean> grid = adapterData(form);
        PictureBean first = grid.get(0);
        assertEquals(8, grid.size());
        // With eight pictures the grid holds no null entry, because the add tile, which is stored
        // as null, is dropped once the grid is full.
        assertFalse(grid.contains(null));
        click(row(form, R.id.rclv_image, 7, R.id.iv_delete));
        assertEquals(first, grid.get(0));
        // Deleting the last picture leaves the first in place and brings the null add tile back at
        // position 7, so the size stays 8.
        assertNull(grid.get(7));
        click(row(form, R.id.rclv_image, 0, R.id.iv_delete));
        assertEquals(7, grid.size());
        // Deleting the first picture leaves six pictures plus the add tile: 7 entries, exactly one
        // of them null.
        assertEquals(1, grid.stream().filter(p -> p == null).count());

        // For the job type, the field checks come right after the pictures, in this order, and end
        // at the contact name.
        check(form, "请输入招聘人数", () -> set(form, R.id.base_zhaopin_renshu, "3"));
        check(form, "请输入经验要求", () -> set(form, R.id.base_zhaopin_jingyan, "一年"));
        check(form, "请输入学历要求", () -> set(form, R.id.base_zhaopin_xueli, "高中"));
        check(form, "请输入公司规模", () -> set(form, R.id.base_zhaopin_guimo, "50人"));
        check(form, "请输入公司性质", () -> set(form, R.id.base_zhaopin_xingzhi, "民营"));
        check(form, "请输入所属行业", () -> set(form, R.id.base_zhaopin_hangye, "餐饮"));
        // The fill is empty because only the toast matters here: it shows that the job-specific
        // checks are done.
        check(form, "请输入联系人名字", () -> { });
    }

    @Test
    public void houseListingKeepsEstateNamePickedValuesAndAllEightPictures() throws Exception {
        // Eight pictures are added and none are deleted, so all eight must reach the detail page.
        PublishCitiesActivity form = form("房屋租售");
        for (int i = 0; i < 8; i++) {
            addPicture(form);
        }
        check(form, "请输入小区名字", () -> set(form, R.id.base_fangwu_mingzi, "锦城花园"));
        check(form, "请输入楼层", () -> set(form, R.id.base_fangwu_louceng, "5/18"));
        check(form, "请输入产权面积", () -> set(form, R.id.base_fangwu_mianji, "89"));
        check(form, "请输入户型", () -> set(form, R.id.base_fangwu_huxing, "3室1厅"));
        check(form, "请输入朝向", () -> set(form, R.id.base_fangwu_chaoxiang, "南"));
        check(form, "请输入装修类型", () -> set(form, R.id.base_fangwu_zhuangxiu, "简装"));
        check(form, "请选择修建时间", () -> {
            click(form.findViewById(R.id.base_fangwu_shijian));
            confirmPicker();
        });
        // The elevator choice is a list dialog, and checking item 1 before confirming is what the
        // page later shows as 电梯：否.
        check(form, "是否有电梯", () -> {
            click(form.findViewById(R.id.base_fangwu_dianti));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().setItemChecked(1, true);
            confirmPicker();
        });
        set(form, R.id.name, "王明");
        set(form, R.id.phone, "13800000001");
        ((CheckBox) form.findViewById(R.id.agree_agreement_ck)).setChecked(true);
        click(form.findViewById(R.id.publish));
        // The form is finishing after this, but its build-time field is still read afterwards to
        // match the page.
        idleUntil(form::isFinishing);

        String html = newestPage();
        assertTrue(html, html.contains("小区：锦城花园") && html.contains("产权面积：89") && html.contains("电梯：否")
                && html.contains("修建时间：" + text(form.findViewById(R.id.base_fangwu_shijian))));
        // Splitting on <img gives one more piece than there are tags, so 8 pictures give 9 pieces.
        assertEquals(html, 8, html.split("<img").length - 1);
    }
}
