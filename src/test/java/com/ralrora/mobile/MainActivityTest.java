/*
 * Runs MainActivity under Robolectric with the TestSupport.Server rule and checks the message list
 * it loads. The tests cover the first page with its ad header and tag drawer, and row layouts by
 * image count. They cover paging on scroll until a short or repeated page, and reloads by tag and
 * by refresh. They also cover the error page for a closed port, an HTTP error and a non-zero
 * result code, plus row clicks, menu items, double back to exit and page reports. The
 * ViewFlipper's displayed child shows the state: 0 while loading, 1 for the list and 2 for the
 * error page.
 */
package com.ralrora.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage;
import com.sun.net.httpserver.HttpServer;

import net.youmi.android.banner.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * As a JUnit rule, the server is set up and torn down around each test.
     */
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits until the flipper leaves child 0, the loading view, so either the list or the
        // error page is showing.
        TestSupport.idleUntil(() -> flipper().getDisplayedChild() != 0);
    }

    private ViewFlipper flipper() {
        return activity.findViewById(R.id.view_switcher);
    }

    private ListView list() {
        return activity.findViewById(R.id.gridview);
    }

    private View row(int position) {
        // Builds a fresh row with no view to recycle, so each check sees only the layout chosen
        // for that position.
        return activity.adapter.getView(position, null, list());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int requestsForNextPage() {
        // Counts the getData lines logged under the Tennis tag, one per request for a further
        // page.
        return (int) ShadowLog.getLogsForTag("Tennis").stream().filter(l -> l.msg.equals("getData")).count();
    }

    private void clickTag(String name) throws Exception {
        ListView tags = activity.findViewById(R.id.tag_list);
        for (int i = 0; i < activity.tagadapter.getCount(); i++) {
            if (((TennisMessageList.Tag) activity.tagadapter.getItem(i)).getName().equals(name)) {
                View view = activity.tagadapter.getView(i, null, tags);
                // Calls the list's click listener directly with the row view, as a user tap would.
                tags.getOnItemClickListener().onItemClick(tags, view, i, i);
            }
        }
        // Waits for the reload that the click starts to leave the loading child.
        TestSupport.idleUntil(() -> flipper().getDisplayedChild() != 0);
    }

    @Test
    public void firstPageShowsRowsAdHeaderAndOpenDrawer() throws Exception {
        launch();
        assertEquals(1, flipper().getDisplayedChild());
        // The first page holds 20 messages; the ad is a list header and is not counted by the
        // adapter.
        assertEquals(20, activity.adapter.getCount());
        assertEquals(1, list().getHeaderViewsCount());
        assertTrue(findAdView(list()));
        assertEquals("澳网决赛回顾", text(row(0), R.id.title));
        assertEquals("赛事  球星", text(row(0), R.id.tag));
        assertEquals("2016-12-15", text(row(0), R.id.time));
        // Row 5's refresh time does not parse as a date, so it is shown as sent.
        assertEquals("昨天", text(row(5), R.id.time));
        // The synthetic first tag leads the server's tags.
        assertEquals(4, activity.tagadapter.getCount());
        assertEquals("全部", ((TennisMessageList.Tag) activity.tagadapter.getItem(0)).getName());
        // The drawer has slid the content aside by the tag list's width.
        assertEquals(activity.findViewById(R.id.tag_list).getWidth(), flipper().getTranslationX(), 0f);
    }

    /**
     * Searches the list's child views for the banner, which is present once the header has been
     * laid out.
     */
    private static boolean findAdView(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof AdView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rowLayoutFollowsIconAndImageCount() throws Exception {
        launch();
        // 0: two images, 1: icon URL, 2: no image, 3: one image, 4: four images.
        int[][] expected = {
                {View.GONE, View.GONE, View.VISIBLE},
                {View.GONE, View.VISIBLE, View.GONE},
                {View.VISIBLE, View.GONE, View.GONE},
                {View.GONE, View.VISIBLE, View.GONE},
                {View.GONE, View.GONE, View.VISIBLE}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(i);
            assertEquals("row " + i, expected[i][0], row.findViewById(R.id.tip1).getVisibility());
            assertEquals("row " + i, expected[i][1], row.findViewById(R.id.text_image).getVisibility());
            assertEquals("row " + i, expected[i][2], row.findViewById(R.id.images).getVisibility());
        }
        assertEquals(View.GONE, row(0).findViewById(R.id.image3).getVisibility());
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.image3).getVisibility());
        // A recycled row of four images takes the two-image layout again.
        View recycled = activity.adapter.getView(0, row(4), list());
        assertEquals(View.GONE, recycled.findViewById(R.id.image3).getVisibility());
        assertEquals("轻量化拍框，适合底线型选手。", text(row(1), R.id.tip2));
    }

    @Test
    public void scrollingPastTheMiddleLoadsTheNextPageUntilAShortPage() throws Exception {
        launch();
        // Selecting past the last row scrolls beyond the middle and asks for page two, whose 7
        // messages bring the total to 27.
        list().setSelection(activity.adapter.getCount());
        TestSupport.idleUntil(() -> activity.adapter.getCount() == 27);
        int requests = requestsForNextPage();
        list().setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list().setSelection(activity.adapter.getCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A page shorter than the first ends paging, so scrolling down again sends no further
        // request.
        assertEquals(requests, requestsForNextPage());
        assertEquals(27, activity.adapter.getCount());
    }

    @Test
    public void aRepeatedPageNumberEndsPagingWithoutDuplicates() throws Exception {
        launch();
        // For this tag, the second request gets back the first page's number, which must end
        // paging.
        clickTag("赛事");
        assertEquals(20, activity.adapter.getCount());
        int requests = requestsForNextPage();
        list().setSelection(activity.adapter.getCount());
        TestSupport.idleUntil(() -> requestsForNextPage() == requests + 1);
        // Waits for the list to show again and for the reply's onGet log line before counting.
        TestSupport.idleUntil(() -> flipper().getDisplayedChild() == 1 && ShadowLog.getLogsForTag("Tennis").stream().anyMatch(l -> l.msg.startsWith("onGet0:0:")));
        // The repeated page adds nothing, so the count stays at 20.
        assertEquals(20, activity.adapter.getCount());
        list().setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list().setSelection(activity.adapter.getCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Paging has ended, so scrolling down again sends no new request.
        assertEquals(requests + 1, requestsForNextPage());
    }

    @Test
    public void extButtonTogglesDrawerAndTagReloadsListForThatTag() throws Exception {
        launch();
        float menuWidth = activity.findViewById(R.id.tag_list).getWidth();
        activity.findViewById(R.id.ext_btn).performClick();
        // Idling a second lets the slide animation finish before the translation is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, flipper().getTranslationX(), 0f);
        activity.findViewById(R.id.ext_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(menuWidth, flipper().getTranslationX(), 0f);

        clickTag("装备");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A tag click also closes the drawer.
        assertEquals(0f, flipper().getTranslationX(), 0f);
        // The filtered list has 10 messages, each carrying the tag in its comma-separated tag
        // string.
        assertEquals(10, activity.adapter.getCount());
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            assertTrue(((TennisMessage) activity.adapter.getItem(i)).getTag().contains("装备"));
        }
        clickTag("全部");
        // The synthetic first tag reloads the unfiltered first page.
        assertEquals(20, activity.adapter.getCount());
    }

    @Test
    public void refreshReloadsFirstPageOfCurrentTag() throws Exception {
        launch();
        clickTag("球星");
        int count = activity.adapter.getCount();
        activity.findViewById(R.id.refresh).performClick();
        // Refresh clears the list and shows the loading child at once, before any reply arrives.
        assertEquals(0, flipper().getDisplayedChild());
        assertEquals(0, activity.adapter.getCount());
        TestSupport.idleUntil(() -> flipper().getDisplayedChild() == 1);
        assertEquals(count, activity.adapter.getCount());
        // The reload keeps the selected tag rather than going back to all messages.
        assertTrue(((TennisMessage) activity.adapter.getItem(0)).getTag().contains("球星"));
    }

    @Test
    public void noServerHttpErrorAndResultCodeShowTheErrorPage() throws Exception {
        // Sends HTTP through a proxy on a closed port, so the first load cannot connect.
        TestSupport.proxyToClosedPort();
        launch();
        assertEquals(2, flipper().getDisplayedChild());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.error_info).startsWith("获取数据失败<<"));

        // An HTTP error, then a reply whose resultCode is not "0".
        AtomicBoolean replyWithCode = new AtomicBoolean(false);
        // Binds a free loopback port, which the later refreshes reach through the http.proxyPort
        // property set below.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            if (replyWithCode.get()) {
                // A well-formed reply whose resultCode is not "0"; its resultMessage is what the
                // error text wraps.
                byte[] body = TennisMessageList.newBuilder().setResultCode("7").setResultMessage("维护中").build().toByteArray();
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(body);
                }
            } else {
                // 503 with no body; its reason phrase, Service Unavailable, is what the error text
                // wraps.
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            }
        });
        failing.start();
        try {
            System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
            activity.findViewById(R.id.refresh).performClick();
            TestSupport.idleUntil(() -> flipper().getDisplayedChild() == 2);
            assertEquals("获取数据失败<<Service Unavailable>>", text(activity.getWindow().getDecorView(), R.id.error_info));

            replyWithCode.set(true);
            activity.findViewById(R.id.refresh).performClick();
            TestSupport.idleUntil(() -> flipper().getDisplayedChild() == 2);
            assertEquals("获取数据失败<<维护中>>", text(activity.getWindow().getDecorView(), R.id.error_info));
        } finally {
            // Stops at once without waiting for open exchanges.
            failing.stop(0);
        }
    }

    @Test
    public void rowClickOpensDetailWithTheMessageAndReportsEvent() throws Exception {
        launch();
        // The ad header at position 0 opens nothing.
        list().performItemClick(null, 0, 0);
        // No activity is started for the header position.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Position 2 is the second message, since the header takes position 0.
        list().performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The clicked message is handed over through the static DataUtils field, not the intent.
        assertEquals("新款球拍上市", DataUtils.selectTennisMessage.getName());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.contains("viewTennis") && l.msg.contains("msgname=新款球拍上市")));
    }

    @Test
    public void menuCallsUpdateAndFeedback() throws Exception {
        launch();
        // Menu item ids 2 and 3 are the update check and the feedback screen.
        assertTrue(shadowOf(activity).clickMenuItem(2));
        assertTrue(shadowOf(activity).clickMenuItem(3));
        assertTrue(ShadowLog.getLogsForTag("UmengUpdateAgent").stream().anyMatch(l -> l.msg.startsWith("forceUpdate")));
        assertTrue(ShadowLog.getLogsForTag("FeedbackAgent").stream().anyMatch(l -> l.msg.equals("startFeedbackActivity")));
    }

    @Test
    public void secondBackWithinTenSecondsCloses() throws Exception {
        launch();
        // The first back only shows a toast; a second one soon after finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出网球邦", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageNameReportedOnResumeAndPause() throws Exception {
        launch();
        // Pausing is what triggers the page-end report.
        controller.pause();
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onPageStart MainActivity")));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onPageEnd MainActivity")));
    }
}
