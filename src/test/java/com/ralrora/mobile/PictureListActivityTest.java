/*
 * Opens PictureListActivity with a message in DataUtils.selectTennisMessage and the tapped item as
 * bytes in the "current" extra. It then checks the page label as the arrows are pressed, the
 * finish when there is no tapped item, and that a lone image hides both arrows. Only image items
 * count as pages, and paging wraps around at both ends.
 */
package com.ralrora.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.ItemType;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.MessageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PictureListActivityTest {

    private PictureListActivity launch(TennisMessage message, MessageItem current) {
        // The activity reads the message from this static field, so it is set before the activity
        // is built.
        DataUtils.selectTennisMessage = message;
        Intent intent = new Intent().putExtra("current", current.toByteArray());
        return Robolectric.buildActivity(PictureListActivity.class, intent).setup().get();
    }

    private static String page(PictureListActivity activity) {
        return ((TextView) activity.findViewById(R.id.page)).getText().toString();
    }

    @Test
    public void startsAtTheTappedImageAndPagesRoundBothWays() {
        TennisMessage message = TennisMessage.newBuilder().setName("图集")
                .addMessageItems(DetailActivityTest.item(ItemType.IMAGE, "http://h.example/1.png"))
                .addMessageItems(DetailActivityTest.item(ItemType.TEXT, "文字"))
                .addMessageItems(DetailActivityTest.item(ItemType.IMAGE, "http://h.example/2.png"))
                .addMessageItems(DetailActivityTest.item(ItemType.IMAGE, "http://h.example/3.png"))
                .build();
        // Item 2 is the second image because the text item between the images is not a page, so
        // the label starts at 2 / 3.
        PictureListActivity activity = launch(message, message.getMessageItems(2));
        assertEquals("图集", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("2 / 3", page(activity));
        activity.findViewById(R.id.next).performClick();
        assertEquals("3 / 3", page(activity));
        activity.findViewById(R.id.next).performClick();
        // Next from the last image wraps to the first.
        assertEquals("1 / 3", page(activity));
        activity.findViewById(R.id.last).performClick();
        // Last from the first image wraps to the final one.
        assertEquals("3 / 3", page(activity));
        // With more than one image the arrows stay visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.last).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onPageStart PictureListActivity")));
    }

    @Test
    public void finishesWithoutTheTappedItem() {
        DataUtils.selectTennisMessage = TennisMessage.newBuilder().setName("图集").build();
        // There is no "current" extra and the message has no items, so there is nothing to show.
        assertTrue(Robolectric.buildActivity(PictureListActivity.class).setup().get().isFinishing());
    }

    @Test
    public void singleImageHidesBothArrows() {
        TennisMessage message = TennisMessage.newBuilder().setName("单图")
                .addMessageItems(DetailActivityTest.item(ItemType.IMAGE, "http://h.example/1.png")).build();
        PictureListActivity activity = launch(message, message.getMessageItems(0));
        assertEquals("1 / 1", page(activity));
        // INVISIBLE rather than GONE, so the arrows keep their space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.last).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.next).getVisibility());
    }
}
