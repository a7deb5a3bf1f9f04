/*
 * Tests the basic company search on page 0 of the query screen. It covers switching the search
 * type to registration number, the result row and the company detail it opens, the four-character
 * keyword minimum, the server's no-match message, and a detail request that fails after its screen
 * is destroyed. Each search starts a ListActivity, and the tests read that activity's rows,
 * message and intent extras.
 */
package com.belvalin.sgstv2.fragment;

import static com.belvalin.sgstv2.StandIn.click;
import static com.belvalin.sgstv2.StandIn.next;
import static com.belvalin.sgstv2.StandIn.page;
import static com.belvalin.sgstv2.StandIn.rows;
import static com.belvalin.sgstv2.StandIn.text;
import static com.belvalin.sgstv2.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;
import com.belvalin.sgstv2.activity.HomeActivity;
import com.belvalin.sgstv2.activity.InfoQueryActivity;
import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.service.ApiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasicInfoQueryFragmentTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.server();
    }

    private static BasicInfoQueryFragment openForm() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, "综合查询");
        InfoQueryActivity query = next(home, InfoQueryActivity.class);
        return page(query, R.id.news_viewpager, 0);
    }

    private static ListView search(BasicInfoQueryFragment form, String keyword) throws Exception {
        form.input_bar.setText(keyword);
        form.search.performClick();
        return rows(form.getActivity());
    }

    @Test
    public void registrationNumberSearchOpensTheCompanyDetail() throws Exception {
        final BasicInfoQueryFragment form = openForm();
        form.type.performClick();
        // The type chooser fills its list asynchronously. It must hold two entries, and position 1
        // sets the type to "注册号".
        waitUntil(() -> form.list.getChildCount() == 2);
        form.list.performItemClick(form.list.getChildAt(1), 1, 1);
        assertEquals("注册号", form.type.getText().toString());

        ListView rows = search(form, "310115000000002");
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("上海浦江科技发展有限公司", text(row, R.id.item_title));
        // The status row shows its value after the fixed prefix "企业状态：".
        assertEquals("企业状态：吊销", text(row, R.id.item_status));

        // Clicking a result starts InfoQueryActivity again, now as a detail screen titled with the
        // company name and with its tabs hidden.
        rows.performItemClick(row, 0, 0);
        InfoQueryActivity detail = next((ListActivity) rows.getContext(), InfoQueryActivity.class);
        assertEquals("上海浦江科技发展有限公司", text(detail.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals(View.GONE, detail.findViewById(R.id.design_tabs).getVisibility());
        final ComBasicInfoFragment info = page(detail, R.id.news_viewpager, 0);
        // The detail table fills after its own request, and a non-empty regNo is taken to mean all
        // rows are filled.
        waitUntil(() -> !text(info.regNo, R.id.table_row_content).isEmpty());
        assertEquals("310115000000002", text(info.regNo, R.id.table_row_content));
        assertEquals("李华", text(info.agentName, R.id.table_row_content));
        assertEquals("经营场所", text(info.addr, R.id.table_row_title));
        assertEquals("上海市浦东新区张江路200号", text(info.addr, R.id.table_row_content));
        assertEquals("浦东新区市场监督管理局", text(info.acOffice, R.id.table_row_content));
        assertEquals("计算机软硬件的技术开发、技术咨询、技术服务。", info.business.getText().toString());
    }

    @Test
    public void keywordNeedsFourCharacters() throws Exception {
        BasicInfoQueryFragment form = openForm();
        // Three characters are below the four-character minimum, so no search starts and the
        // BasicInfoNameNotEnough dialog appears. "浦江贸易", with four characters, then passes.
        form.input_bar.setText("浦江贸");
        form.search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(form.getActivity()).getNextStartedActivity());
        CusAlertDialog dialog = (CusAlertDialog) form.getFragmentManager().findFragmentByTag("BasicInfoNameNotEnough");
        assertEquals("关键字太短，请至少输入4个字符", dialog.msg_view.getText().toString());

        form.input_bar.setText("浦江贸易");
        form.search.performClick();
        // With the default type, the keyword is sent as entName and regNo stays unset.
        Intent search = shadowOf(form.getActivity()).getNextStartedActivity();
        assertEquals("浦江贸易", search.getStringExtra("entName"));
        assertNull(search.getStringExtra("regNo"));
    }

    @Test
    public void noMatchShowsTheServersMessage() throws Exception {
        ListView rows = search(openForm(), "不存在的企业");
        // An empty result shows the server's message in list_msg instead of rows.
        assertEquals("没有找到符合条件的企业", text(((ListActivity) rows.getContext()).findViewById(R.id.list_msg)));
    }

    @Test
    public void detailFailureAnsweredAfterTheScreenClosedStillShowsItsToast() throws Exception {
        ListView rows = search(openForm(), "浦江科技");
        // Position 0 is clicked with no row view. Only the intent it starts is kept, to build the
        // detail screen below.
        rows.performItemClick(null, 0, 0);
        Intent detail = shadowOf((ListActivity) rows.getContext()).getNextStartedActivity();
        List<Runnable> answers = StandIn.heldAnswers("/missing");
        try {
            // The detail screen goes through setup, pause, stop and destroy before the held answer
            // is run, so the failure arrives after the activity is gone. The toast must still
            // show.
            Robolectric.buildActivity(InfoQueryActivity.class, detail).setup().pause().stop().destroy();
            answers.get(0).run();
        } finally {
            ApiManager.getInstance().init();
        }
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }
}
