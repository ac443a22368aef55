package com.alnolin.ylportal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** Starts the stand-in portal once, points the JVM's proxy at it, and waits on the main looper. */
public final class Portal {
    private static PortalServer server;

    public static synchronized PortalServer start() throws Exception {
        if (server == null) {
            server = new PortalServer(0, "stubs/portal/portal-data.json");
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /** Points the proxy at a closed port, so that every request fails. */
    public static void refuse() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    /** Pulls a list for more with the portal refusing, then again with it answering. */
    public static void loadMoreAfterAFailure(ListView list) throws Exception {
        refuse();
        ShadowToast.reset();
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor(() -> "服务器异常，获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        start();
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /** Starts the screen the given one asked for, checking that it is of the expected class. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a list's row as a user would; XListView's row 0 is its header. */
    public static void tap(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** The first view under root showing that text, or the first ListView when text is null. */
    public static View find(View root, String text) {
        if (text == null ? root instanceof ListView
                : root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view and lets ButterKnife's debounce re-enable clicks. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list holds that many rows of its own, header and footer left aside. */
    public static void waitForRows(ListView list, int rows) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount()
                - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
    }

    /** Idles the main looper until the condition holds; Volley and Glide answer there. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting", false);
    }
}
