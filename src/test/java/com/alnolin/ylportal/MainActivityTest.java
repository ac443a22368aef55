/*
 * Robolectric tests of MainActivity's tabs and its back key. Before each test, Portal.start points
 * the JVM's HTTP proxy at the local portal server, so the news list the activity loads comes from
 * that server's data. The colorOf and shown helpers read a tab's background colour and the one
 * visible fragment. The tab test clicks each tab in turn, idles the main looper so the fragment
 * transaction runs, then checks the fragment class and the highlight colours. The back test drives
 * onKeyDown across the two-second window and catches System.exit through a SecurityManager.
 */
package com.alnolin.ylportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.alnolin.ylportal.activity.InteractionFragment;
import com.alnolin.ylportal.activity.MainActivity;
import com.alnolin.ylportal.activity.NewsFragment;
import com.alnolin.ylportal.activity.PublicFragment;
import com.alnolin.ylportal.activity.ServerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void portal() throws Exception {
        // Portal.start reuses the one server it made, but it sets the proxy properties again on
        // every call, which undoes a port that Portal.refuse left behind.
        Portal.start();
    }

    private int colorOf(MainActivity activity, int id) {
        // The cast to ColorDrawable throws ClassCastException if a tab's background is any other
        // kind of drawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Returns the single fragment that is not hidden and has a view. If a second such fragment
     * turns up, the assertion fails the test. If none is found it returns null, so an instanceof
     * check is false and getClass() throws a NullPointerException.
     */
    private Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            // The null-view test leaves out fragments that are added but have no view.
            if (!fragment.isHidden() && fragment.getView() != null) {
                assertEquals("one tab shows at a time", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void newsTabFirstAndEachTabShowsItsFragmentHighlighted() throws Exception {
        // The controller is kept so the same activity can be recreated at the end of the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        int blue = activity.getResources().getColor(R.color.app_blue);
        int light = activity.getResources().getColor(R.color.app_blue_light);
        assertTrue(shown(activity) instanceof NewsFragment);
        // frame_consult is the tab that is lit at launch, so it stands for the news tab.
        assertEquals(light, colorOf(activity, R.id.frame_consult));
        ListView news = activity.findViewById(R.id.list_news);
        // Polls for up to ten seconds, idling the main looper each time, until the portal's three
        // news rows arrive.
        Portal.waitFor(() -> news.getAdapter().getCount() == 3);

        // tabs and fragments are parallel arrays: clicking tabs[i] must show fragments[i]. The
        // last pair returns to news.
        int[] tabs = {R.id.frame_public, R.id.frame_interaction, R.id.frame_service, R.id.frame_consult};
        Class<?>[] fragments = {PublicFragment.class, InteractionFragment.class, ServerFragment.class, NewsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(activity.getMainLooper()).idle();
            assertEquals(fragments[i], shown(activity).getClass());
            for (int tab : tabs) {
                // Only the clicked tab is light. For example, with i = 1, frame_interaction is
                // light and the other three tabs are blue.
                assertEquals(tab == tabs[i] ? light : blue, colorOf(activity, tab));
            }
        }

        // Recreated (turned, say) on another tab, it takes up the fragments it gets back.
        activity.findViewById(R.id.frame_public).performClick();
        shadowOf(activity.getMainLooper()).idle();
        MainActivity recreated = controller.recreate().get();
        shadowOf(recreated.getMainLooper()).idle();
        // The public tab was shown before recreation, yet news is expected. Because shown allows
        // only one visible fragment, a news fragment added beside a restored one would fail here.
        assertTrue(shown(recreated) instanceof NewsFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A true return means the first press is consumed and the app stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Past the 2 s window a press only shows the toast again (the window reads the wall clock).
        Thread.sleep(2100);
        // The toast record is cleared, so the next assertion can only pass if a new toast was
        // shown.
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // System.exit(status) becomes a SecurityException whose message carries the status, so the
        // test JVM keeps running. checkPermission is left empty so every other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // This press comes right after the previous one, well inside the window that the
            // previous press opened.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue("second press exits the process", false);
        } catch (SecurityException exit) {
            // The exit status must be 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The earlier manager is restored, so later tests do not run under this one.
            System.setSecurityManager(previous);
        }
        // Nothing after System.exit ran, because the exception was thrown there, so finish() must
        // have been called before it.
        assertTrue(activity.isFinishing());
    }
}
