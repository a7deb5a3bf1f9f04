/*
 * Checks MainActivity. Its single news square fills from the server, drawer positions 0 to 2 start
 * NewsActivity with their section title, and position 3 starts nothing.
 */
package com.belvalin.sgstv2.activity;

import static com.belvalin.sgstv2.StandIn.text;
import static com.belvalin.sgstv2.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.server();
    }

    @Test
    public void squareFillsAndDrawerOpensTheNewsSections() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getActivityInfo throws NameNotFoundException if MainActivity is not declared in the
        // manifest, which fails the test before the activity is built.
        app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
        // A non-empty title in the third row is taken to mean the whole square has filled.
        waitUntil(() -> !text(main.square, R.id.square_item3, R.id.square_item_title).isEmpty());
        assertEquals("政务公开", text(main.square, R.id.newssquare_title));
        assertEquals("本市新设市场主体同比增长", text(main.square, R.id.square_item1, R.id.square_item_title));
        assertEquals("黄浦区开展节前市场检查", text(main.square, R.id.square_item3, R.id.square_item_title));

        String[] sections = {"动态新闻", "政务公开", "统计分析"};
        for (int i = 0; i < sections.length; i++) {
            // Drawer positions map in order onto the sections array. getNextStartedActivity
            // consumes each intent, so every iteration sees only the intent its own click started.
            main.drawer_list.performItemClick(null, i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(sections[i], next.getStringExtra("title"));
        }
        // Position 3 lies past the three sections. It must start nothing, so
        // getNextStartedActivity returns null.
        main.drawer_list.performItemClick(null, 3, 3);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
