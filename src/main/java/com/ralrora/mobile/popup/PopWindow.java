/*
 * Fills the titled popup overlay and puts it on screen, showing the body either as plain text or
 * as a page loaded into a WebView. The constructor finds the layout's views, hides both body views
 * and gives them a shared key listener. show() picks one view by the mode key, makes it visible
 * and focused, then attaches the overlay. Releasing the back or centre key calls the callback's
 * showFinish, which dismisses this window by detaching it.
 */
package com.ralrora.mobile.popup;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrora.mobile.R;

public class PopWindow extends GlobalPopView implements IPopupWindow {
	private RelativeLayout mViewLayout;
	private WebView mViewWeb;
	private TextView mViewTitle;
	private TextView mViewMessage;

	public PopWindow(PopWindowParams params) {
		super(params);

		if (mView != null) {
			// BACK and DPAD_CENTER are consumed on both down and up, but only the up event calls
			// showFinish, so one press ends the popup once.
			OnKeyListener l = new OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean isConsumed = false;

					if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

						isConsumed = true;
						if (event.getAction() == KeyEvent.ACTION_UP) {
							if (mParams.mCallBack != null) {
								mParams.mCallBack.showFinish();
							}
						}
					}

					return isConsumed;
				}
			};

			mViewLayout = (RelativeLayout) mView.findViewById(R.id.pop_window);

			mViewTitle = (TextView) mView.findViewById(R.id.title);
			TextPaint tpaint = mViewTitle.getPaint();
			tpaint.setFakeBoldText(true);

			mViewMessage = (TextView) mView.findViewById(R.id.message);
			if (mViewMessage != null) {
				mViewMessage.setOnKeyListener(l);
				mViewMessage.setVisibility(View.INVISIBLE);
			}
			
			mViewWeb = (WebView) mView.findViewById(R.id.webview);
			WebSettings setting = mViewWeb.getSettings();
			setting.setJavaScriptEnabled(true);
			setting.setJavaScriptCanOpenWindowsAutomatically(false);
			// Every link followed inside the page is loaded into this same WebView rather than
			// handed elsewhere.
			mViewWeb.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			
			if (mViewWeb != null) {
				mViewWeb.setBackgroundColor(Color.TRANSPARENT);
				mViewWeb.setOnKeyListener(l);
				mViewWeb.setVisibility(View.INVISIBLE);
			}
			
		}
	}

	@Override
	public void show() {
		if (mViewLayout != null) {
			mViewLayout.setBackgroundResource(R.drawable.pop_window_bg);

			String title = (String)mParams.mParams.get(PopWindowParams.PARAMS_KEY_TITLE);
			mViewTitle.setText(title);

			String msg = (String)mParams.mParams.get(PopWindowParams.PARAMS_KEY_MSG);
			Integer showMode = (Integer)mParams.mParams.get(PopWindowParams.PARAMS_KEY_MODE);
			// Mode 0 treats msg as a URL to load; any other value, or no mode at all, shows it as
			// text. The receiver picks web mode when the body starts with http: or https:.
			if (showMode != null && showMode == PopWindowParams.PARAMS_VALUE_MODE_WEB) {
				mViewWeb.loadUrl(msg);
				mViewWeb.setVisibility(View.VISIBLE);
				mViewWeb.requestFocusFromTouch();
			} else {
				mViewMessage.setText(msg);
				mViewMessage.setVisibility(View.VISIBLE);
				mViewMessage.requestFocusFromTouch();
			}

			attachView();
		}
	}

	@Override
	public void dismiss() {
		detachView();
	}

}
