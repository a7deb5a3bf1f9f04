package com.belvalin.sgstv2.fragment;

import static com.belvalin.sgstv2.StandIn.text;
import static com.belvalin.sgstv2.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;
import com.belvalin.sgstv2.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedFragmentTest {

    private static String root;

    @BeforeClass
    public static void startStandIn() throws Exception {
        root = StandIn.server().root();
    }

    @Test
    public void listsTheTypesNewsRefreshesAndOpensARow() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        final NewsFeedFragment feed = NewsFeedFragment.newInstance("ZWGK");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        waitUntil(() -> feed.news_feed.getAdapter() != null && !feed.swipeContainer.isRefreshing());
        assertEquals(3, feed.news_feed.getAdapter().getCount());
        assertEquals("关于企业名称登记管理的公告",
                text(feed.news_feed.getAdapter().getView(0, null, feed.news_feed), R.id.news_feed_title));

        feed.news_feed.setAdapter(null);
        feed.onRefresh();
        waitUntil(() -> feed.news_feed.getAdapter() != null);

        feed.news_feed.performItemClick(null, 1, 1);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新闻详情", page.getStringExtra("title"));
        assertEquals(root + "/news/9", page.getStringExtra("url"));
    }
}
