/*
 * Shows the detail screen for one message. The message comes from DataUtils.selectTennisMessage,
 * not from the intent, and when nothing is selected the activity finishes at once. onCreate fills
 * the header through initViews, then walks the message items in list order and appends one view
 * per visible item to the main layout. Image views start from the cache or a placeholder.
 * CacheUtil reports finished images through onGetImage, which finds the view again by its URL tag.
 */
package com.ralrora.mobile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.ItemType;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.MessageItem;
import com.ralrora.mobile.util.CacheUtil;
import com.ralrora.mobile.util.CacheUtil.ImageGetterListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

/**
 * Implements ImageGetterListener so that CacheUtil can call back into onGetImage.
 */
public class DetailActivity extends BaseActivity implements ImageGetterListener {

	/**
	 * Created in onCreate with this activity as both context and listener; setImageUrl and
	 * onGetImage need it set.
	 */
	CacheUtil mCacheUtil;
	private TennisMessage mTennisMessage;
	private LinearLayout mMainLayout;
	private View mTitleLayout;
	private TextView mTVTitle,mTVTag, mTVTime;
	private Dialog mProgressDialog;
	private WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		if (DataUtils.selectTennisMessage != null) {
			mTennisMessage = DataUtils.selectTennisMessage;
			final List<MessageItem> items = mTennisMessage.getMessageItemsList();
			setContentView(R.layout.activity_detail);
			mCacheUtil = new CacheUtil(this, this);
			// initViews must run before the item loop because it assigns mMainLayout, which every
			// item view is added to.
			initViews();
			for (final MessageItem item : items) {
				// Only a visiable value of exactly 1 hides an item; 0 or any other value is shown.
				if(item.getVisiable()==1){
					continue;
				}
				
				// Views are appended in item order, so the screen follows the list order; an item
				// of any other type adds nothing.
				if (item.getType() == ItemType.IMAGE) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					lp.topMargin = 5;
					lp.bottomMargin = 5;
					ImageView iv = new ImageView(this);
					// The URL tag is how onGetImage finds this view later; if two images share a
					// URL, findViewWithTag returns only the first.
					iv.setTag(item.getContent());
					setImageUrl(iv, item.getContent());
					iv.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(DetailActivity.this,
									PictureListActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							// The whole item goes to the next screen as its protobuf bytes.
							intent.putExtra("current", item.toByteArray());
							startActivity(intent);

							// The event map carries the message name, so picture views are counted
							// per message.
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("name", mTennisMessage.getName());

							MobclickAgent.onEvent(DetailActivity.this,
									"viewPicture", map);
						}
					});
					mMainLayout.addView(iv, lp);
				} else if (item.getType() == ItemType.TEXT) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					lp.topMargin = 5;
					lp.bottomMargin = 5;
					TextView tv = new TextView(this);
					tv.setPadding(10, 2, 10, 2);
					// Content is parsed as HTML, so markup in text items is rendered rather than
					// shown literally.
					tv.setText(Html.fromHtml(item.getContent()));
					// getDimensionPixelSize already gives pixels, so COMPLEX_UNIT_PX stops the
					// size being scaled a second time.
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.detail_font_size));
					mMainLayout.addView(tv, lp);
				} else if (item.getType() == ItemType.VIDEO) {
					// A fixed 80-pixel-high button, inset 60 pixels on each side.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT, 80);
					lp.topMargin = 5;
					lp.bottomMargin = 10;
					lp.leftMargin = 60;
					lp.rightMargin = 60;
					TextView playView = new TextView(this);
					playView.setBackgroundResource(R.drawable.top_btn_selector);
					playView.setPadding(0, 0, 0, 5);
					playView.setText("\u64ad\u653e");
					// The one-argument setTextSize takes the value in scaled pixels.
					playView.setTextSize(22);
					playView.setTextColor(Color.WHITE);
					playView.setGravity(Gravity.CENTER);
					playView.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(DetailActivity.this,
									MovieActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							// As with images, the whole item travels as protobuf bytes, here under
							// the key "content".
							intent.putExtra("content", item.toByteArray());
							startActivity(intent);

							HashMap<String, String> map = new HashMap<String, String>();
							map.put("name", mTennisMessage.getName());
							MobclickAgent.onEvent(DetailActivity.this,
									"viewVideo", map);

						}
					});
					mMainLayout.addView(playView, lp);
				} else if (item.getType() == ItemType.LINK) {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					lp.topMargin = 5;
					lp.bottomMargin = 5;
					WebView wv = new WebView(this);
					wv.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view,
								String url) {

							// Loading the URL here and returning true keeps link navigation inside
							// this WebView instead of handing it to another app.
							view.loadUrl(url);
							return true;

						}

						@Override
						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
						}
					});

					WebSettings setting = wv.getSettings();
					setting.setPluginState(PluginState.ON);// 支持flash
					setting.setJavaScriptEnabled(true);
					setting.setAllowFileAccess(false);
					mMainLayout.addView(wv, lp);
					wv.loadUrl(item.getContent());
				}
			}

			// These are FrameLayout params because the bottomad container is a FrameLayout.
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// banner ad sits at the bottom right
			layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			AdView adView = new AdView(this, AdSize.FIT_SCREEN);
			FrameLayout fl = (FrameLayout) findViewById(R.id.bottomad);
			fl.addView(adView, layoutParams);
		} else {
			// With no selected message there is nothing to show, so the activity closes without
			// setting a layout.
			finish();
		}
	}

	/**
	 * Shows the cached bitmap, or the placeholder when the cache has none. onGetImage calls this
	 * again for the same URL to replace the placeholder. CENTER_INSIDE scales large images down
	 * without cropping them.
	 */
	private void setImageUrl(ImageView iv, String url) {
		Bitmap bm = mCacheUtil.getBitmap(url);
		iv.setScaleType(ScaleType.CENTER_INSIDE);
		if (bm != null)
			iv.setImageBitmap(bm);
		else {
			iv.setImageResource(R.drawable.default_bg);
		}
	}

	private void initViews() {
		mTVTitle=(TextView)findViewById(R.id.detail_title);
		mTVTitle.setText(mTennisMessage.getName());
		mTVTag=(TextView)findViewById(R.id.tag);
		// Commas in the tag become two spaces, so "a,b" shows as "a  b".
		mTVTag.setText(mTennisMessage.getTag().replaceAll(",", "  "));
		mTVTime=(TextView)findViewById(R.id.time);
		// A twelve-digit refresh time (year, month, day, hour, minute) is shown as year-month-day,
		// dropping the hour and minute.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddhhmm");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
		try {
			mTVTime.setText(sdf2.format(sdf1.parse(mTennisMessage.getRefreshTime())));
		} catch (ParseException e) {
			// A time that does not match the pattern is shown exactly as stored.
			mTVTime.setText(mTennisMessage.getRefreshTime());
		}

		mMainLayout=(LinearLayout)findViewById(R.id.main);
		mTitleLayout=findViewById(R.id.title_layout);
		// The header's refresh and ext buttons are hidden on this screen.
		findViewById(R.id.refresh).setVisibility(View.GONE);
		findViewById(R.id.ext_btn).setVisibility(View.GONE);

	}
	

	@Override
	public void onGetImage(String url) {
		// Finds the image view by the URL it was tagged with; when no view carries that tag, the
		// callback does nothing.
		ImageView iv=(ImageView)mMainLayout.findViewWithTag(url);
		if(iv!=null){
		setImageUrl(iv,url);
		}
	}

	@Override
	public String getPageName() {
		// BaseActivity reports this name as page start and page end.
		return "DetailActivity";
	}

}
