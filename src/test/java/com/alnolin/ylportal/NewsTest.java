/*
 * Robolectric tests of the news home screen, column list, search and failure toasts, run against
 * the portal server's data. The Portal helpers carry the flow: waitFor and waitForRows idle the
 * main looper until answers arrive, tap clicks a row, next builds the activity the previous one
 * started, and refuse points the proxy at a closed port so requests fail. Each test starts from
 * Portal.start, which points the proxy back at the server after any refuse.
 */
package com.alnolin.ylportal;

import static com.alnolin.ylportal.Portal.next;
import static com.alnolin.ylportal.Portal.tap;
import static com.alnolin.ylportal.Portal.waitFor;
import static com.alnolin.ylportal.Portal.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolin.ylportal.activity.MainActivity;
import com.alnolin.ylportal.activity.news.NewsDetailActivity;
import com.alnolin.ylportal.activity.news.NewsFindListActivity;
import com.alnolin.ylportal.activity.news.NewsListActivity;
import com.calnevex.tagviewpager.TagViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void portal() throws Exception {
        Portal.start();
    }

    private static String text(android.app.Activity activity, int id) {
        // The cast assumes the view with this id is a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannerAndBothListsAndOpensDetails() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView news = main.findViewById(R.id.list_news);
        ListView media = main.findViewById(R.id.list_jobs);
        waitForRows(media, 3);
        // The news count is read without waiting on it, so this relies on the news answer having
        // arrived by the time the media list holds three rows.
        assertEquals(3, news.getAdapter().getCount());
        // getView with a null convert view builds the first row afresh, and its title is read from
        // that row.
        assertEquals("示范区召开经济工作会议", ((TextView) news.getAdapter().getView(0, null, news).findViewById(R.id.title)).getText().toString());

        // The banner's first page opens the first banner item.
        TagViewPager banner = main.findViewById(R.id.mTagViewPager);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the banner page starts an activity, and the banner item's id travels in the
        // "id" extra.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("RJrQ3q01", intent.getStringExtra("id"));

        tap(media, 1);
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        // The detail fields fill in asynchronously, so the title is awaited before the other
        // fields are read.
        waitFor(() -> text(detail, R.id.title).equals("人民网报道旱区农业创新"));
        assertEquals("来源：杨凌融媒体中心", text(detail, R.id.source));
        assertTrue(text(detail, R.id.hits).startsWith("浏览："));
        assertTrue(text(detail, R.id.content).contains("人民网报道旱区农业创新"));

        main.findViewById(R.id.news_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        // The column id and title passed here are the same extras that the column-list tests hand
        // to NewsListActivity.
        assertEquals("quAvyi", more.getStringExtra("id"));
        assertEquals("本地要闻", more.getStringExtra("title"));
    }

    @Test
    public void homeViewMadeAgainWhileLoadingShowsOneBannerAndEndsLoading() throws Exception {
        MainActivity main;
        synchronized (Portal.start()) { // the portal answers no request until both views have asked
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            android.app.Fragment home = main.getFragmentManager().findFragmentByTag("news");
            // Detach and attach with commitNow tear down and rebuild the fragment's view at once.
            // The second view therefore sends its requests while the first view's requests are
            // still unanswered.
            main.getFragmentManager().beginTransaction().detach(home).commitNow();
            main.getFragmentManager().beginTransaction().attach(home).commitNow();
        }
        // Child 1 of the pager is read as its row of dots, one dot per banner page.
        ViewGroup dots = (ViewGroup) ((TagViewPager) main.findViewById(R.id.mTagViewPager)).getChildAt(1);
        waitFor(() -> dots.getChildCount() >= 3);
        waitForRows(main.findViewById(R.id.list_jobs), 3);
        long settle = System.currentTimeMillis() + 500; // lets the first view's answers come in too
        waitFor(() -> System.currentTimeMillis() > settle);
        // The count is checked after the settle time. If the late answers from the first view had
        // also added pages, the count would be above three.
        assertEquals(3, dots.getChildCount());
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Every dialog shown across both loads must have been closed.
            assertTrue(!dialog.isShowing());
        }
    }

    @Test
    public void homeFailureShowsToast() throws Exception {
        // Refusing before the build means the home screen's very first requests meet the closed
        // port.
        Portal.refuse();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "服务器异常，获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noNetworkShowsToastAndAsksNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Portal.refuse(); // a request made all the same would end in the failure toast
        Intent intent = new Intent().putExtra("id", "quAvyi").putExtra("title", "本地要闻");
        Robolectric.buildActivity(NewsListActivity.class, intent).setup();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The 300 ms sleep and the idle give any request that was made anyway time to fail and
        // post its toast. The latest toast must still be the no-network text.
        assertEquals("当前没有网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void columnPagesTenAtATimeAndRefreshes() throws Exception {
        Intent intent = new Intent().putExtra("id", "quAvyi").putExtra("title", "本地要闻");
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        assertEquals("本地要闻", text(list, R.id.txtTitle));
        ListView rows = list.findViewById(R.id.listview);
        // Ten rows make up the first page.
        waitForRows(rows, 10);

        // The footer loads page two, the last: two more rows, and no further footer.
        Portal.loadMoreAfterAFailure(rows);
        // 10 + 2 = 12. The failed attempt added nothing, so only the retry's page two counts.
        waitForRows(rows, 12);
        // The footer sits at the last adapter position, since the adapter counts the footer among
        // its rows.
        assertEquals(android.view.View.GONE, rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).getVisibility());

        // Row 0 is the header and rows 1 to 10 are page one, so position 11 is the first row of
        // page two; its id ends in 11.
        tap(rows, 11);
        assertEquals("quAvyi11", shadowOf(list).getNextStartedActivity().getStringExtra("id"));

        // A pull down from the top reloads page one alone.
        rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A down at y = 0 and an up at y = 300 make a 300-pixel pull from the top with no moves
        // between them.
        rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 300, 0));
        // The count returns to ten rather than reaching 22, so the refresh replaces the rows
        // instead of adding to them.
        waitForRows(rows, 10);
    }

    @Test
    public void searchFindsByKeywordAndRefusesEmpty() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnsearch).performClick();
        NewsFindListActivity find = next(main, NewsFindListActivity.class);
        ListView rows = find.findViewById(R.id.listview);

        // Dialogs are cleared so that the null check below sees only what the empty search made.
        ShadowDialog.reset();
        find.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // No loading dialog shows that an empty keyword sends no request.
        assertNull(ShadowDialog.getLatestDialog());

        ((TextView) find.findViewById(R.id.filter_editresult)).setText("公交");
        find.findViewById(R.id.btn_search).performClick();
        // The keyword matches a single item.
        waitForRows(rows, 1);
        tap(rows, 1);
        // Position 1 is the only row past the header.
        assertEquals("quAvyi06", shadowOf(find).getNextStartedActivity().getStringExtra("id"));
    }
}
