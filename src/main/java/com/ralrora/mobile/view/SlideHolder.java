/*
 * Keeps the open state and animates the second child's translationX between zero and the first
 * child's width, reporting each finished slide to the listener. open, close and toggle all set the
 * state at once and post the animation, so touch handling changes before the movement ends. While
 * open and allowed to intercept, it takes any touch whose x lies at or right of the content's
 * current left edge, and it closes on finger lift. Touches on the exposed menu pass through to it.
 */
package com.ralrora.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A drawer layout: the first child is the menu and the second the content, laid over it. Opening
 * slides the content right by the menu's width; closing slides it back.
 */
public class SlideHolder extends FrameLayout {

    public interface OnSlideListener {
        public void onSlideCompleted(boolean opened);
    }

    private OnSlideListener mListener;
    private boolean mAllowInterceptTouch = true;
    private boolean mOpened = false;

    public SlideHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        mListener = listener;
    }

    /**
     * When false, touches go to the children; when true, a touch on the content of an open holder
     * closes it.
     */
    public void setAllowInterceptTouch(boolean allow) {
        mAllowInterceptTouch = allow;
    }

    public void open() {
        slide(true);
    }

    public void close() {
        slide(false);
    }

    public void toggle() {
        slide(!mOpened);
    }

    private void slide(final boolean open) {
        // Set before the post, so a toggle right after open already sees the new state.
        mOpened = open;
        // Posted, so the menu has its width even when called before the first layout.
        post(new Runnable() {
            @Override
            public void run() {
                View menu = getChildAt(0);
                getChildAt(1).animate().translationX(open ? menu.getWidth() : 0).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onSlideCompleted(open);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Compares against the content's translation, which is the menu's width once fully open.
        return mAllowInterceptTouch && mOpened && ev.getX() >= getChildAt(1).getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAllowInterceptTouch && mOpened && ev.getAction() == MotionEvent.ACTION_UP) {
            close();
        }
        // Returning true while open keeps the gesture coming here through to ACTION_UP, where the
        // close happens.
        return mAllowInterceptTouch && mOpened;
    }
}
