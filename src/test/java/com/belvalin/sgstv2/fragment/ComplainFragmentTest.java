/*
 * Walks the complaint screen reached from home. Pager page 0 is the progress query, page 1 the
 * complaint form and page 2 the report form. Selecting tab 1 or 2 first shows that form's notice
 * dialog. A complaint also needs the accuser's details, while a report does not. A successful
 * submit shows the Complain dialog and copies the case number to the clipboard, and later steps
 * feed that number into the progress query and the rating screen. Dialogs are looked up by
 * fragment tag after idling the main looper.
 */
package com.belvalin.sgstv2.fragment;

import static com.belvalin.sgstv2.StandIn.click;
import static com.belvalin.sgstv2.StandIn.next;
import static com.belvalin.sgstv2.StandIn.page;
import static com.belvalin.sgstv2.StandIn.pick;
import static com.belvalin.sgstv2.StandIn.rows;
import static com.belvalin.sgstv2.StandIn.text;
import static com.belvalin.sgstv2.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;
import com.belvalin.sgstv2.activity.HomeActivity;
import com.belvalin.sgstv2.activity.InfoQueryActivity;
import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.activity.OpinActivity;
import com.belvalin.sgstv2.service.ApiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** 投诉举报: the complaint and report forms and the progress query with its rating. */
@RunWith(RobolectricTestRunner.class)
public class ComplainFragmentTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.server();
    }

    private static InfoQueryActivity openComplaints() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, "投诉举报");
        return next(home, InfoQueryActivity.class);
    }

    private static CusAlertDialog dialog(InfoQueryActivity query, String tag) {
        // Idling first lets a dialog fragment shown just before be committed. The result is null
        // if no fragment has the tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (CusAlertDialog) query.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Fills what a report needs: the accused company, the place, the description, a date and a region. */
    private static void fillReport(ComplainFragment form) throws Exception {
        form.com_name.setText("上海某某商店");
        form.com_addr.setText("上海市黄浦区某路1号");
        form.con_addr.setText("黄浦区某路1号");
        form.con_desc.setText("出售过期食品");
        form.con_time.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The DatePickerDialog sits inside the CusDatePickerDialog fragment tagged complainTime.
        // Month 11 is December, because DatePicker months start at 0.
        DatePickerDialog date = (DatePickerDialog) ((CusDatePickerDialog) form.getFragmentManager()
                .findFragmentByTag("complainTime")).getDialog();
        date.updateDate(2026, 11, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.con_reg.performClick();
        // The region chooser is answered by position, and 0 takes its first entry.
        pick(form.getActivity(), 0);
    }

    private static void fillAccuser(ComplainFragment form, String name) {
        form.user_name.setText(name);
        form.user_phone.setText("13800000000");
        form.user_addr.setText("上海市徐汇区某路2号");
    }

    /** Submits the form and returns the case number that the stand-in answered. */
    private static String submit(final InfoQueryActivity query, ComplainFragment form) throws Exception {
        form.submit.performClick();
        // Success is judged by the Complain dialog's title. The number is then read back from the
        // clipboard, not parsed from the dialog text.
        waitUntil(() -> "提交成功".equals(dialog(query, "Complain").title_view.getText().toString()));
        ClipboardManager clipboard = (ClipboardManager) query.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void complaintNoticeFormAndSubmission() throws Exception {
        InfoQueryActivity query = openComplaints();
        ((TabLayout) query.findViewById(R.id.design_tabs)).getTabAt(1).select();
        CusAlertDialog notice = dialog(query, "TSXZ");
        assertEquals("投诉须知", notice.title_view.getText().toString());
        assertEquals("下一步", notice.btn.getText().toString());
        notice.btn.performClick();
        assertEquals("以下情况投诉不予受理", notice.title_view.getText().toString());
        assertEquals("确定", notice.btn.getText().toString());
        notice.btn.performClick();

        ComplainFragment form = page(query, R.id.news_viewpager, 1);
        fillReport(form);
        form.submit.performClick();
        // Report fields alone do not fill a complaint, so this submit must show
        // ComplainFormNotFilled.
        assertEquals("请填写所有必填项", dialog(query, "ComplainFormNotFilled").msg_view.getText().toString());

        fillAccuser(form, "张三");
        String number = submit(query, form);
        // The message embeds the copied number, so the dialog and the clipboard must agree.
        assertEquals("您的投诉编号是" + number + "(已复制)\n(请您记住投诉编号，以方便网上投诉状态查询！)",
                dialog(query, "Complain").msg_view.getText().toString());
        // After success the form resets: text fields empty, the time field back to its label, and
        // both select indicators visible again, so isFilled is false.
        assertEquals("", form.user_name.getText());
        assertEquals("", form.con_desc.getText());
        assertEquals("行为发生时间", form.con_time.getText());
        assertEquals(View.VISIBLE, form.con_time.findViewById(R.id.info_select_indicator).getVisibility());
        assertEquals(View.VISIBLE, form.con_reg.findViewById(R.id.info_select_indicator).getVisibility());
        assertFalse(form.isFilled());
    }

    @Test
    public void caseNumberAnsweredAfterTheScreenClosedIsStillCopied() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, "投诉举报");
        ActivityController<InfoQueryActivity> screen =
                Robolectric.buildActivity(InfoQueryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ComplainFragment form = page(screen.get(), R.id.news_viewpager, 2);
        fillReport(form);
        // The only held answer is run after destroy, yet a 12-digit number must still reach the
        // clipboard. The clipboard is read through the application, because the activity no longer
        // exists.
        List<Runnable> answers = StandIn.heldAnswers("");
        try {
            form.submit.performClick();
            screen.pause().stop().destroy();
            answers.get(0).run();
        } finally {
            ApiManager.getInstance().init();
        }
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().matches("\\d{12}"));
    }

    @Test
    public void reportNeedsNoAccuser() throws Exception {
        InfoQueryActivity query = openComplaints();
        ((TabLayout) query.findViewById(R.id.design_tabs)).getTabAt(2).select();
        CusAlertDialog notice = dialog(query, "JBXZ");
        assertEquals("举报须知", notice.title_view.getText().toString());
        assertEquals("确定", notice.btn.getText().toString());

        ComplainFragment complaint = page(query, R.id.news_viewpager, 1);
        ComplainFragment report = page(query, R.id.news_viewpager, 2);
        // Both forms get the same report fields. Only the report counts as filled, because a
        // complaint also needs the accuser.
        fillReport(complaint);
        fillReport(report);
        assertFalse(complaint.isFilled());
        assertTrue(report.isFilled());
        String number = submit(query, report);
        // The report dialog uses its own wording, "举报编号", in front of the same copied number.
        assertTrue(dialog(query, "Complain").msg_view.getText().toString().startsWith("您的举报编号是" + number));
    }

    @Test
    public void progressOfAComplaintAndItsRating() throws Exception {
        InfoQueryActivity query = openComplaints();
        ComplainFragment form = page(query, R.id.news_viewpager, 1);
        fillReport(form);
        fillAccuser(form, "李四");
        String number = submit(query, form);

        ComplainQueryFragment progress = page(query, R.id.news_viewpager, 0);
        progress.submit.performClick();
        // Page 0 is the progress query. Submitting with no number shows the ComplainSub dialog.
        assertEquals("编号不能为空", dialog(query, "ComplainSub").msg_view.getText().toString());
        progress.user_name.setText("李四");
        progress.num.setText(number);
        progress.submit.performClick();
        ListView rows = rows(query);
        ListActivity list = (ListActivity) rows.getContext();
        // The default query type sends caseType "2". The report test below sends "3" after
        // choosing the second type.
        assertEquals("2", list.getIntent().getStringExtra("caseType"));
        assertEquals("编号：" + number, text(list.getWindow().getDecorView(), R.id.complain_query_no));
        // Row index 1 is the second progress step, and it must show the accepted result and the
        // handling office.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("已受理", text(row, R.id.complain_query_result));
        assertEquals("黄浦区市场监督管理局", text(row, R.id.complain_query_org));

        // The rating button sits on the list screen, and the OpinActivity it starts carries the
        // case number as caseId.
        list.findViewById(R.id.complain_query_opin_submit).performClick();
        OpinActivity opin = next(list, OpinActivity.class);
        assertEquals(number, opin.getIntent().getStringExtra("caseId"));
        final CusAlertDialog thanks = rate(opin);
        waitUntil(() -> "感谢您的评价".equals(thanks.title_view.getText().toString()));
        assertEquals("您的评价是\n非常满意", thanks.msg_view.getText().toString());
        // The thanks dialog's icon must be created from the very-satisfied drawable, matching the
        // "非常满意" text.
        assertEquals(R.mipmap.icons_satisfied_very, shadowOf(thanks.icon.getDrawable()).getCreatedFromResId());

        // A second OpinActivity built from the same intent rates the same case again, and this
        // time the answer must be the already-rated title.
        final CusAlertDialog again = rate(Robolectric.buildActivity(OpinActivity.class, opin.getIntent()).setup().get());
        waitUntil(() -> "已经评价过了".equals(again.title_view.getText().toString()));
    }

    private static CusAlertDialog rate(OpinActivity opin) {
        // Submits whatever rating is preset, idles the looper so the dialog fragment commits, and
        // returns the dialog tagged opin. The first test expects that preset to be "非常满意".
        opin.findViewById(R.id.opin_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CusAlertDialog) opin.getSupportFragmentManager().findFragmentByTag("opin");
    }

    @Test
    public void reportProgressIsQueriedAsReport() throws Exception {
        InfoQueryActivity query = openComplaints();
        ComplainFragment form = page(query, R.id.news_viewpager, 2);
        fillReport(form);
        String number = submit(query, form);

        final ComplainQueryFragment progress = page(query, R.id.news_viewpager, 0);
        progress.query_type.performClick();
        // The type list fills asynchronously. Position 1 changes the number field's label to
        // "举报编号".
        waitUntil(() -> progress.list.getChildCount() == 2);
        progress.list.performItemClick(progress.list.getChildAt(1), 1, 1);
        assertEquals("举报编号", text(progress.num, R.id.info_input_type));
        progress.num.setText(number);
        progress.submit.performClick();
        ListView rows = rows(query);
        // Choosing the report type sends caseType "3", and the progress rows still show the
        // accepted result.
        assertEquals("3", ((ListActivity) rows.getContext()).getIntent().getStringExtra("caseType"));
        assertEquals("已受理", text(rows.getAdapter().getView(1, null, rows), R.id.complain_query_result));
    }
}
