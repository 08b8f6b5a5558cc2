/*
 * Reports each screen's resume and pause to the MobclickAgent analytics, and marks page start and
 * end with the name each subclass returns.
 */
package com.ralrora.mobile;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getPageName());
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getPageName());
		super.onPause();
	}
	/**
	 * Give one fixed name, because the same string both opens and closes the page record.
	 */
	public abstract String getPageName();
}
