/*
 * Shows a line of text that scrolls inside a popup placed over the activity window. The layout,
 * size, position, animation and text all come from the PopWindowParams map. The constructor
 * inflates the layout and sizes its scroll_msg view once. Each show() refills that view, closes
 * any popup it still has open, wraps the same view in a new PopupWindow and starts the scroll.
 * mIsShowing links show() and dismiss(), so dismiss() acts only on a popup that was actually
 * shown.
 */
package com.ralrora.mobile.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralrora.mobile.R;

public class ScrollWindow implements IPopupWindow {

    private PopupWindow mPopWindowBottom;
    private PopWindowParams mParams;
    private AutoScrollTextView mAutoScrollTextView;
    private View mView;

    private boolean mIsShowing = false;

    /**
     * The map must hold the layout, width and height as Integers, because unboxing a missing width
     * or height throws here and nothing catches it. The inflated layout must contain the
     * AutoScrollTextView with id scroll_msg.
     */
    public ScrollWindow(PopWindowParams params) {
        mParams = params;
        Integer layout = (Integer) mParams.mParams.get(PopWindowParams.PARAMS_KEY_LAYOUT);
        Integer width = (Integer) params.mParams.get(PopWindowParams.PARAMS_KEY_WIDTH);
        Integer height = (Integer) params.mParams.get(PopWindowParams.PARAMS_KEY_HEIGHT);
        mView = View.inflate(mParams.mActivity, layout, null);
        mAutoScrollTextView = (AutoScrollTextView) mView.findViewById(R.id.scroll_msg);
        mAutoScrollTextView.setWidth(width);
        mAutoScrollTextView.setHeight(height);
    }

    @Override
    public void show() {

        try {
            if (mAutoScrollTextView != null) {
                Integer style = (Integer) mParams.mParams.get(PopWindowParams.PARAMS_KEY_ANIMATION_STYLE);

                Integer posx = (Integer) mParams.mParams.get(PopWindowParams.PARAMS_KEY_POSX);
                Integer posy = (Integer) mParams.mParams.get(PopWindowParams.PARAMS_KEY_POSY);

                Integer width = (Integer) mParams.mParams.get(PopWindowParams.PARAMS_KEY_WIDTH);
                Integer height = (Integer) mParams.mParams.get(PopWindowParams.PARAMS_KEY_HEIGHT);

                String title = (String) mParams.mParams.get(PopWindowParams.PARAMS_KEY_TITLE);
                String msg = (String) mParams.mParams.get(PopWindowParams.PARAMS_KEY_MSG);

                mAutoScrollTextView.setBackgroundColor(Color.BLUE);

                mAutoScrollTextView.setTextColor(Color.WHITE);

                mAutoScrollTextView.setText(title + ":" + msg);
                mAutoScrollTextView.setPopWindowParams(mParams);
                mAutoScrollTextView.invalidate();

                mAutoScrollTextView.init(width);

                // A popup still shown by an earlier show() is closed first, so its view is free again.
                dismiss();
                mPopWindowBottom = new PopupWindow(mView);
                mPopWindowBottom.setWidth(width);
                mPopWindowBottom.setHeight(height);

                // TYPE_PHONE is a system window type. If the window manager refuses it,
                // showAtLocation throws and the catch below reports the finish.
                mPopWindowBottom.setWindowLayoutType(WindowManager.LayoutParams.TYPE_PHONE);
                // A null style leaves the PopupWindow's default animation.
                if (style != null) {
                    mPopWindowBottom.setAnimationStyle(style);
                }
                // posx and posy are offsets from the top-left corner of the decor view, as the
                // LEFT | TOP gravity sets.
                mPopWindowBottom.showAtLocation(mParams.mActivity.getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, posx, posy);

                mAutoScrollTextView.startScroll();

                // This is set only after showAtLocation has returned, so a popup that failed to
                // show is never dismissed as showing.
                mIsShowing = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPopWindowBottom = null;
            // The finish still comes, so the popups queued behind this one go on.
            if (mParams.mCallBack != null) {
                mParams.mCallBack.showFinish();
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            // Both checks are needed. If show() throws before its own dismiss() call, mIsShowing
            // can stay true while the popup has been set to null. mIsShowing is false before the
            // first show and after each dismiss.
            if (mPopWindowBottom != null && mIsShowing) {
                mPopWindowBottom.dismiss();
                mIsShowing = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
