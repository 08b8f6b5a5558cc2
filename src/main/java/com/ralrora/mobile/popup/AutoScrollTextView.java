/*
 * Draws its text at a horizontal offset that a self-reposting runnable lowers by three pixels
 * every 30 ms, so the text drifts left. init must run before startScroll, since it sets the text
 * width and the starting offset that onDraw reads on each frame. When the text's right end reaches
 * the left edge, the runnable stops reposting and notifies the params' callback once.
 */
package com.ralrora.mobile.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Moves its text from the right edge leftwards until it has passed, then tells the params'
 * callback that the window is finished.
 */
public class AutoScrollTextView extends TextView {

    private static final int STEP = 3;
    private static final int FRAME_DELAY = 30;

    private PopWindowParams mParams;
    private float mTextWidth;
    private float mX;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            mX -= STEP;
            invalidate();
            // Example: with width 300 and text 120 wide, it takes (300 + 120) / 3 = 140 steps,
            // about 4.2 s, before the callback fires.
            if (mX + mTextWidth > 0) {
                postDelayed(this, FRAME_DELAY);
            } else if (mParams != null && mParams.mCallBack != null) {
                mParams.mCallBack.showFinish();
            }
        }
    };

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPopWindowParams(PopWindowParams params) {
        mParams = params;
    }

    /**
     * Measures the text and places it just past the right edge of a view this wide.
     */
    public void init(int width) {
        mTextWidth = getPaint().measureText(getText().toString());
        mX = width;
    }

    public void startScroll() {
        // Dropping a pending step first keeps a repeated start from running two chains at double
        // speed.
        removeCallbacks(mStep);
        post(mStep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().setColor(getCurrentTextColor());
        float y = (getHeight() - getPaint().descent() - getPaint().ascent()) / 2;
        canvas.drawText(getText().toString(), mX, y, getPaint());
    }
}
