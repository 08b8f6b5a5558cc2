/*
 * Turns broadcast intents into popups and shows them one at a time per kind. onReceive parses the
 * JSON string in the data extra. makePopWindowParam turns its type, title and body into a
 * PopWindowParams with that kind's layout, size and position, and saveDataToQueue puts it into
 * that kind's queue. The head of each queue is the popup on screen; when it finishes, its
 * PopCallBack removes the head and asks the factory for a window for the next entry. The three
 * queues are independent, so a popup, a scroll bar and an animation can be up together.
 */
package com.ralrora.mobile.popup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.ralrora.mobile.R;
import com.ralrora.mobile.util.LogUtil;

import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public class PopWindowReceiver extends BroadcastReceiver{
	private final String TAG = "PopWindowReceiver";

	/**
	 * Each queue's head is the entry on screen for its kind; the rest wait in arrival order.
	 */
	private Queue<PopWindowParams> mPopQueue;
	private Queue<PopWindowParams> mScrollQueue;
	private Queue<PopWindowParams> mAnimationQueue;

	private Activity mParentActivity;

	public PopWindowReceiver(Activity parent) {
        mPopQueue = new LinkedList<PopWindowParams>();
		mScrollQueue = new LinkedList<PopWindowParams>();
		mAnimationQueue = new LinkedList<PopWindowParams>();
		
		mParentActivity = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String param = intent.getStringExtra("data");
			
			parseParam(param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void parseParam(String param) {
		try {
			LogUtil.d(TAG, param);
			// Text that is not valid JSON, or lacks type, title or body, raises JSONException; it
			// is logged and nothing is queued.
			JSONObject dataJson = new JSONObject(param);
			
			String type = dataJson.getString("type");
			LogUtil.d(TAG, type);
			
			String title = dataJson.getString("title");
			LogUtil.d(TAG, title);
			
			final String body = dataJson.getString("body");
			LogUtil.d(TAG, body);
			
			makePopWindowParam(type, title, body);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void makePopWindowParam(String type, String title, String body) {
		PopWindowParams params = new PopWindowParams();
		// Type is matched ignoring case. Any other value leaves mPopType unknown, and the params
		// are dropped further down.
		if ("popup".equalsIgnoreCase(type)) {
			params.mPopType = PopWindowParams.WINDOW_POP;
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_LAYOUT, R.layout.layout_pop_window);
			params.mParams.put(PopWindowParams.PARAMS_KEY_POP_ANIMATIONS, R.style.animation_window_style);
			
			// A body starting with http: or https: is loaded as a page; anything else is shown as
			// text.
			if (body.startsWith("http:") || body.startsWith("https:")) {
				params.mParams.put(PopWindowParams.PARAMS_KEY_MODE, PopWindowParams.PARAMS_VALUE_MODE_WEB);
			} else {
				params.mParams.put(PopWindowParams.PARAMS_KEY_MODE, PopWindowParams.PARAMS_VALUE_MODE_TXT);
			}
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_TITLE, title);
			params.mParams.put(PopWindowParams.PARAMS_KEY_MSG, body);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_POSX, 0);
			params.mParams.put(PopWindowParams.PARAMS_KEY_POSY, -10);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_WIDTH, 786);
			params.mParams.put(PopWindowParams.PARAMS_KEY_HEIGHT, 530);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_ALPHA, 1.0f);
		} else if ("scroll".equalsIgnoreCase(type)) {
			params.mPopType = PopWindowParams.WINDOW_SCROLL;
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_LAYOUT, R.layout.layout_scroll_window);
			
			// The scroll bar does not take focus and keeps the status bar, replacing the default
			// flags of full screen with dim behind; it keeps the default 0.5 alpha.
			int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
			params.mParams.put(PopWindowParams.PARAMS_KEY_POP_FLAGS, flags);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_TITLE, title);
			params.mParams.put(PopWindowParams.PARAMS_KEY_MSG, body);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_POSX, 0);
			params.mParams.put(PopWindowParams.PARAMS_KEY_POSY, 640);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_WIDTH, 1280);
			params.mParams.put(PopWindowParams.PARAMS_KEY_HEIGHT, 80);
		} else if ("animation".equalsIgnoreCase(type)) {
			params.mPopType = PopWindowParams.WINDOW_ANIMATION;
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_LAYOUT, R.layout.layout_shadow_window);
			params.mParams.put(PopWindowParams.PARAMS_KEY_ANIMATION_STYLE, R.style.animation_window_style);
			// AnimationWindow reads this as milliseconds, so each animation message stays up five
			// seconds before the next one of its kind is shown.
			params.mParams.put(PopWindowParams.PARAMS_KEY_DURATION, 5000);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_MSG, body);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_POSX, 20);
			params.mParams.put(PopWindowParams.PARAMS_KEY_POSY, 10);
			
			params.mParams.put(PopWindowParams.PARAMS_KEY_WIDTH, 360);
			params.mParams.put(PopWindowParams.PARAMS_KEY_HEIGHT, 300);
		}

		params.mActivity = mParentActivity;
		// Each params gets its own callback, which knows only the kind, so it can find the right
		// queue when the window ends.
		params.mCallBack = new PopCallBack(params.mPopType);
		
		if (params.mPopType != PopWindowParams.WINDOW_UNKNOWN) {
			saveDataToQueue(params);
		} else {
			LogUtil.d(TAG, "warning:params.mPopType == PopWindowParams.WINDOW_UNKNOWN");
		}
	}
	
	private void saveDataToQueue(PopWindowParams param) {
		LogUtil.d(TAG, "saveDataToQueue:params.mPopType =" + param.mPopType);
		
		Queue<PopWindowParams> queue = null;
		switch (param.mPopType) {
		case PopWindowParams.WINDOW_POP:
			queue = mPopQueue;
			break;
		case PopWindowParams.WINDOW_SCROLL:
			queue = mScrollQueue;
			break;
		case PopWindowParams.WINDOW_ANIMATION:
			queue = mAnimationQueue;
			break;
			
		default:
			break;
		}
		
		if (queue == null) {
			LogUtil.d(TAG, "warning:queue == null");
			return;
		}
		
		// An empty queue means nothing of this kind is on screen, so the entry is shown at once
		// and stays as the head; otherwise it waits. If the factory returns null, the entry is
		// dropped rather than queued. Example: A arrives, the queue becomes [A] and A is shown; B
		// arrives, the queue becomes [A, B] and B waits.
		if (queue.isEmpty()) {
			IPopupWindow popwindow = PopoupWindowFactory.getWindow(param);
			if (popwindow != null && param.mCallBack != null) {
				param.mCallBack.setPopWindow(popwindow);
				// Adding before show() matters: a PopWindow whose attach fails calls showFinish at
				// once, and that call polls this entry. Added afterwards, the entry would stay as
				// a head with nothing on screen.
				queue.add(param);
				popwindow.show();
			} else {
				LogUtil.d(TAG, "warning:popwindow == null || param.mCallBack == null");
			}
		} else {
			queue.add(param);
		}
	}
	
	class PopCallBack implements PopWindowParams.IPopWindowCallBack {
		private int mPopType = -1;
		private IPopupWindow mPopwindow;

		public PopCallBack(int popType) {
			mPopType = popType;
		}

		@Override
		public void setPopWindow(IPopupWindow popwindow) {
			mPopwindow = popwindow;
		}

		@Override
		public void showFinish() {
			if (mPopwindow != null) {
				mPopwindow.dismiss();
				mPopwindow = null;
			}

			Queue<PopWindowParams> queue = null;
			switch(mPopType) {
				case PopWindowParams.WINDOW_POP:
					queue = mPopQueue;
					break;
				case PopWindowParams.WINDOW_SCROLL:
					queue = mScrollQueue;
					break;
				case PopWindowParams.WINDOW_ANIMATION:
					queue = mAnimationQueue;
					break;
				default:
					break;
			}

			if(queue != null && !queue.isEmpty()){
				queue.poll();
			}

			if(queue != null && !queue.isEmpty()){
				mPopwindow = PopoupWindowFactory.getWindow(queue.peek());
				// The next entry's own callback receives the window, so that entry's later
				// showFinish is the one that closes it and advances the queue.
				if (mPopwindow != null && queue.peek().mCallBack != null) {
					queue.peek().mCallBack.setPopWindow(mPopwindow);
					mPopwindow.show();
				}

			}
		}

	}
}
