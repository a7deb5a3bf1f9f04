package com.belvalin.sgstv2.fragment;

import static com.belvalin.sgstv2.StandIn.click;
import static com.belvalin.sgstv2.StandIn.next;
import static com.belvalin.sgstv2.StandIn.page;
import static com.belvalin.sgstv2.StandIn.pick;
import static com.belvalin.sgstv2.StandIn.rows;
import static com.belvalin.sgstv2.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;
import com.belvalin.sgstv2.activity.HomeActivity;
import com.belvalin.sgstv2.activity.InfoQueryActivity;
import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.entity.ProgressQueryRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StatusQueryFragmentTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.server();
    }

    private static StatusQueryFragment openTab(int position) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, "办理动态");
        InfoQueryActivity query = next(home, InfoQueryActivity.class);
        return page(query, R.id.news_viewpager, position);
    }

    /** Opens the date picker behind bar and returns its dialog. */
    private static DatePickerDialog openPicker(StatusQueryFragment form, View bar, String tag) {
        bar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DatePickerDialog) ((CusDatePickerDialog) form.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void pickDate(StatusQueryFragment form, View bar, String tag, int year, int month, int day) {
        DatePickerDialog dialog = openPicker(form, bar, tag);
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long millis(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date.getTimeInMillis();
    }

    private static ListView search(StatusQueryFragment form, String name) throws Exception {
        form.name.setText(name);
        form.search.performClick();
        return rows(form.getActivity());
    }

    @Test
    public void nameStatusSearchFiltersByOfficeAndDates() throws Exception {
        StatusQueryFragment form = openTab(0);
        form.office.performClick();
        pick(form.getActivity(), 1);
        assertEquals("黄浦区市场监督管理局", form.office.getText());
        pickDate(form, form.start_time, "start", 2026, 5, 1);
        assertEquals("名称申请开始日期 ：2026-05-01", form.start_time.getText());
        pickDate(form, form.end_time, "end", 2026, 12, 1);
        assertEquals("名称申请结束日期 ：2026-12-01", form.end_time.getText());

        ListView rows = search(form, "浦江新材料");
        ProgressQueryRequest request = ((ListActivity) rows.getContext()).getIntent().getParcelableExtra("request");
        assertEquals("310101", request.getAcceptOrg());
        assertEquals("2026-05-01", request.getStartDate());
        assertEquals("2026-12-01", request.getEndDate());
        assertEquals("名称状态", request.getType());
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("2026-06-20", text(row, R.id.time));
        assertEquals("黄浦区市场监督管理局", text(row, R.id.acceptOffice));
        assertEquals("审核中", text(row, R.id.status));
    }

    @Test
    public void registrationStatusRowsHaveNoOffice() throws Exception {
        ListView rows = search(openTab(1), "浦江新材料");
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("上海浦江新材料有限公司", text(row, R.id.compay_name));
        assertEquals("2026-09-15", text(row, R.id.time));
        assertNull(row.findViewById(R.id.acceptOffice));
    }

    @Test
    public void rowsWithAndWithoutAnOfficeShareRecycledViews() throws Exception {
        ListView rows = search(openTab(0), "浦江新材料");
        assertEquals(4, rows.getAdapter().getCount());
        View withOffice = rows.getAdapter().getView(0, null, rows);
        View withoutOffice = rows.getAdapter().getView(3, withOffice, rows);
        assertEquals("2026-01-15", text(withoutOffice, R.id.time));
        assertNull(withoutOffice.findViewById(R.id.acceptOffice));
        assertEquals("黄浦区市场监督管理局", text(rows.getAdapter().getView(0, withoutOffice, rows), R.id.acceptOffice));
    }

    @Test
    public void datePickersBoundEachOtherUntilCleared() {
        StatusQueryFragment form = openTab(0);
        pickDate(form, form.start_time, "start", 2026, 5, 1);
        DatePickerDialog end = openPicker(form, form.end_time, "end");
        assertEquals(millis(2026, 5, 1), end.getDatePicker().getMinDate());
        end.updateDate(2026, 11, 1);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(millis(2026, 12, 1), openPicker(form, form.start_time, "start").getDatePicker().getMaxDate());
        form.startPickerDialog.dismiss();

        form.clear.performClick();
        assertEquals("选择受理机关", form.office.getText());
        assertEquals("名称申请开始日期 ：", form.start_time.getText());
        assertEquals("名称申请结束日期 ：", form.end_time.getText());
        assertNotEquals(millis(2026, 5, 1), openPicker(form, form.end_time, "end").getDatePicker().getMinDate());
    }

    @Test
    public void searchNeedsAName() {
        StatusQueryFragment form = openTab(0);
        form.search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(form.getActivity()).getNextStartedActivity());
        CusAlertDialog dialog = (CusAlertDialog) form.getFragmentManager().findFragmentByTag("StatusQueryNameEmpty");
        assertEquals("申请名称不能为空", dialog.msg_view.getText().toString());
    }
}
