/*
 * Covers three verification screens that share one shape: two single licence pictures plus a first
 * photo in a RecyclerView grid. Each test logs in, has SERVER approve real name so the hub lets
 * the row through, and opens the screen. It then checks the first validation toast. Finally,
 * submit picks three pictures, sends them and compares what SERVER stored under the given kind
 * with the files. The hub field keeps the hub so submit can watch its status row change.
 */
package com.telravo.auth.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telravo.R;
import com.telravo.auth.AuthAppTest;

import org.junit.Test;

import java.io.File;

/**
 * Driver, info-department and store verifications: two licences and one photo in the grid.
 */
public class AuthLicenceActivitiesTest extends AuthAppTest {

    @Test
    public void driverSubmitsLicencesAndPermit() throws Exception {
        Activity activity = open(R.id.tv_driver_status, AuthDriverActivity.class);
        click(activity, R.id.btn_submit);
        assertEquals("请选择驾驶证照片", latestToast());
        submit(activity, R.id.iv_driver_licence, R.id.iv_driving_licence, R.id.rlv_driver_image,
                R.id.tv_driver_status, "jsyrz", "jszPhoto", "xszPhoto", "dlysxkzPhoto");
    }

    @Test
    public void infoDepartmentSubmitsLicencesAndRegistration() throws Exception {
        Activity activity = open(R.id.tv_info_status, AuthInfoActivity.class);
        // The info test also checks the grid: adding a photo and deleting it brings back the add
        // cell, and with both licences picked the missing shop photo is what blocks submission.
        pickPicture(activity, gridView(activity, R.id.rlv_company_image, R.id.iv_add), picture());
        gridView(activity, R.id.rlv_company_image, R.id.iv_delete).performClick();
        assertEquals(View.VISIBLE, gridView(activity, R.id.rlv_company_image, R.id.iv_add).getVisibility());
        pickPicture(activity, activity.findViewById(R.id.iv_business_licence), picture());
        pickPicture(activity, activity.findViewById(R.id.iv_permit_licence), picture());
        click(activity, R.id.btn_submit);
        assertEquals("请选择店铺照片", latestToast());
        submit(activity, R.id.iv_business_licence, R.id.iv_permit_licence, R.id.rlv_company_image,
                R.id.tv_info_status, "xxbrz", "yyzzPhoto", "jyxkzPhoto", "gsPhoto");
    }

    @Test
    public void storeSubmitsLicencesAndShopPhoto() throws Exception {
        Activity activity = open(R.id.tv_store_status, AuthStoreActivity.class);
        click(activity, R.id.btn_submit);
        assertEquals("请选择餐饮服务许可证照片", latestToast());
        submit(activity, R.id.iv_store_service_licence, R.id.iv_store_business_license, R.id.rlv_store_image,
                R.id.tv_store_status, "sjrz", "cyfwPhoto", "yyzzPhoto", "dpPhoto");
    }

    /**
     * Set by open and read by submit, so open must run first in each test.
     */
    private AuthActivity hub;

    private Activity open(int row, Class<? extends Activity> cls) throws Exception {
        login(PHONE);
        // These rows only open once real name is approved, so the hub must read 已认证 before a row
        // is tapped.
        approveRealName();
        hub = openHub("已认证");
        return openFrom(hub, row, cls);
    }

    /** Picks the two licences and the grid photo, submits, and checks what the stand-in stored. */
    private void submit(Activity activity, int first, int second, int grid, int row, String kind, String... keys)
            throws Exception {
        // Files line up with keys by index: first licence, second licence, grid photo; e.g. for
        // jsyrz, files[2] must match the upload stored under dlysxkzPhoto.
        File[] files = {picture(), picture(), picture()};
        pickPicture(activity, activity.findViewById(first), files[0]);
        pickPicture(activity, activity.findViewById(second), files[1]);
        pickPicture(activity, gridView(activity, grid, R.id.iv_add), files[2]);
        click(activity, R.id.btn_submit);
        idleUntil(activity::isFinishing);
        assertEquals("请求成功", latestToast());

        JsonObject sent = SERVER.user(PHONE).getAsJsonObject("submitted").getAsJsonObject(kind);
        for (int i = 0; i < 3; i++) {
            assertUploaded(sent.get(keys[i]).getAsString(), files[i]);
        }
        idleUntil(() -> "审核中".equals(text(hub, row)));
    }

    private static View gridView(Activity activity, int grid, int id) {
        RecyclerView list = activity.findViewById(grid);
        // The grid may have no cells right after setup, so wait until one exists; cell 0 is where
        // iv_add and iv_delete are looked up.
        idleUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(id);
    }
}
