/*
 * Tests the agent search form on page 1 of the comprehensive-query screen opened from home. It
 * covers picking a category, searching by name, the empty type sent for the first choice, clearing
 * the form, and the dialog shown when no name is given. The helpers run in order: openForm, then
 * pickCategory, then search, which returns the ListView of the ListActivity that the search
 * started.
 */
package com.belvalin.sgstv2.fragment;

import static com.belvalin.sgstv2.StandIn.click;
import static com.belvalin.sgstv2.StandIn.next;
import static com.belvalin.sgstv2.StandIn.page;
import static com.belvalin.sgstv2.StandIn.pick;
import static com.belvalin.sgstv2.StandIn.rows;
import static com.belvalin.sgstv2.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;
import com.belvalin.sgstv2.activity.HomeActivity;
import com.belvalin.sgstv2.activity.InfoQueryActivity;
import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.entity.AgentSearchListItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentQueryFragmentTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.server();
    }

    private static AgentQueryFragment openForm() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, "综合查询");
        InfoQueryActivity query = next(home, InfoQueryActivity.class);
        // Page index 1 of the query pager is the agent form, and index 0 is the basic company
        // search.
        return page(query, R.id.news_viewpager, 1);
    }

    private static void pickCategory(AgentQueryFragment form, int position) throws Exception {
        form.agent_class.performClick();
        // The category field opens a chooser answered by position: 0 is "全部" and 1 is the first
        // real category.
        pick(form.getActivity(), position);
    }

    private static ListView search(AgentQueryFragment form, String name) throws Exception {
        form.agent_name.setText(name);
        form.search.performClick();
        return rows(form.getActivity());
    }

    @Test
    public void categorySearchListsTheMatchingAgents() throws Exception {
        AgentQueryFragment form = openForm();
        pickCategory(form, 1);
        assertEquals("房地产经纪人", form.agent_class.getText());

        ListView rows = search(form, "陈国");
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("陈国强", text(rows.getAdapter().getView(0, null, rows), R.id.agent_name));
        assertEquals("上海安居房地产经纪有限公司", text(rows.getAdapter().getView(0, null, rows), R.id.agent_company_name));
    }

    @Test
    public void allSendsNoCategoryAndClearEmptiesTheForm() throws Exception {
        AgentQueryFragment form = openForm();
        pickCategory(form, 0);
        assertEquals("全部", form.agent_class.getText());
        // Number and company are blanked so that only the name and category take part in the
        // search.
        form.agent_num.setText("");
        form.company_name.setText("");
        ListView rows = search(form, "陈国");
        // The request reaches ListActivity as a parcelable body extra. Choosing "全部" sends an
        // empty type, which returns two agents for the same name instead of one.
        AgentSearchListItem body = ((ListActivity) rows.getContext()).getIntent().getParcelableExtra("body");
        assertEquals("", body.getType());
        assertEquals(2, rows.getAdapter().getCount());

        // A value is entered just before clear, so the assertions show that clear empties a field
        // that held text.
        form.agent_num.setText("FJ2026001");
        form.clear.performClick();
        assertEquals("", form.agent_name.getText());
        assertEquals("", form.agent_num.getText());
        // Clear resets the category to empty text, not to "全部".
        assertEquals("", form.agent_class.getText());
        assertEquals("", form.company_name.getText());
    }

    @Test
    public void searchNeedsAName() {
        AgentQueryFragment form = openForm();
        form.search.performClick();
        // Idling the looper lets the dialog fragment commit. No activity may start when the name
        // is missing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(form.getActivity()).getNextStartedActivity());
        CusAlertDialog dialog = (CusAlertDialog) form.getFragmentManager().findFragmentByTag("AgentNameRequired");
        assertEquals("请输入姓名", dialog.msg_view.getText().toString());
    }
}
