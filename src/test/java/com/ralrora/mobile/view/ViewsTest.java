/*
 * Checks the custom views in isolation under Robolectric. The tests cover FlowAdapter's
 * wrap-around mapping of positions onto a map from bitmaps to image views, NonSelectGridView's
 * focus callbacks, and ResizeVideoView's sizing and play status. Each view is built directly on
 * the application context, with no activity or layout inflation.
 */
package com.ralrora.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flowAdapterWrapsPositionsOntoItsBitmaps() {
        HashMap<Bitmap, ImageView> map = new HashMap<Bitmap, ImageView>();
        for (int i = 0; i < 3; i++) {
            map.put(Bitmap.createBitmap(i + 1, 1, Bitmap.Config.ARGB_8888), new ImageView(context));
        }
        FlowAdapter adapter = new FlowAdapter(context);
        adapter.setData(map);
        // The count is expected to be fixed at 20000 whatever the number of bitmaps, so a gallery
        // can scroll far in either direction.
        assertEquals(20000, adapter.getCount());
        // Positions 1 and 7 differ by 6, a multiple of the three bitmaps, so both are expected to
        // land on the same bitmap (7 mod 3 = 1).
        assertSame(adapter.getItem(1), adapter.getItem(7));
        Bitmap bitmap = (Bitmap) adapter.getItem(7);
        // With no convertView, the view for a position is expected to be the very ImageView the
        // map holds for that position's bitmap.
        assertSame(map.get(bitmap), adapter.getView(7, null, null));
    }

    @Test
    public void flowAdapterGivesASecondVisibleRowOfOneBitmapItsOwnView() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        HashMap<Bitmap, ImageView> map = new HashMap<Bitmap, ImageView>();
        map.put(bitmap, new ImageView(context));
        FlowAdapter adapter = new FlowAdapter(context);
        adapter.setData(map);
        LinearLayout gallery = new LinearLayout(context);
        gallery.addView(adapter.getView(0, null, gallery));
        gallery.addView(adapter.getView(1, null, gallery));
        // Position 1 wraps onto the only bitmap again; addView would throw if getView handed back
        // the ImageView already attached as child 0, so passing shows a separate view that draws
        // the same bitmap.
        assertSame(bitmap, ((BitmapDrawable) ((ImageView) gallery.getChildAt(1)).getDrawable()).getBitmap());
    }

    @Test(expected = ArithmeticException.class)
    public void flowAdapterWithNoBitmapsHasNoItems() {
        // Without setData the bitmap count is zero, and getItem is expected to throw
        // ArithmeticException rather than return null.
        new FlowAdapter(context).getItem(0);
    }

    @Test
    public void nonSelectGridViewPassesFocusChangesToItsListener() {
        List<Boolean> changes = new ArrayList<Boolean>();
        NonSelectGridView grid = new NonSelectGridView(context);
        grid.setOnFocusChangeListener((v, hasFocus) -> changes.add(hasFocus));
        // Called directly, with no previous rect, so the listener should see each change in the
        // order given.
        grid.onFocusChanged(true, View.FOCUS_DOWN, null);
        grid.onFocusChanged(false, View.FOCUS_UP, null);
        assertEquals(List.of(true, false), changes);
    }

    @Test
    public void resizeVideoViewTakesTheSizeItIsGivenAndKeepsItsStatus() {
        ResizeVideoView video = new ResizeVideoView(context);
        // The parent first gives the view 100 × 100 layout params, which setVideoScale is expected
        // to overwrite.
        new FrameLayout(context).addView(video, new FrameLayout.LayoutParams(100, 100));
        video.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // The exact 500 × 500 measure comes first; setVideoScale must then leave a measured size
        // of 320 × 240 and a layout height of 240 without any further measure call.
        video.setVideoScale(320, 240);
        assertEquals(320, video.getMeasuredWidth());
        assertEquals(240, video.getMeasuredHeight());
        assertEquals(240, video.getLayoutParams().height);
        // A new view is expected to start in STOP until a status is set.
        assertEquals(ResizeVideoView.STOP, video.getPlayStatus());
        video.setPlayStatus(ResizeVideoView.PAUSE);
        assertEquals(ResizeVideoView.PAUSE, video.getPlayStatus());
    }
}
