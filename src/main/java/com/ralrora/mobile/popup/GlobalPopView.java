/*
 * Base for popups added straight to the window manager as a phone-type overlay rather than through
 * an activity window. The constructor reads layout, flags, animation, position, size, dim and
 * alpha from the params map into a WindowManager.LayoutParams and inflates the view. Subclasses
 * fill the view, then call attachView to add it and detachView to remove it. If setup fails, the
 * fields stay null and attachView only logs.
 */
package com.ralrora.mobile.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public abstract class GlobalPopView {
	private final String TAG = "GlobalPopView";

	protected WindowManager mWindowManager;

	protected WindowManager.LayoutParams mViewParams;

	protected View mView;
	
	protected PopWindowParams mParams;

	public GlobalPopView(PopWindowParams params) {
		mParams = params;
		
		// Every key read here must be present: initView takes primitives, so a missing value
		// throws on unboxing before its try block, and the exception leaves the constructor.
		// PopWindowParams supplies defaults for flags, animations, dim amount and alpha; layout,
		// position and size must be set by the caller.
		Integer layout = (Integer)params.mParams.get(PopWindowParams.PARAMS_KEY_LAYOUT);
		Integer flags = (Integer)params.mParams.get(PopWindowParams.PARAMS_KEY_POP_FLAGS);
		Integer animations = (Integer)params.mParams.get(PopWindowParams.PARAMS_KEY_POP_ANIMATIONS);
		Integer posx = (Integer)params.mParams.get(PopWindowParams.PARAMS_KEY_POSX);
		Integer posy = (Integer)params.mParams.get(PopWindowParams.PARAMS_KEY_POSY);
		Integer width = (Integer)params.mParams.get(PopWindowParams.PARAMS_KEY_WIDTH);
		Integer height = (Integer)params.mParams.get(PopWindowParams.PARAMS_KEY_HEIGHT);
		Float dimAmount = (Float)params.mParams.get(PopWindowParams.PARAMS_KEY_DIMAMOUNT);
		Float alpha = (Float)params.mParams.get(PopWindowParams.PARAMS_KEY_ALPHA);
		
		initView(layout, flags, animations, posx, posy, width, height, dimAmount, alpha);
	}

	private void initView(int layout, int flags, int animations, int posx, int posy, int width, int height, float dimAmount, float alpha) {
		try {
			// Returning early leaves mWindowManager, mViewParams and mView null, which later makes
			// attachView only log and detachView do nothing.
			if (mParams.mActivity == null) {
				Log.d(TAG, "GlobalView: mContext is null.");
				return;
			}

			mWindowManager = (WindowManager)mParams.mActivity.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			if (mWindowManager == null){
				Log.d(TAG, "GlobalView: mWindowManager is null.");
				return;
			}

			mViewParams = new WindowManager.LayoutParams();
			mViewParams.type = WindowManager.LayoutParams.TYPE_PHONE;
			mViewParams.format = PixelFormat.RGBA_8888;
			
			mViewParams.dimAmount = dimAmount;
			
			mViewParams.alpha = alpha;

			mViewParams.x = posx;
			mViewParams.y = posy;
			
		 	mViewParams.width = width;
			mViewParams.height = height;
		 	
			mViewParams.flags = flags;
			
			// -1 is the PopWindowParams default and leaves the LayoutParams' own windowAnimations
			// value untouched.
			if (animations != -1){
				mViewParams.windowAnimations = animations;
			}

			mView = View.inflate(mParams.mActivity, layout, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void attachView() {
		try {
			if (mWindowManager != null && mView != null && mViewParams != null) {
				mWindowManager.addView(mView, mViewParams);
				mView.setVisibility(View.VISIBLE);
			} else {
				Log.d(TAG, "warning:mWindowManager == null || mView == null || mViewParams == null");
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The window was refused, so this popup finishes at once and the queued ones go on.
			if (mParams.mCallBack != null) {
				mParams.mCallBack.showFinish();
			}
		}
	}

	protected void detachView() {
		try {
			// getParent is non-null only while the view sits in a window, so detaching a view that
			// was never added, or was already removed, is skipped.
			if (mWindowManager != null && mView != null && mView.getParent() != null) {
				mWindowManager.removeView(mView);
			}

		} catch (Exception e) {
			Log.d(TAG, "detachView exception:", e);
		}
	}
}
