/*
 * Starts MovieActivity with a video item serialized into the "content" extra. It checks that the
 * player added to the layout is a ResizeVideoView given that URL, started and marked as playing,
 * and that the page start was reported.
 */
package com.ralrora.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.ItemType;
import com.ralrora.mobile.view.ResizeVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {

    @Test
    public void playsTheItemUrlInAResizeVideoView() {
        Intent intent = new Intent().putExtra("content",
                DetailActivityTest.item(ItemType.VIDEO, "http://h.example/v.mp4").toByteArray());
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        LinearLayout layout = activity.findViewById(R.id.linearLayout1);
        // The activity adds its player as the first child of this layout.
        ResizeVideoView video = (ResizeVideoView) layout.getChildAt(0);
        assertEquals("http://h.example/v.mp4", shadowOf(video).getVideoURIString());
        // The shadow records the last call made, so START means start was called, not that
        // playback began.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(ResizeVideoView.PLAYING, video.getPlayStatus());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onPageStart MovieActivity")));
    }
}
