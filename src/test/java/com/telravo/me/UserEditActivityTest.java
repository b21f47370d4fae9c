/*
 * Edits every profile field of the logged-in user, saves, and checks both the server's copy and
 * the personal centre's reload. The centre stays open while the edit screen is built from its
 * avatar tap, so the centre's name and avatar can be checked after saving. loaded reads what Glide
 * was asked to load, for comparison with the server's picture url.
 */
package com.telravo.me;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bumptech.glide.request.SingleRequest;
import com.google.gson.JsonObject;
import com.telravo.R;
import com.telravo.util.SpUtil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class UserEditActivityTest extends MeTest {

    /** What Glide was asked to load into the view. */
    private static Object loaded(View view) {
        // Reads, by reflection, the model field of the Glide request kept under the view's custom
        // target tag. The model is the url or file handed to the load.
        return ReflectionHelpers.getField((SingleRequest<?>) view.getTag(R.id.glide_custom_view_target_tag), "model");
    }

    @Test
    public void editsTheProfileAndTheCentreReloads() throws Exception {
        PersonalCenterActivity centre = openCentre(AMING);
        UserEditActivity a = open(centre, R.id.iv_avatar, UserEditActivity.class);
        until(() -> "阿明".equals(text(a, R.id.tv_nickname)));
        assertEquals("男", text(a, R.id.tv_sex));
        assertEquals("28", text(a, R.id.tv_age));
        assertEquals("成都市", text(a, R.id.tv_city));
        assertEquals("爱跑步，也跑点物流", text(a, R.id.tv_introduce));
        String avatar = call("myindexer?token=" + SpUtil.getToken()).get("picture").getAsString();
        // The avatar shown must be the picture url the server returns.
        assertEquals(avatar, loaded(a.findViewById(R.id.iv_avatar)));
        File picked = File.createTempFile("avatar", ".jpg");
        Files.write(picked.toPath(), "new avatar".getBytes());
        // A temp file with known bytes lets the upload be checked by its contents at the end.
        pickPicture(a, a.findViewById(R.id.avatar_layout), picked);

        // an empty nickname is refused
        input(a, R.id.nickname_layout, " ");
        assertEquals("昵称不能为空", latestToast());
        assertEquals("阿明", text(a, R.id.tv_nickname));
        // a nickname takes at most ten characters
        input(a, R.id.nickname_layout, "一二三四五六七八九十百");
        // The eleven characters typed are cut to the first ten.
        assertEquals("一二三四五六七八九十", text(a, R.id.tv_nickname));
        input(a, R.id.nickname_layout, "明哥");
        click(a.findViewById(R.id.sex_layout));
        // Sex option index 1 is saved as the value checked below, and age option index 12 is saved
        // as 30.
        pick(1);
        click(a.findViewById(R.id.age_layout));
        pick(12);
        click(a.findViewById(R.id.city_layout));
        // Only province and city are picked, and the field shows just the city.
        pickCity("重庆市", "重庆市");
        input(a, R.id.tv_introduce, "每天一万步");
        assertEquals("重庆市", text(a, R.id.tv_city));

        // The title-bar save sends all edits, closes the screen and shows the saved toast.
        click(a.findViewById(R.id.tv_title_right));
        until(a::isFinishing);
        assertEquals("保存成功", latestToast());
        JsonObject user = SERVER.user(AMING);
        assertEquals("女", user.get("sex").getAsString());
        assertEquals("30", user.get("age").getAsString());
        assertEquals("重庆市", user.get("city").getAsString());
        assertEquals("每天一万步", user.get("introduce").getAsString());
        // The centre reloads on its own after the save and shows the new nickname.
        until(() -> "明哥".equals(text(centre, R.id.tv_name)));
        String uploaded = call("myindexer?token=" + SpUtil.getToken()).get("picture").getAsString();
        assertEquals(uploaded, loaded(centre.findViewById(R.id.iv_avatar)));
        // Reading the returned url back gives the temp file's bytes, which proves the picked file
        // itself was uploaded.
        try (InputStream in = new URL(uploaded).openStream()) {
            assertEquals("new avatar", new String(in.readAllBytes()));
        }
    }
}
