/*
 * Robolectric tests that drive the interaction tab against the Portal server: letter lists, letter
 * and consult forms, rating on detail screens, and lookup by query code. Before each test the
 * server starts, MainActivity is set up, and the interaction tab is clicked. Tests read
 * portal.data, the JSON the server answers from, to confirm what a form posted; tests that change
 * that data put it back in a finally block. Captcha answers are read from the shared BPUtil
 * instance, which holds the code of the latest image.
 */
package com.alnolin.ylportal;

import static com.alnolin.ylportal.Portal.click;
import static com.alnolin.ylportal.Portal.find;
import static com.alnolin.ylportal.Portal.next;
import static com.alnolin.ylportal.Portal.tap;
import static com.alnolin.ylportal.Portal.waitFor;
import static com.alnolin.ylportal.Portal.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alnolin.ylportal.activity.MainActivity;
import com.alnolin.ylportal.activity.interaction.ConsultActivity;
import com.alnolin.ylportal.activity.interaction.ConsultDetailActivity;
import com.alnolin.ylportal.activity.interaction.ConsultListActivity;
import com.alnolin.ylportal.activity.interaction.FindListActivity;
import com.alnolin.ylportal.activity.interaction.MessageDetailActivity;
import com.alnolin.ylportal.activity.interaction.MessageListActivity;
import com.alnolin.ylportal.activity.interaction.WriteMessageActivity;
import com.alnolin.ylportal.until.BPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
    /**
     * portal.data is the live JSON the server reads and writes, so posts made in one test remain
     * visible until they are removed.
     */
    private PortalServer portal;
    private MainActivity main;

    @Before
    public void openInteractionTab() throws Exception {
        portal = Portal.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.frame_interaction).performClick();
        // Idling the main looper runs the work queued by the tab click; clearing started
        // activities afterwards means next(main, ...) sees only what the test itself launches.
        shadowOf(main.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Sets the text directly, so no key events or input filters are involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps submit and checks the toast it gives. */
    private static void submitRefused(Activity activity, String toast) {
        // Resetting first means a toast left by an earlier step cannot pass the check. The toast
        // is read straight after the click, so these refusals must happen before any request goes
        // out.
        ShadowToast.reset();
        click(activity, R.id.btn_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks a row of the list dialog the view opens, once its list has loaded. */
    private static void choose(Activity activity, int id, int position) {
        click(activity, id);
        ListView items = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
        tap(items, position);
        // Idling lets the chosen row's text reach the view before the test reads it.
        shadowOf(activity.getMainLooper()).idle();
    }

    private JSONObject message(String queryCode) throws Exception {
        // Linear search by queryCode; it returns null when nothing matches, so a caller's
        // getString then fails the test with a NullPointerException.
        JSONArray messages = portal.data.getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            if (queryCode.equals(messages.getJSONObject(i).getString("queryCode"))) {
                return messages.getJSONObject(i);
            }
        }
        return null;
    }

    /** Taps a button of the query-code dialog after checking its code, and answers the code. */
    private String queryCodeDialog(String button) throws Exception {
        // The dialog appears only after the server answers the post, so the test waits for both
        // the dialog and its button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View content = find(root, "(请妥善保存好您的查询码)");
        // The code is the first child of the hint's parent; the "查询码:" prefix is checked and then
        // cut off, so the returned value is the bare code that message() matches.
        String code = ((TextView) ((ViewGroup) content.getParent()).getChildAt(0)).getText().toString();
        assertTrue(code.startsWith("查询码:"));
        find(root, button).performClick();
        return code.substring("查询码:".length());
    }

    @Test
    public void lettersPageAndOpenALetter() throws Exception {
        click(main, R.id.message_ly);
        MessageListActivity list = next(main, MessageListActivity.class);
        ListView rows = list.findViewById(R.id.listview);
        // The first page must show ten rows before paging is tried.
        waitForRows(rows, 10);
        int all = portal.data.getJSONArray("messages").length();
        Portal.loadMoreAfterAFailure(rows);
        // The first and last adapter rows are not letters (consultRowsListTheirOwnMessages skips
        // them too), so without them the list must still hold fewer than all letters after one
        // more page.
        waitFor(() -> rows.getAdapter().getCount() > 12);
        assertTrue(rows.getAdapter().getCount() - 2 < all);

        // Row 1 is the first letter row.
        tap(rows, 1);
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        TextView title = detail.findViewById(R.id.mtitle_content);
        waitFor(() -> title.getText().length() > 0);
    }

    @Test
    public void writeLetterChecksInOrderThenPostsAndCopiesTheCode() throws Exception {
        click(main, R.id.message_ly);
        MessageListActivity list = next(main, MessageListActivity.class);
        click(list, R.id.btnsearch);
        WriteMessageActivity write = next(list, WriteMessageActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        int before = portal.data.getJSONArray("messages").length();

        // The expected order of refusals is name, ID number, address, subject, content, then
        // captcha; each field is filled only after its refusal.
        submitRefused(write, "请输入姓名");
        type(write, R.id.name_edit, "王芳");
        submitRefused(write, "请输入身份证号");
        type(write, R.id.id_edit, "610403199001011234");
        submitRefused(write, "请输入地址");
        type(write, R.id.address_edit, "杨陵区康乐路");
        submitRefused(write, "请输入主题");
        type(write, R.id.title_edit, "建议延长图书馆开放时间");
        submitRefused(write, "请输入内容");
        type(write, R.id.content_edit, "周末图书馆人多，建议延长开放时间。");
        // A leading "x" makes the captcha wrong whatever the code is, and the unchanged count
        // proves nothing was posted.
        type(write, R.id.verification_edit, "x" + BPUtil.getInstance().getCode());
        submitRefused(write, "验证码不正确");
        assertEquals(before, portal.data.getJSONArray("messages").length());

        choose(write, R.id.select_type, 1);
        assertEquals("建议", text(write, R.id.select_type));
        String old = BPUtil.getInstance().getCode();
        click(write, R.id.verificationimage);
        // Tapping the image draws a new captcha, so the code must change.
        assertFalse(old.equals(BPUtil.getInstance().getCode()));
        // Upper-casing the code still passes, so the captcha check must ignore case.
        type(write, R.id.verification_edit, BPUtil.getInstance().getCode().toUpperCase());
        click(write, R.id.btn_submit);

        // The copy button must put the bare code on the clipboard and finish the form.
        String code = queryCodeDialog("复制");
        ClipboardManager clipboard = (ClipboardManager) write.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(write.isFinishing());
        JSONObject posted = message(code);
        assertEquals("建议延长图书馆开放时间", posted.getString("msgTitle"));
        // The letter form must post these fixed hotReply and mid values.
        assertEquals("2", posted.getString("hotReply"));
        assertEquals("90af85f94d404d62b58240f50216af93", posted.getString("mid"));
    }

    private MessageDetailActivity letter(String id) throws Exception {
        // Opens the detail screen directly with the letter's id under "Id", so no list is needed.
        Intent intent = new Intent(main, MessageDetailActivity.class).putExtra("Id", id);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.mtitle_content).length() > 0);
        return detail;
    }

    @Test
    public void finishedLetterIsRatedOnceWithItsOwnCode() throws Exception {
        // msg05 is a finished letter, so the rating section shows.
        MessageDetailActivity detail = letter("msg05");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pj_ly).getVisibility());
        submitRefused(detail, "查询码不能为空");
        type(detail, R.id.cxm_content, "99999999");
        // A code is present but no score yet, so the refusal now concerns the rating.
        submitRefused(detail, "请为满意度打分");
        ((RatingBar) detail.findViewById(R.id.rbt_item_score)).setRating(4);
        // Four stars are shown as "良".
        assertEquals("良", text(detail, R.id.pf));
        ShadowToast.reset();
        click(detail, R.id.btn_submit);
        // A wrong code is refused by the server, so the test waits for the toast, and the screen
        // stays open.
        waitFor(() -> "查询码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // 10000005 is msg05's own code, so the rating is accepted.
        type(detail, R.id.cxm_content, "10000005");
        click(detail, R.id.btn_submit);
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());

        // Opening the letter again shows the stored rating, locked: no submit button, an
        // indicator-only bar and the score 4.
        MessageDetailActivity again = letter("msg05");
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
        assertTrue(((RatingBar) again.findViewById(R.id.rbt_item_score)).isIndicator());
        assertEquals(4, (int) ((RatingBar) again.findViewById(R.id.rbt_item_score)).getRating());
    }

    @Test
    public void letterInProgressHasNoRating() throws Exception {
        // msg02 is in progress: no rating section and no reply content are shown.
        MessageDetailActivity detail = letter("msg02");
        assertEquals("办理中", text(detail, R.id.hcontent));
        assertEquals(View.GONE, detail.findViewById(R.id.pj_ly).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.content_content).getVisibility());
    }

    private ConsultListActivity consultList(int row, String title) throws Exception {
        // Clicks the given tab row and checks that the list screen's title matches it.
        click(main, row);
        ConsultListActivity list = next(main, ConsultListActivity.class);
        assertEquals(title, text(list, R.id.txtTitle));
        return list;
    }

    private static String rowTitle(ListView rows, int position) {
        // Builds the row view from the adapter with no recycled view, so the title can be read
        // without the list being laid out.
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void consultRowsListTheirOwnMessages() throws Exception {
        // Each pair holds a tab title and a message that should appear only under that tab.
        String[][] expected = {{"在线咨询", "公积金提取咨询"}, {"在线投诉", "物业收费不合理投诉"}, {"建言献策", "关于发展夜间经济的建议"}};
        int[] rowIds = {R.id.consult_ly, R.id.tel_ly, R.id.advice_ly};
        for (int i = 0; i < rowIds.length; i++) {
            ListView rows = consultList(rowIds[i], expected[i][0]).findViewById(R.id.listview);
            // More than two rows means at least one message row between the first and last.
            waitFor(() -> rows.getAdapter().getCount() > 2);
            java.util.List<String> titles = new java.util.ArrayList<>();
            for (int p = 1; p < rows.getAdapter().getCount() - 1; p++) {
                titles.add(rowTitle(rows, p));
            }
            assertTrue(titles.toString(), titles.contains(expected[i][1]));
            for (int j = 0; j < expected.length; j++) {
                // A sample message shows only under its own tab, never under another one.
                assertEquals(i == j, titles.contains(expected[j][1]));
            }
        }
    }

    @Test
    public void consultListLoadsAFailedPageAgain() throws Exception {
        JSONArray messages = portal.data.getJSONArray("messages");
        int given = messages.length();
        // Adds nine messages with the consult tab's mid and tid so that the list needs more than
        // one page.
        for (int i = 1; i <= 9; i++) {
            messages.put(new JSONObject().put("id", "more" + i).put("mid", "1d0e043d4425420bb6fdb0965368e12e")
                    .put("tid", "08ea4f0b26b044b19334422089dfcceb").put("msgAddTime", "2026-12-0" + i));
        }
        try {
            ListView rows = consultList(R.id.consult_ly, "在线咨询").findViewById(R.id.listview);
            waitForRows(rows, 10);
            Portal.loadMoreAfterAFailure(rows);
            waitFor(() -> rows.getAdapter().getCount() > 12);
        } finally {
            // Removing from the end back down to the old length restores the data for later tests
            // even if the checks fail.
            while (messages.length() > given) {
                messages.remove(given);
            }
        }
    }

    @Test
    public void consultFormChecksInOrderThenPostsWithTheDepartment() throws Exception {
        ConsultListActivity list = consultList(R.id.consult_ly, "在线咨询");
        click(list, R.id.btnsearch);
        ConsultActivity form = next(list, ConsultActivity.class);
        assertEquals("在线咨询", text(form, R.id.txtTitle));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The consult form asks for the department first and has no ID field; after that the order
        // is name, address, subject, content, captcha.
        submitRefused(form, "请选择部门");
        choose(form, R.id.select_dep, 1);
        assertEquals("市场监督管理局", text(form, R.id.select_dep));
        submitRefused(form, "请输入姓名");
        type(form, R.id.name_edit, "赵磊");
        submitRefused(form, "请输入地址");
        type(form, R.id.address_edit, "示范区新桥路");
        submitRefused(form, "请输入主题");
        type(form, R.id.title_edit, "个体户年报咨询");
        submitRefused(form, "请输入内容");
        type(form, R.id.content_edit, "个体工商户年报在哪里填报？");
        submitRefused(form, "验证码不正确");
        // Picks a consult type before the correct captcha is entered.
        choose(form, R.id.select_type, 0);
        type(form, R.id.verification_edit, BPUtil.getInstance().getCode());
        click(form, R.id.btn_submit);

        String code = queryCodeDialog("完成");
        assertTrue(form.isFinishing());
        JSONObject posted = message(code);
        // Row 1 of the department list posts id d2 together with its name.
        assertEquals("d2", posted.getString("submitDeptId"));
        assertEquals("市场监督管理局", posted.getString("submitDeptName"));
        assertEquals("08ea4f0b26b044b19334422089dfcceb", posted.getString("tid"));
        // The consult form must post hotReply "1" and this tid.
        assertEquals("1", posted.getString("hotReply"));
    }

    @Test
    public void consultFormWithNoDepartmentsEndsItsLoading() throws Exception {
        JSONObject departments = portal.data.getJSONObject("departments");
        String model = "1d0e043d4425420bb6fdb0965368e12e";
        JSONArray given = departments.getJSONArray(model);
        // An empty department list for this model must still close the loading dialog, or the wait
        // below times out.
        departments.put(model, new JSONArray());
        try {
            ConsultListActivity list = consultList(R.id.consult_ly, "在线咨询");
            click(list, R.id.btnsearch);
            next(list, ConsultActivity.class);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            departments.put(model, given);
        }
    }

    @Test
    public void consultDetailIsRatedWithItsCode() throws Exception {
        // The complaint tab holds the sample complaint at row 1.
        ConsultListActivity list = consultList(R.id.tel_ly, "在线投诉");
        ListView rows = list.findViewById(R.id.listview);
        waitForRows(rows, 1);
        tap(rows, 1);
        ConsultDetailActivity detail = next(list, ConsultDetailActivity.class);
        waitFor(() -> text(detail, R.id.mtitle_content).equals("物业收费不合理投诉"));
        assertEquals("物业收费不合理投诉，请有关部门处理。", text(detail, R.id.mneirong_content).trim());
        submitRefused(detail, "查询码不能为空");
        ((RatingBar) detail.findViewById(R.id.rbt_spec_score)).setRating(5);
        assertEquals("优", text(detail, R.id.pf));
        type(detail, R.id.cxm_content, "20000014");
        click(detail, R.id.btn_submit);
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // The server must now store the score 5 on that message.
        assertEquals("5", message("20000014").getString("degreeOfSatisfaction"));
    }

    @Test
    public void findByQueryCode() throws Exception {
        click(main, R.id.find_ly);
        FindListActivity find = next(main, FindListActivity.class);
        ListView rows = find.findViewById(R.id.listview);
        click(find, R.id.btn_search);
        // An empty query is refused at once, before any request.
        assertEquals("查询条件不能为空", ShadowToast.getTextOfLatestToast());

        type(find, R.id.filter_editresult, "00000000");
        click(find, R.id.btn_search);
        // An unknown code reaches the server and comes back with the toast "暂无数据".
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));

        type(find, R.id.filter_editresult, "10000003");
        click(find, R.id.btn_search);
        waitForRows(rows, 1);
        assertEquals("学校周边交通拥堵", rowTitle(rows, 1));
        tap(rows, 1);
        // Tapping the result passes the letter's id msg03 to the detail screen.
        assertEquals("msg03", next(find, MessageDetailActivity.class).getIntent().getStringExtra("Id"));
    }
}
