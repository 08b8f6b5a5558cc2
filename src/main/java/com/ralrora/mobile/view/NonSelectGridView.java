/*
 * Passes focus changes of this grid to one stored listener while skipping GridView's own
 * focus-change handling.
 */
package com.ralrora.mobile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.GridView;

public class NonSelectGridView extends GridView {
    OnFocusChangeListener mOnFocusChangeListener;

    public NonSelectGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NonSelectGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonSelectGridView(Context context) {
        super(context);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // The listener is kept here and not given to the superclass, so only onFocusChanged below
        // ever calls it.
        mOnFocusChangeListener = l;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Since super.onFocusChanged is never called, the grid does none of its usual focus work;
        // the listener receives null as the view.
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(null, gainFocus);
        }
    }
}
