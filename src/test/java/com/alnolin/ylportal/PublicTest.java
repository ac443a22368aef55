/*
 * Tests of the public tab: the leader list and its details, a file column opening the detail text,
 * and a failed list load. Before each test, MainActivity is built, the public tab is clicked and
 * the looper idled so its fragment shows, and recorded started activities are cleared. As a
 * result, next() reads only the intent that the test's own click starts.
 */
package com.alnolin.ylportal;

import static com.alnolin.ylportal.Portal.next;
import static com.alnolin.ylportal.Portal.tap;
import static com.alnolin.ylportal.Portal.waitFor;
import static com.alnolin.ylportal.Portal.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolin.ylportal.activity.MainActivity;
import com.alnolin.ylportal.activity.news.NewsDetailActivity;
import com.alnolin.ylportal.activity.publicc.FileListActivity;
import com.alnolin.ylportal.activity.publicc.LeaderDetailActivity;
import com.alnolin.ylportal.activity.publicc.LeaderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublicTest {
    private MainActivity main;

    @Before
    public void openPublicTab() throws Exception {
        Portal.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.frame_public).performClick();
        shadowOf(main.getMainLooper()).idle();
        // Anything the activity started during launch is dropped here, so it cannot be mistaken
        // for the test's own intent.
        shadowOf(main).clearNextStartedActivities();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void leadersListAndOnlyThoseWithDetailsOpen() throws Exception {
        main.findViewById(R.id.leader_ly).performClick();
        LeaderListActivity leaders = next(main, LeaderListActivity.class);
        ListView rows = leaders.findViewById(R.id.listview);
        waitForRows(rows, 3);
        // Row 1 is the first leader, past the header. Its date view holds the leader's job title.
        TextView job = rows.getAdapter().getView(1, null, rows).findViewById(R.id.date);
        assertEquals("管委会主任", job.getText().toString());

        tap(rows, 3);
        // The third leader has no details, so tapping its row starts nothing.
        assertNull("a leader without details opens nothing", shadowOf(leaders).getNextStartedActivity());

        tap(rows, 2);
        LeaderDetailActivity detail = next(leaders, LeaderDetailActivity.class);
        // The detail screen fills in asynchronously, so the name is awaited first.
        waitFor(() -> text(detail, R.id.title).equals("李华"));
        assertEquals("管委会副主任", text(detail, R.id.source));
        // trim makes leading or trailing whitespace around the content irrelevant.
        assertEquals("李华，管委会副主任，负责示范区相关工作。", text(detail, R.id.content).trim());
    }

    @Test
    public void fileColumnListsItsItemsAndOpensTheText() throws Exception {
        main.findViewById(R.id.notify_ly).performClick();
        FileListActivity files = next(main, FileListActivity.class);
        // The file column's title comes into the new screen with the intent.
        assertEquals("通知通告", text(files, R.id.txtTitle));
        ListView rows = files.findViewById(R.id.listview);
        waitForRows(rows, 3);

        tap(rows, 2);
        NewsDetailActivity detail = next(files, NewsDetailActivity.class);
        waitFor(() -> text(detail, R.id.title).equals("关于开展冬季防火检查的通告"));
        // The file item opens the shared news detail screen, which shows the source line.
        assertEquals("来源：杨凌示范区管委会", text(detail, R.id.source));
    }

    @Test
    public void failedListShowsToast() throws Exception {
        main.findViewById(R.id.buy_ly).performClick();
        // The click only records the intent. The list asks for its data when next builds the
        // screen, so that request meets the closed port.
        Portal.refuse();
        next(main, FileListActivity.class);
        waitFor(() -> "服务器异常，获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
