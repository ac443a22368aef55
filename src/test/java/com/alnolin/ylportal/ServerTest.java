/*
 * Tests of the services tab: a grid of 18 categories, a category's item list, and guide details
 * with or without downloadable files. openCategory builds MainActivity, shows the services tab,
 * clicks the grid's second category and builds the ServerListActivity it started. Each test
 * continues from that list, waiting on the main looper for the portal's answers.
 */
package com.alnolin.ylportal;

import static com.alnolin.ylportal.Portal.next;
import static com.alnolin.ylportal.Portal.tap;
import static com.alnolin.ylportal.Portal.waitFor;
import static com.alnolin.ylportal.Portal.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolin.ylportal.activity.MainActivity;
import com.alnolin.ylportal.activity.server.EventDetailActivity;
import com.alnolin.ylportal.activity.server.ServerListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private MainActivity main;
    private ServerListActivity list;

    /** From the 服务 tab, the grid's second category: 社保. */
    @Before
    public void openCategory() throws Exception {
        Portal.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.frame_service).performClick();
        shadowOf(main.getMainLooper()).idle();
        // Intents started during launch and the tab switch are dropped, so next() sees only the
        // category click.
        shadowOf(main).clearNextStartedActivities();
        GridView grid = main.findViewById(R.id.bmfw_grid);
        // The grid is checked to hold eighteen categories before a cell is clicked.
        assertEquals(18, grid.getAdapter().getCount());
        // Position 1 with id 1 is passed the way a user's tap on the second cell reports it.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        list = next(main, ServerListActivity.class);
    }

    @Test
    public void categoryListsItsItemsAndAGuideHandsItsFileToTheViewer() throws Exception {
        assertEquals("社保", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        ListView rows = list.findViewById(R.id.listview);
        // Waits until the category's two items have arrived.
        waitForRows(rows, 2);
        // Position 1 is the first item past the header.
        tap(rows, 1);
        EventDetailActivity guide = next(list, EventDetailActivity.class);
        LinearLayout files = guide.findViewById(R.id.files);
        // The files container gains one child view per file, and this guide has exactly one.
        waitFor(() -> files.getChildCount() == 1);
        assertEquals("社保事项办理", ((TextView) guide.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) guide.findViewById(R.id.content)).getText().toString().contains("办理部门：杨凌示范区社保服务窗口"));

        files.getChildAt(0).performClick();
        Intent view = shadowOf(guide).getNextStartedActivity();
        // The file is handed on as an ACTION_VIEW intent carrying its download link, rather than
        // being opened inside the app.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://203.0.113.10:8888/ggfw/event/file/download.jspx?file=5201-1", view.getDataString());
    }

    @Test
    public void gridViewMadeAgainKeepsEighteenCategories() {
        android.app.Fragment services = main.getFragmentManager().findFragmentByTag("server");
        main.getFragmentManager().beginTransaction().detach(services).commitNow();
        main.getFragmentManager().beginTransaction().attach(services).commitNow();
        // Rebuilding the fragment's view must leave eighteen cells. If the categories were
        // appended to the grid again, the count would grow past 18.
        assertEquals(18, ((GridView) main.findViewById(R.id.bmfw_grid)).getAdapter().getCount());
    }

    @Test
    public void guideWithoutFilesShowsItsFields() throws Exception {
        ListView rows = list.findViewById(R.id.listview);
        waitForRows(rows, 2);
        // Position 2 is the category's second guide, which lists no files.
        tap(rows, 2);
        EventDetailActivity guide = next(list, EventDetailActivity.class);
        TextView title = guide.findViewById(R.id.title);
        // The title is awaited, since the guide loads asynchronously before its fields are read.
        waitFor(() -> title.getText().toString().equals("社保事项变更"));
        assertTrue(((TextView) guide.findViewById(R.id.content)).getText().toString().contains("承诺时限：5个工作日"));
        // A guide without files leaves the container empty.
        assertEquals(0, ((LinearLayout) guide.findViewById(R.id.files)).getChildCount());
    }

    @Test
    public void failedListShowsToast() throws Exception {
        Portal.refuse();
        // getData is called directly so a fresh request goes to the closed port, while the list
        // made during setup already holds its rows.
        list.getData();
        waitFor(() -> "服务器异常，获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
