package com.belvalin.sgstv2.activity;

import static com.belvalin.sgstv2.StandIn.text;
import static com.belvalin.sgstv2.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
public class HomeActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.server();
    }

    @Test
    public void launcherOpensHomeWithTitleAndSquares() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belvalin.sgstv2");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals("上海市工商行政管理局", home.title.getText().toString());
        assertEquals("动态新闻", text(home.square_dtxw, R.id.newssquare_title));
        assertEquals("政务公开", text(home.square_zwgk, R.id.newssquare_title));
        assertEquals("统计分析", text(home.square_tjfx, R.id.newssquare_title));
    }

    @Test
    public void squaresAndHeaderShowTheServersNews() throws Exception {
        final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        waitUntil(() -> home.header.getAdapter() != null
                && !text(home.square_tjfx, R.id.square_item3, R.id.square_item_title).isEmpty());
        assertEquals(3, home.header.getAdapter().getCount());
        assertEquals("本市新设市场主体同比增长", text(home.square_dtxw, R.id.square_item1, R.id.square_item_title));
        assertEquals("2026-12-11", text(home.square_zwgk, R.id.square_item1, R.id.square_item_time));
        assertEquals("流通领域商品质量抽检结果", text(home.square_tjfx, R.id.square_item3, R.id.square_item_title));
    }
}
