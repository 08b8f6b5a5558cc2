/*
 * Checks ScrollViewUtil's edge tests on a bare 800 × 600 view whose scroll offset is set directly,
 * with the last argument compared against offset plus view size.
 */
package com.ralrora.mobile.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollViewUtilTest {

    @Test
    public void scrollableWhileAwayFromStartOrShortOfTheLastChild() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 800, 600);
        // At offset 0 nothing lies to the left, while 0 + 800 is short of 1000 on the right.
        assertFalse(ScrollViewUtil.canScrollHorizontally(view, ScrollViewUtil.TO_LEFT, 1000));
        assertTrue(ScrollViewUtil.canScrollHorizontally(view, ScrollViewUtil.TO_RIGHT, 1000));
        view.scrollTo(200, 400);
        assertTrue(ScrollViewUtil.canScrollHorizontally(view, ScrollViewUtil.TO_LEFT, 1000));
        // 200 + 800 = 1000 reaches the extent of 1000, so there is no room left to the right.
        assertFalse(ScrollViewUtil.canScrollHorizontally(view, ScrollViewUtil.TO_RIGHT, 1000));
        assertTrue(ScrollViewUtil.canScrollVertically(view, ScrollViewUtil.TO_UP, 1000));
        assertFalse(ScrollViewUtil.canScrollVertically(view, ScrollViewUtil.TO_DOWN, 1000));
        // 400 + 600 = 1000 is one short of 1001, so scrolling down becomes possible again.
        assertTrue(ScrollViewUtil.canScrollVertically(view, ScrollViewUtil.TO_DOWN, 1001));
        // A vertical constant passed to the horizontal check, or the reverse, is expected to give
        // false even with a large extent.
        assertFalse(ScrollViewUtil.canScrollHorizontally(view, ScrollViewUtil.TO_UP, 5000));
        assertFalse(ScrollViewUtil.canScrollVertically(view, ScrollViewUtil.TO_LEFT, 5000));
    }
}
