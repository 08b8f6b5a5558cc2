/*
 * Decides from a view's current scroll offset and size whether content remains to scroll in a
 * given direction.
 */
package com.ralrora.mobile.util;

import android.view.View;

public class ScrollViewUtil {
    public static final int TO_LEFT = 0;
    public static final int TO_RIGHT = 1;
    public static final int TO_UP = 2;
    public static final int TO_DOWN = 3;

    /**
     *
     * @param scrollView view
     * @param direction 方向：TO_LEFT / TO_RIGHT
     * @param lastChildRight 滚动容器最后一个view的右边缘位置
     * @return 是否可以滚动
     */
    public static boolean canScrollHorizontally(View scrollView, int direction, int lastChildRight) {
        boolean scrollable = true;
        if (direction == TO_LEFT) {
            // Scrolling left or up is possible whenever the offset is not zero.
            scrollable = scrollView.getScrollX() != 0;
        } else if (direction == TO_RIGHT) {
            // Scrolling right is possible while the visible right edge lies short of
            // lastChildRight: scrollX 100 and width 500 give 600, so with lastChildRight 800 the
            // result is true, and at scrollX 300 it is false.
            scrollable = scrollView.getScrollX() + scrollView.getWidth() < lastChildRight;
        } else {
            // Any direction other than the two matching constants yields false; the vertical check
            // works the same way.
            scrollable = false;
        }
        return scrollable;
    }

    /**
     *
     * @param scrollView view
     * @param direction 方向：TO_UP / TO_DOWN
     * @param lastChildBottom 滚动容器最后一个view的下边缘位置
     * @return 是否可以滚动
     */
    public static boolean canScrollVertically(View scrollView, int direction, int lastChildBottom) {
        boolean scrollable = true;
        if (direction == TO_UP) {
            scrollable = scrollView.getScrollY() != 0;
        } else if (direction == TO_DOWN) {
            scrollable = scrollView.getScrollY() + scrollView.getHeight() < lastChildBottom;
        } else {
            scrollable = false;
        }
        return scrollable;
    }
}
