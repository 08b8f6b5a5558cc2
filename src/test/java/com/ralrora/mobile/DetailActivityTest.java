/*
 * Builds DetailActivity under Robolectric from a fixed message placed in
 * DataUtils.selectTennisMessage. The tests check the header, one view per visible item, the banner
 * ad, density-based text sizing and the raw-time fallback. They also check the finish when no
 * message is set, and the intents and analytics log lines that image and play clicks produce. The
 * item helper is reused by the movie and picture tests to build their extras.
 */
package com.ralrora.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.ItemType;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.MessageItem;

import net.youmi.android.banner.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Leaves every other field at its default, so visiable stays 0 and the item counts as shown.
     */
    static MessageItem item(ItemType type, String content) {
        return MessageItem.newBuilder().setType(type).setContent(content).build();
    }

    /** Over 127 bytes, so the item's length byte is no valid UTF-8 on its own. */
    static final String LONG_PATH = "/" + "x".repeat(130);

    /**
     * Holds text with markup, a short and a long image URL, a long video URL, a link, and a text
     * item with visiable set to 1 that must not appear.
     */
    static final TennisMessage MESSAGE = TennisMessage.newBuilder()
            .setName("决赛回顾").setTag("赛事,球星").setRefreshTime("201612151830")
            .addMessageItems(item(ItemType.TEXT, "<b>决赛</b>开始"))
            .addMessageItems(item(ItemType.IMAGE, "http://h.example/a.png"))
            .addMessageItems(item(ItemType.IMAGE, "http://h.example/b.png" + LONG_PATH))
            .addMessageItems(item(ItemType.VIDEO, "http://h.example/v.mp4" + LONG_PATH))
            .addMessageItems(item(ItemType.LINK, "http://h.example/page.html"))
            .addMessageItems(item(ItemType.TEXT, "隐藏").toBuilder().setVisiable(1))
            .build();

    private DetailActivity launch() {
        // The activity reads its message from this static field, so it must be set before the
        // activity is built.
        DataUtils.selectTennisMessage = MESSAGE;
        return Robolectric.buildActivity(DetailActivity.class).setup().get();
    }

    @Test
    public void showsHeaderAndEachVisibleItemThenBannerAd() {
        DetailActivity activity = launch();
        assertEquals("决赛回顾", ((TextView) activity.findViewById(R.id.detail_title)).getText().toString());
        // The comma-separated tag string is shown with each comma turned into two spaces.
        assertEquals("赛事  球星", ((TextView) activity.findViewById(R.id.tag)).getText().toString());
        // A refresh time in the form yyyyMMddHHmm is shown as its date only.
        assertEquals("2016-12-15", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        LinearLayout main = activity.findViewById(R.id.main);
        // Three header views, then five items; the hidden one is skipped.
        assertEquals(8, main.getChildCount());
        // The markup is rendered, so only the plain text remains.
        assertEquals("决赛开始", ((TextView) main.getChildAt(3)).getText().toString());
        assertTrue(main.getChildAt(4) instanceof ImageView);
        assertTrue(main.getChildAt(5) instanceof ImageView);
        // The video item appears as a tappable text label rather than a player.
        assertEquals("播放", ((TextView) main.getChildAt(6)).getText().toString());
        WebView web = (WebView) main.getChildAt(7);
        assertEquals("http://h.example/page.html", shadowOf(web).getLastLoadedUrl());
        FrameLayout ad = activity.findViewById(R.id.bottomad);
        assertTrue(ad.getChildAt(0) instanceof AdView);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textIsSizedOnceForTheScreenDensity() {
        TextView text = (TextView) ((LinearLayout) launch().findViewById(R.id.main)).getChildAt(3);
        // xhdpi has density 2, so a 16 sp size becomes 32 px; scaling it a second time would give
        // 64.
        assertEquals(32f, text.getTextSize(), 0.01f);
    }

    @Test
    public void unparsableTimeIsShownRaw() {
        DataUtils.selectTennisMessage = MESSAGE.toBuilder().setRefreshTime("昨天").build();
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals("昨天", ((TextView) activity.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void finishesWithoutASelectedMessage() {
        DataUtils.selectTennisMessage = null;
        assertTrue(Robolectric.buildActivity(DetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void imageOpensPicturesAndPlayOpensMovieWithTheItem() throws Exception {
        DetailActivity activity = launch();
        LinearLayout main = activity.findViewById(R.id.main);
        // Child 5 is the second image, with the long URL, which must survive the round trip
        // through the intent's bytes.
        main.getChildAt(5).performClick();
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureListActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("http://h.example/b.png" + LONG_PATH,
                MessageItem.parseFrom(pictures.getByteArrayExtra("current")).getContent());

        main.getChildAt(6).performClick();
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("http://h.example/v.mp4" + LONG_PATH,
                MessageItem.parseFrom(movie.getByteArrayExtra("content")).getContent());

        // Analytics events are checked through the log lines written under the MobclickAgent tag.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.contains("viewPicture {name=决赛回顾}")));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.contains("viewVideo {name=决赛回顾}")));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onPageStart DetailActivity")));
    }
}
