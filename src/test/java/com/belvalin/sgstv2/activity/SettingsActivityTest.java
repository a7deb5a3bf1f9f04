/*
 * Exercises SettingsActivity as reached from the home menu: the version check against the server's
 * version, cache clearing, the about dialog, downloading a newer build, a failed download, a
 * failed check, and shouldUpgrade's version comparison. All tests share one server whose version
 * is put back to 1.0 after each test, so a test that raises it cannot affect the others. Dialog
 * text is read through the DialogFragment tags settingVersion and settingCache, and asynchronous
 * results are awaited with waitUntil.
 */
package com.belvalin.sgstv2.activity;

import static com.belvalin.sgstv2.StandIn.text;
import static com.belvalin.sgstv2.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.StandIn;
import com.belvalin.sgstv2.service.ApiManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import sgs.SgsStandIn;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Typed as SgsStandIn so that tests can change the version the server reports.
     */
    private static SgsStandIn server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandIn.server();
    }

    @After
    public void restoreVersion() {
        // Runs after every test, even a failing one. The checks that expect "已是最新版" rely on the
        // server reporting 1.0.
        server.setVersion("1.0");
    }

    private static SettingsActivity fromHomeMenu() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Settings is reached through the home menu item, and the started intent must name
        // SettingsActivity before it is built.
        shadowOf(home).clickMenuItem(R.id.action_setting);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    private static String dialogText(SettingsActivity settings, String tag, int id) {
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null while the fragment is absent or its view is not yet created, so a waitUntil
        // on this value keeps failing until the dialog exists rather than throwing.
        return dialog == null || dialog.getView() == null ? null : text(dialog.getView(), id);
    }

    @Test
    public void versionCheckCacheAndAbout() throws Exception {
        final SettingsActivity settings = fromHomeMenu();
        // The server reports 1.0, the same as the installed version, so the check answers
        // "latest". The about dialog later reuses the same settingVersion tag.
        settings.version.performClick();
        waitUntil(() -> "已是最新版".equals(dialogText(settings, "settingVersion", R.id.cus_alert_msg)));

        settings.cache.performClick();
        // Idling the main looper lets the first cache message appear before clearing finishes, so
        // both the in-progress text and the done text are observed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在清理...", dialogText(settings, "settingCache", R.id.cus_alert_msg));
        waitUntil(() -> "清理完毕".equals(dialogText(settings, "settingCache", R.id.cus_alert_msg)));

        settings.about.performClick();
        waitUntil(() -> "版本号 1.0".equals(dialogText(settings, "settingVersion", R.id.cus_alert_msg)));
    }

    @Test
    public void newerVersionIsDownloadedAndRejectedAsUnsigned() throws Exception {
        // Server version 1.1 is newer than the installed 1.0, so the check offers a download in a
        // MaterialDialog instead of the settingVersion dialog.
        server.setVersion("1.1");
        final SettingsActivity settings = fromHomeMenu();
        settings.version.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本1.1\n是否下载？", offer.getContentView().getText().toString());

        offer.getActionButton(DialogAction.POSITIVE).performClick();
        final MaterialDialog download = (MaterialDialog) ShadowDialog.getLatestDialog();
        final File file = new File(settings.getExternalCacheDir(), "SGST_Android_V1.1.apk");
        // The download counts as refused when progress has reached 100, the APK is gone from the
        // external cache dir, and no install activity was started.
        waitUntil(() -> download.getCurrentProgress() == 100 && !file.exists());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void failedDownloadClosesItsProgressAndSaysSo() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port. Closing the socket straight away leaves nothing
        // listening there, so the download below cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // upgrade is called directly, skipping the version check. Its progress dialog is the
        // latest dialog right after the call.
        settings.upgrade("http://127.0.0.1:" + closedPort + "/SGST_Android.apk");
        final MaterialDialog download = (MaterialDialog) ShadowDialog.getLatestDialog();
        waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(download.isShowing());
    }

    @Test
    public void failedVersionCheckSaysNetworkError() throws Exception {
        final SettingsActivity settings = fromHomeMenu();
        List<Runnable> answers = StandIn.heldAnswers("/missing");
        try {
            settings.version.performClick();
            // Only the first held answer is run, and only after the click has started the check.
            answers.get(0).run();
            waitUntil(() -> "网络错误".equals(dialogText(settings, "settingVersion", R.id.cus_alert_msg)));
        } finally {
            ApiManager.getInstance().init();
        }
    }

    @Test
    public void shouldUpgradeComparesEachNumberedPart() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // Each numbered part is compared against the installed 1.0. 1.0.1 wins on its extra part
        // 1, 1.10 wins because 10 > 0, and 2 wins because 2 > 1. 1 and 1.0.0 equal 1.0 when
        // missing parts count as zero, and 0.9.9 is lower at the first part.
        assertTrue(settings.shouldUpgrade("1.0.1"));
        assertTrue(settings.shouldUpgrade("1.10"));
        assertTrue(settings.shouldUpgrade("2"));
        assertFalse(settings.shouldUpgrade("1"));
        assertFalse(settings.shouldUpgrade("1.0.0"));
        assertFalse(settings.shouldUpgrade("0.9.9"));
    }
}
