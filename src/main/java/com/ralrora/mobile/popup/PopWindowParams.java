/*
 * Carries everything one popup needs: its kind, the owning activity, a string-keyed map of layout
 * values, and the callback that ends it. The constructor seeds defaults for alpha, dim amount,
 * window flags, animations and mode. The receiver then overrides these per kind before the window
 * classes read them.
 */
package com.ralrora.mobile.popup;

import android.app.Activity;
import android.view.WindowManager;

import java.util.HashMap;

public class PopWindowParams {
	public static final String ACTION = "PopWindow.Receiver.Action";
	public static final String ACTION_TYPE = "PopWindow.Receiver.Action.type";
	public static final String ACTION_PARAMS = "PopWindow.Receiver.Action.params";
	
	public static final int WINDOW_UNKNOWN = -1;
	public static final int WINDOW_POP = 0;
	public static final int WINDOW_SCROLL = 1;
	public static final int WINDOW_ANIMATION = 2;

	public static final String PARAMS_KEY_LAYOUT = "layout";
	public static final String PARAMS_KEY_POP_FLAGS = "flags";
	public static final String PARAMS_KEY_POP_ANIMATIONS = "windowAnimations";
	public static final String PARAMS_KEY_POSX = "posx";
	public static final String PARAMS_KEY_POSY = "posy";
	public static final String PARAMS_KEY_WIDTH = "width";
	public static final String PARAMS_KEY_HEIGHT = "height";
	public static final String PARAMS_KEY_DIMAMOUNT = "dimAmount";
	public static final String PARAMS_KEY_ALPHA = "alpha";
	public static final String PARAMS_KEY_MODE = "mode";

	public static final int PARAMS_VALUE_MODE_WEB = 0;
	public static final int PARAMS_VALUE_MODE_TXT = 1;

	public static final String PARAMS_KEY_ANIMATION_STYLE = "animation_style";
	
	public static final String PARAMS_KEY_MSG = "msg";
	
	public static final String PARAMS_KEY_TITLE = "title";
	
	public static final String PARAMS_KEY_DURATION = "duration";

	/**
	 * setPopWindow hands the callback the window it must close; showFinish is called when that
	 * window is done, and the receiver's implementation closes it and starts the next queued one.
	 */
	public static interface IPopWindowCallBack{
		public void showFinish();
		public void setPopWindow(IPopupWindow pop);
	}

	public Activity mActivity;
	/**
	 * Stays WINDOW_UNKNOWN for an unrecognised type, and the receiver never queues or shows params
	 * in that state.
	 */
	public int mPopType = WINDOW_UNKNOWN;
	public HashMap<String, Object> mParams;
	public IPopWindowCallBack mCallBack;

	public PopWindowParams() {
		mParams = new HashMap<String, Object>();
		mParams.put(PARAMS_KEY_ALPHA, 0.5f);
		mParams.put(PARAMS_KEY_DIMAMOUNT, 0.5f);
		
		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
				WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		
		mParams.put(PARAMS_KEY_POP_FLAGS, flags);
		// -1 tells GlobalPopView to leave windowAnimations unset.
		mParams.put(PARAMS_KEY_POP_ANIMATIONS, -1);
		mParams.put(PARAMS_KEY_MODE, PARAMS_VALUE_MODE_TXT);
	}
}
