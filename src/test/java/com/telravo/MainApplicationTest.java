/*
 * Checks that MainApplication, once its shangjia bean appears, holds the same shangjiaType and
 * wuliu data that the zxshinitinfo endpoint returns, compared as Gson JSON trees.
 */
package com.telravo;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class MainApplicationTest extends AppTest {

    @Test
    public void loadsTheSystemConfigAtStart() throws Exception {
        MainApplication app = MainApplication.getInstance();
        idleUntil(() -> app.getShangjia() != null);
        Gson gson = new Gson();
        assertEquals(call("zxshinitinfo").getAsJsonObject("shangjia").get("shangjiaType"),
                gson.toJsonTree(app.getShangjia().getShangjiaType()));
        assertEquals(call("zxshinitinfo").getAsJsonObject("wuliu"), gson.toJsonTree(app.getWuliuBean()));
    }
}
