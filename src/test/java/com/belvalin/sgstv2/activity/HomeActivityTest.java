/*
 * Drives HomeActivity under Robolectric and checks its launcher entry, its fixed titles, the news
 * loaded into the header pager and the three squares, the error toast, pull-to-refresh, and the
 * intents started by the more link, a news row and a header page. Every test builds its own
 * activity. loadedHome waits for content that arrives from the server before anything is asserted,
 * while tests that only read fixed titles or click links use setupActivity directly. The root read
 * once in startStandIn is the prefix of every expected news URL.
 */
package com.belvalin.sgstv2.activity;

import static com.belvalin.sgstv2.StandIn.text;
import static com.belvalin.sgstv2.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.widget.SquareItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Set once before any test from the server's root(), then used to build expected url extras
     * such as root + "/news/4".
     */
    private static String root;

    @BeforeClass
    public static void startStandIn() throws Exception {
        root = StandIn.server().root();
    }

    private static HomeActivity loadedHome() throws Exception {
        final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // A non-null header adapter is not enough on its own: each square's third row must also
        // have a title. So all three squares have finished filling before a test reads them. Only
        // row 3 is checked, so a square counts as loaded as soon as that row has text.
        waitUntil(() -> home.header.getAdapter() != null
                && !text(home.square_dtxw, R.id.square_item3, R.id.square_item_title).isEmpty()
                && !text(home.square_zwgk, R.id.square_item3, R.id.square_item_title).isEmpty()
                && !text(home.square_tjfx, R.id.square_item3, R.id.square_item_title).isEmpty());
        return home;
    }

    @Test
    public void launcherOpensHomeWithTitleAndSquares() {
        // The package manager's launch intent must resolve to HomeActivity, so a change of
        // launcher activity in the manifest fails here before any view is built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belvalin.sgstv2");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        // Built from the launch intent, so the screen checked is the one the launcher opens. These
        // titles are fixed text and need no wait for the network.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals("上海市工商行政管理局", home.title.getText().toString());
        assertEquals("动态新闻", text(home.square_dtxw, R.id.newssquare_title));
        assertEquals("政务公开", text(home.square_zwgk, R.id.newssquare_title));
        assertEquals("统计分析", text(home.square_tjfx, R.id.newssquare_title));
    }

    @Test
    public void headerAndSquaresShowTheServersNews() throws Exception {
        HomeActivity home = loadedHome();
        // The pager is expected to have three pages, and the indicator one child per page, so both
        // counts change together when the server's headline count changes.
        assertEquals(3, home.header.getAdapter().getCount());
        assertEquals(3, home.header_indicator.getChildCount());
        // Index 1 is the second headline. The assertion follows immediately, so setCurrentItem
        // must update header_title without any wait.
        home.header.setCurrentItem(1);
        assertEquals("黄浦区开展节前市场检查", home.header_title.getText().toString());

        // Row 1 of each square holds the first item of that square's list. The source field of a
        // dtxw row repeats the square's own title.
        assertEquals("本市新设市场主体同比增长", text(home.square_dtxw, R.id.square_item1, R.id.square_item_title));
        assertEquals("动态新闻", text(home.square_dtxw, R.id.square_item1, R.id.square_item_source));
        assertEquals("2026-12-11", text(home.square_zwgk, R.id.square_item1, R.id.square_item_time));
        assertEquals("流通领域商品质量抽检结果", text(home.square_tjfx, R.id.square_item3, R.id.square_item_title));
    }

    @Test
    public void failedRequestShowsNetworkError() throws Exception {
        // The returned Runnables are run only after the activity has been set up, and only then is
        // the toast awaited. The finally block calls ApiManager init whether or not the wait
        // succeeds, so the next test does not inherit this test's state.
        List<Runnable> answers = StandIn.heldAnswers("/missing");
        try {
            Robolectric.setupActivity(HomeActivity.class);
            for (Runnable answer : answers) answer.run();
            waitUntil(() -> "网络出错".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiManager.getInstance().init();
        }
    }

    @Test
    public void refreshLoadsTheNewsAgain() throws Exception {
        final HomeActivity home = loadedHome();
        // Pull-to-refresh is disabled once the page has loaded, so the test calls onRefresh
        // directly instead of swiping.
        assertFalse(home.swiper.isEnabled());
        ((SquareItem) home.square_dtxw.findViewById(R.id.square_item1)).setTitle("");
        // Refreshing is forced on so that the wait can also require it to be switched off when the
        // reload ends.
        home.swiper.setRefreshing(true);

        home.onRefresh();
        waitUntil(() -> !text(home.square_dtxw, R.id.square_item1, R.id.square_item_title).isEmpty()
                && !home.swiper.isRefreshing());
        assertEquals("本市新设市场主体同比增长", text(home.square_dtxw, R.id.square_item1, R.id.square_item_title));
    }

    @Test
    public void moreOpensTheSectionsTabs() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The more link of the zwgk square must start NewsActivity. The second NewsActivity below
        // shows that a title outside the known sections yields no tabs at all.
        home.square_zwgk.findViewById(R.id.newssquare_more).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        assertEquals("政务公开", text(news.findViewById(R.id.toolbar), R.id.toolbar_title));
        TabLayout tabs = news.findViewById(R.id.design_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("公告通知", tabs.getTabAt(0).getText().toString());
        assertEquals("办事指南", tabs.getTabAt(3).getText().toString());
        // The first fragment's view is the WebView itself, and its last loaded URL is the page of
        // the first tab.
        WebView page = (WebView) news.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("http://www.news-portal.example/site/html/mobile/mobile_tzgg.html",
                shadowOf(page).getLastLoadedUrl());

        NewsActivity other = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("title", "其他")).setup().get();
        assertEquals(0, ((TabLayout) other.findViewById(R.id.design_tabs)).getTabCount());
    }

    @Test
    public void newsItemAndHeaderPageOpenTheNewsPage() throws Exception {
        HomeActivity home = loadedHome();
        // Row position 1 opens /news/4, while header page index 1 below opens /news/2. So each URL
        // comes from the item's own data, not from its index.
        home.square_dtxw.findViewById(R.id.square_item1).performClick();
        Intent item = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("新闻详情", item.getStringExtra("title"));
        assertEquals(root + "/news/4", item.getStringExtra("url"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, item).setup().get();
        assertEquals("新闻详情", text(page.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals(root + "/news/4", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds header page 1 without going through the adapter.
        home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_header + ":1")
                .getView().performClick();
        Intent header = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), header.getComponent().getClassName());
        assertEquals("新闻详情", header.getStringExtra("title"));
        assertEquals(root + "/news/2", header.getStringExtra("url"));
    }
}
