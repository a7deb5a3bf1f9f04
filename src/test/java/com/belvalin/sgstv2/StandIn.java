package com.belvalin.sgstv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.service.SgsApi;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import retrofit.RestAdapter;
import sgs.SgsStandIn;

/**
 * Test helper: starts the SGS stand-in once, points the app at it (before the Application starts
 * ApiManager), and waits for the answers that Retrofit delivers on the main looper.
 */
public final class StandIn {

    private static SgsStandIn server;

    private StandIn() {
    }

    public static synchronized SgsStandIn server() throws Exception {
        if (server == null) {
            server = SgsStandIn.start(0, Paths.get("stubs"));
            System.setProperty("sgs.api.root", server.root());
        }
        return server;
    }

    /**
     * Points the app at path under the stand-in. Each request runs at once and its answer waits in
     * the returned list until the test runs it. ApiManager.getInstance().init() points it back.
     */
    public static List<Runnable> heldAnswers(String path) throws Exception {
        List<Runnable> answers = new ArrayList<>();
        ApiManager.sgsApi = new RestAdapter.Builder().setEndpoint(server().root() + path)
                .setExecutors(Runnable::run, answers::add).build().create(SgsApi.class);
        return answers;
    }

    /**
     * Runs the main looper, moving its clock on as real time passes, until the condition holds, for
     * at most twenty seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the stand-in's answer");
            Thread.sleep(20);
        }
    }

    /** The text of the TextView found by following the ids from root. */
    public static String text(View root, int... ids) {
        View view = root;
        for (int id : ids) view = view.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The first TextView (a Button too) under root that shows this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the activity that from started last, checking that it is of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view under the activity's window that shows this text. */
    public static void click(Activity activity, String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
    }

    /** The fragment of a FragmentPagerAdapter page. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(AppCompatActivity activity, int pagerId, int position) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    /** Starts the ListActivity that caller opened last and waits until it shows rows or a message. */
    public static ListView rows(Activity caller) throws Exception {
        final ListActivity list = next(caller, ListActivity.class);
        final ListView rows = list.findViewById(R.id.list);
        waitUntil(() -> rows.getAdapter() != null || list.findViewById(R.id.list_msg).getVisibility() == View.VISIBLE);
        return rows;
    }

    /** Picks a row of the ListActivity that caller opened for a result and hands the result back. */
    public static void pick(Activity caller, int position) throws Exception {
        ListView rows = rows(caller);
        rows.performItemClick(null, position, position);
        Activity picker = (Activity) rows.getContext();
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }
}
