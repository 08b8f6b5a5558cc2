/*
 * Shows a short message in a PopupWindow anchored to the activity's bottom-right corner and
 * reports its end after a set time. The constructor inflates the layout once. Each show() reads
 * text, size, position, animation style and duration from the params map, replaces any earlier
 * PopupWindow on the same view, and arms the handler. When the delay passes, or showing fails, the
 * handler calls the callback's showFinish, which is how the owner learns to dismiss this window
 * and move on.
 */
package com.ralrora.mobile.popup;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrora.mobile.R;

public class AnimationWindow implements IPopupWindow {
	private PopupWindow mPopWindowBottom;
	private TextView mTxtMsg;
	private View mView;
	
	private PopWindowParams mParams;
	/**
	 * Whatever message arrives, dispatchMessage skips normal handling and only signals the end;
	 * show() and dismiss() use message 0 both to start and to cancel that timer.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			if (mParams.mCallBack != null) {
				mParams.mCallBack.showFinish();
			}
		}
	};
	
	public AnimationWindow(PopWindowParams params) {
		mParams = params;
		
		Integer layout = (Integer)mParams.mParams.get(PopWindowParams.PARAMS_KEY_LAYOUT);
		
		mView = View.inflate(mParams.mActivity, layout, null);
		mTxtMsg = (TextView)mView.findViewById(R.id.message);
	}
	
	/**
	 * Guards dismiss so that a PopupWindow is dismissed only after a successful showAtLocation,
	 * and only once.
	 */
	private boolean mIsShowing = false;

	@Override
	public void show() {
		try {
			// If the layout has no message view, nothing is shown and no finish is signalled
			// either.
			if (mTxtMsg != null) {
				Integer style = (Integer)mParams.mParams.get(PopWindowParams.PARAMS_KEY_ANIMATION_STYLE);
				Integer posx = (Integer)mParams.mParams.get(PopWindowParams.PARAMS_KEY_POSX);
				Integer posy = (Integer)mParams.mParams.get(PopWindowParams.PARAMS_KEY_POSY);
				Integer width = (Integer)mParams.mParams.get(PopWindowParams.PARAMS_KEY_WIDTH);
				Integer height = (Integer)mParams.mParams.get(PopWindowParams.PARAMS_KEY_HEIGHT);
				
				String msg = (String)mParams.mParams.get(PopWindowParams.PARAMS_KEY_MSG);
				Integer duration = (Integer)mParams.mParams.get(PopWindowParams.PARAMS_KEY_DURATION);
				
				mTxtMsg.setText(msg);
				
				// A popup still shown by an earlier show() is closed first, so its view is free again.
				dismiss();
				mPopWindowBottom = new PopupWindow(mView);
				mPopWindowBottom.setWidth(width);
				mPopWindowBottom.setHeight(height);
			 	mPopWindowBottom.setWindowLayoutType(WindowManager.LayoutParams.TYPE_PHONE);
			 	mPopWindowBottom.setAnimationStyle(style);
			 	mPopWindowBottom.showAtLocation(mParams.mActivity.getWindow().getDecorView(), Gravity.RIGHT|Gravity.BOTTOM, posx, posy);
			 	
			 	// Dropping any still pending finish before re-arming means only the latest show()
			 	// ends the window; with the receiver's 5000, the finish fires five seconds after
			 	// this call.
			 	mHandler.removeMessages(0);
			 	mHandler.sendEmptyMessageDelayed(0, duration);
			 	mIsShowing = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			mPopWindowBottom = null;
			// The finish still comes, so the popups queued behind this one go on.
			mHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void dismiss() {
		try {
			// Cancelling the pending finish here means an outside dismiss never triggers a later
			// showFinish.
			mHandler.removeMessages(0);
			if (mPopWindowBottom != null && mIsShowing) {
				mPopWindowBottom.dismiss();
				mIsShowing = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
