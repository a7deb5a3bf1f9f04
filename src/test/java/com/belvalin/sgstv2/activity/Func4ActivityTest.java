/*
 * Drives the feedback form end to end under Robolectric against the test server. It opens the form
 * from the home screen, dismisses the notice dialog, checks that an empty form is refused, picks a
 * category from ListActivity, fills the inputs and checks what the server stored. A further test
 * points the API at a path whose requests fail, checks the list screen's error state and restores
 * the API afterwards.
 */
package com.belvalin.sgstv2.activity;

import static com.belvalin.sgstv2.StandIn.click;
import static com.belvalin.sgstv2.StandIn.next;
import static com.belvalin.sgstv2.StandIn.pick;
import static com.belvalin.sgstv2.StandIn.text;
import static com.belvalin.sgstv2.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.widget.InfoInputBar;
import com.belvalin.sgstv2.widget.InfoSelectBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import sgs.SgsStandIn;

@RunWith(RobolectricTestRunner.class)
public class Func4ActivityTest {

    private static SgsStandIn server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandIn.server();
    }

    /** Opens the form from its home button, reads the notice and sends a complete form. */
    private static Map<String, String> sendFeedback(String button, String notice) throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, button);
        final Func4Activity form = next(home, Func4Activity.class);
        // Lets the form's posted work run, so the notice dialog is attached before it is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("TSXZ");
        assertEquals(notice, text(dialog.getView(), R.id.cus_alert_title));
        StandIn.withText(dialog.getView(), "我知道了").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        // Submitting before any field is filled must be refused with a toast.
        form.btnSubmit.performClick();
        assertEquals("请将内容填写完整！", ShadowToast.getTextOfLatestToast());

        InfoSelectBar category = (InfoSelectBar) form.layoutAdd.getChildAt(0);
        category.performClick();
        // Position 2 of the category list is the entry whose name is asserted next.
        pick(form, 2);
        assertEquals("消费维权", category.getContent());
        ((InfoInputBar) form.layoutAdd.getChildAt(1)).setText("王五");
        ((InfoInputBar) form.layoutAdd.getChildAt(2)).setText(button + "的标题");
        ((InfoInputBar) form.layoutAdd.getChildAt(3)).setText("内容");

        // Counted before the submit so the new entry's index is known.
        int stored = server.feedback().size();
        form.btnSubmit.performClick();
        // Waits for both the toast and the form closing, since the answer arrives asynchronously
        // on the main looper.
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        assertEquals(stored + 1, server.feedback().size());
        Map<String, String> sent = server.feedback().get(stored);
        assertEquals(button + "的标题", sent.get("consultTitle"));
        assertEquals("3", sent.get("consultType"));
        assertEquals("王五", sent.get("realName"));
        return sent;
    }

    @Test
    public void faultFindingFeedback() throws Exception {
        assertEquals("2", sendFeedback("我为工商来找茬", "我为工商来找茬").get("fromType"));
    }

    @Test
    public void goodIdeaFeedback() throws Exception {
        assertEquals("1", sendFeedback("金点子献工商", "金点子献工商").get("fromType"));
    }

    @Test
    public void failedCategoryRequestSaysNetworkError() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, "金点子献工商");
        Func4Activity form = next(home, Func4Activity.class);
        form.layoutAdd.getChildAt(0).performClick();
        // Set after the click but before next() builds ListActivity, so the request made while
        // that activity starts goes to the failing path.
        List<Runnable> answers = StandIn.heldAnswers("/missing");
        try {
            ListActivity list = next(form, ListActivity.class);
            // Delivers the held failure on the test thread, so the assertions below see its effect
            // without waiting.
            answers.get(0).run();
            assertEquals("网络错误", text(list.findViewById(R.id.list_msg)));
            assertEquals(View.INVISIBLE, list.findViewById(R.id.list_progress).getVisibility());
        } finally {
            // Restores the normal API even when an assertion fails, so later tests are unaffected.
            ApiManager.getInstance().init();
        }
    }
}
