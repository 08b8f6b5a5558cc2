/*
 * Shows a paged list of tennis messages with a slide-out tag menu that filters the list by tag.
 * Requests go through NetClient with a NetListener callback, which appends each new page to
 * mTennisMessages and fills mTags once, from the first successful reply. Scrolling near the end
 * asks for the next page, while a tag click or refresh clears the list and starts again from page
 * 0. The isLoadingData flag, shared by every trigger, keeps a single request in flight. Images
 * come from CacheUtil, and onGetImage redraws the matching list when one arrives.
 */
package com.ralrora.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.ralrora.mobile.client.NetClient;
import com.ralrora.mobile.client.NetClient.LinkUrl;
import com.ralrora.mobile.client.NetListererDefault;
import com.ralrora.mobile.model.TagListProto.TagList;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.Tag;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.ItemType;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.MessageItem;
import com.ralrora.mobile.popup.PopWindowParams;
import com.ralrora.mobile.popup.PopWindowReceiver;
import com.ralrora.mobile.util.CacheUtil;
import com.ralrora.mobile.util.SystemUtil;
import com.ralrora.mobile.view.SlideHolder;
import com.ralrora.mobile.view.SlideHolder.OnSlideListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class MainActivity extends BaseActivity implements CacheUtil.ImageGetterListener , OnClickListener {

	ListView mListView;
	/**
	 * Rows are recycled, so each layout branch in getView sets the visibility of every section
	 * (tip1, text_image, images) explicitly; otherwise a reused row would keep the layout of the
	 * message it last showed.
	 */
	public class MessageDataAdapter extends BaseAdapter {

		Context mContext;

		public MessageDataAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return mTennisMessages.size();
		}

		@Override
		public Object getItem(int position) {
			return mTennisMessages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.item_tennis_message, null);
			}
			TennisMessage tennisMessage = (TennisMessage) getItem(position);
			TextView tVtitle = (TextView) convertView.findViewById(R.id.title);
			tVtitle.setText(tennisMessage.getName());

			TextView tVtag = (TextView) convertView.findViewById(R.id.tag);
			// Comma-separated tags are shown separated by two spaces instead.
			tVtag.setText(tennisMessage.getTag().replaceAll(",", "  "));

			TextView tVtime = (TextView) convertView.findViewById(R.id.time);
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddhhmm");
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
			// The refresh time is parsed with the compact pattern and shown as year-month-day
			// only; if it does not parse, the raw string is shown unchanged.
			try {
				tVtime.setText(sdf2.format(sdf1.parse(tennisMessage
						.getRefreshTime())));
			} catch (ParseException e) {
				tVtime.setText(tennisMessage.getRefreshTime());
			}

			// Only IMAGE items count toward the layout choice below; the other item types are
			// ignored here.
			List<MessageItem> items = tennisMessage.getMessageItemsList();
			List<MessageItem> imageitems = new ArrayList<MessageItem>();
			for (MessageItem item : items) {
				if (item.getType() == ItemType.IMAGE) {
					imageitems.add(item);
				}
			}
			// A non-empty icon URL wins over any image items. Otherwise 0 images shows text only,
			// 1 shows a single image with the tip, 2 shows the strip with the third slot hidden,
			// and 3 or more shows only the first three images.
			if (!TextUtils.isEmpty(tennisMessage.getIconUrl())) {
				convertView.findViewById(R.id.tip1).setVisibility(View.GONE);
				convertView.findViewById(R.id.text_image).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.images)
						.setVisibility(View.GONE);
				ImageView icon = (ImageView) convertView
						.findViewById(R.id.image0);
				icon.setVisibility(View.VISIBLE);
				setImageUrl(icon, tennisMessage.getIconUrl());
				TextView tip = (TextView) convertView.findViewById(R.id.tip2);
				tip.setText(tennisMessage.getTip());
			} else if (imageitems.size() == 0) {
				convertView.findViewById(R.id.tip1).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.text_image).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.images).setVisibility(View.GONE);
				TextView tip = (TextView) convertView.findViewById(R.id.tip1);
				tip.setText(tennisMessage.getTip());
			} else if (imageitems.size() == 1) {
				convertView.findViewById(R.id.tip1).setVisibility(View.GONE);
				convertView.findViewById(R.id.text_image).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.images).setVisibility(View.GONE);
				ImageView icon = (ImageView) convertView
						.findViewById(R.id.image0);
				icon.setVisibility(View.VISIBLE);
				setImageUrl(icon, imageitems.get(0).getContent());
				TextView tip = (TextView) convertView.findViewById(R.id.tip2);
				tip.setText(tennisMessage.getTip());
			} else if (imageitems.size() == 2) {
				convertView.findViewById(R.id.tip1).setVisibility(View.GONE);
				convertView.findViewById(R.id.text_image)
						.setVisibility(View.GONE);
				convertView.findViewById(R.id.images).setVisibility(
						View.VISIBLE);
				ImageView icon1 = (ImageView) convertView
						.findViewById(R.id.image1);
				setImageUrl(icon1, imageitems.get(0).getContent());
				ImageView icon2 = (ImageView) convertView
						.findViewById(R.id.image2);
				setImageUrl(icon2, imageitems.get(1).getContent());
				ImageView icon3 = (ImageView) convertView
						.findViewById(R.id.image3);
				icon3.setVisibility(View.GONE);
			} else {
				convertView.findViewById(R.id.tip1).setVisibility(View.GONE);
				convertView.findViewById(R.id.text_image)
						.setVisibility(View.GONE);
				convertView.findViewById(R.id.images).setVisibility(
						View.VISIBLE);
				ImageView icon1 = (ImageView) convertView
						.findViewById(R.id.image1);
				setImageUrl(icon1, imageitems.get(0).getContent());
				ImageView icon2 = (ImageView) convertView
						.findViewById(R.id.image2);
				setImageUrl(icon2, imageitems.get(1).getContent());
				ImageView icon3 = (ImageView) convertView
						.findViewById(R.id.image3);
				setImageUrl(icon3, imageitems.get(2).getContent());
				// image3 is made visible again because a recycled row may have hidden it in the
				// two-image branch.
				icon3.setVisibility(View.VISIBLE);

			}
			return convertView;
		}

	}

	public class TagDataAdapter extends BaseAdapter {

		Context mContext;

		public TagDataAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return mTags.size();
		}

		@Override
		public Object getItem(int position) {
			return mTags.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = View
						.inflate(mContext, R.layout.item_tag, null);
			}
			Tag tag = (Tag) getItem(position);
			CheckedTextView tVtitle = (CheckedTextView) convertView.findViewById(R.id.title);

			// A tag icon not yet in the cache falls back to the menu00 drawable, decoded again on
			// every bind; onGetImage redraws this list once an icon whose URL contains tag_icon
			// arrives.
			Bitmap bm = mCacheUtil.getBitmap(tag.getIconUrl());
			if(bm==null){
				bm = BitmapFactory.decodeResource(getResources(), R.drawable.menu00);
			}
			tVtitle.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(bm), null, null, null);
			tVtitle.setText(tag.getName());
			
			return convertView;
		}

	}

	MessageDataAdapter adapter ;
	
	TagDataAdapter tagadapter ;
	
	/**
	 * Tag name sent as the filter; empty means all messages.
	 */
	private String mType = "";
	/**
	 * Page length for every request, and the base of the scroll threshold (size / 2 rows before
	 * the end).
	 */
	private int size = 20;
	private boolean isLoadingData = false;
	private boolean mIsToEnd = false;
	/**
	 * Last page number received; -1 means nothing is loaded yet, so the next request asks for page
	 * 0.
	 */
	private int pageNum = -1;
	/**
	 * Starts at size so the first scroll check passes; later it holds the page size from the last
	 * reply, and a value below size stops scroll loading.
	 */
	private int pageSize = size;
	private ArrayList<TennisMessage> mTennisMessages = new ArrayList<TennisMessage>();

	private ArrayList<Tag> mTags = new ArrayList<Tag>();
	ListView mTagView;
	FeedbackAgent agent ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		agent = new FeedbackAgent(this);
		agent.sync();
		
		 AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET",false);    
		setupViews();

		UmengUpdateAgent.update(this);
		
		// The menu starts open with touch interception off; each time it finishes opening, the tag
		// list is redrawn so it shows tags and icons that loaded in the meantime.
		mSlideHolder = (SlideHolder)findViewById(R.id.slideHolder);
		
		mSlideHolder.setAllowInterceptTouch(false);
		
		mSlideHolder.setOnSlideListener(new OnSlideListener(){

			@Override
			public void onSlideCompleted(boolean opened) {
				if(opened){
					tagadapter.notifyDataSetChanged();
				}
			
			}
			
		});
		mSlideHolder.open();

		// Registered here and unregistered in onDestroy, so the two must stay paired.
		mPopWindowReceiver = new PopWindowReceiver(this);
		registerReceiver(mPopWindowReceiver, new IntentFilter(PopWindowParams.ACTION));
		
		try {
	          Thread.sleep(1000);
	     } catch (InterruptedException e) {
	     }
		
	}
	
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(mPopWindowReceiver);
		super.onDestroy();
	}

	private PopWindowReceiver mPopWindowReceiver;
	private TextView mTitleView;
	private ViewFlipper mViewSwitcher;

	private TextView mErrorView;

	private ImageView mRefreshView;

	private void setupViews() {
		
		mListView = (ListView) findViewById(R.id.gridview);
		      // The ad view is the list's header at position 0, which is why click positions are
		      // shifted by one below. It is added before setAdapter, because on older Android
		      // versions a header cannot be added once an adapter is set.
		      AdView adView = new AdView(this, AdSize.FIT_SCREEN);  
		      adView.setPadding(8, 0, 8, 0);
		      mListView.addHeaderView(adView);  

		mTagView = (ListView) findViewById(R.id.tag_list);
		mTitleView = (TextView) findViewById(R.id.title);
		mViewSwitcher = (ViewFlipper) findViewById(R.id.view_switcher);
		mErrorView = (TextView) findViewById(R.id.error_info);
		mRefreshView = (ImageView) findViewById(R.id.refresh);
		mMenuView = (ImageView) findViewById(R.id.ext_btn);

		mRefreshView.setOnClickListener(this);
		mMenuView.setOnClickListener(this);

		mTitleView.setText(getString(R.string.app_name));
		
		adapter = new MessageDataAdapter(this);
		tagadapter = new TagDataAdapter(this);
		mCacheUtil = new CacheUtil(this, this);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The ad header opens no message.
				if (position == 0) {
					return;
				}
				Intent intent = new Intent(MainActivity.this,
						DetailActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// position 0 is the ad header view
				TennisMessage tennisMessage = (TennisMessage) adapter
						.getItem(position-1);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("msgname", tennisMessage.getName());
				MobclickAgent.onEvent(MainActivity.this, "viewTennis", map);
				DataUtils.selectTennisMessage = tennisMessage;
				startActivity(intent);
			}
		});
		
		mListView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The isLoadingData flag makes every scroll event during a request a no-op, so
				// only one page request is ever in flight.
				if (!isLoadingData) {
					Log.i("Tennis", mTennisMessages.size() + ":"
							+ mListView.getLastVisiblePosition() + ":"
							+ (adapter.getCount() - size / 2) + ":" + pageSize
							+ ":" + size + ":" + mIsToEnd);
					// Example with size 20 and one page of 20 messages: the threshold is 20 - 20 /
					// 2 = 10, so a page request starts once the last visible position passes 10.
					// It also needs at least one message, the last page to have been full, and the
					// end not yet reached.
					if (mTennisMessages.size() > 0
							&& mListView.getLastVisiblePosition() > adapter
									.getCount() - size / 2
							&& pageSize >= size && !mIsToEnd) {
						Log.i("Tennis", "getData");
						isLoadingData = true;
						NetClient.getTennisMessageList(
								MainActivity.this,
								new NetListener(),
								SystemUtil.getDeviceId(MainActivity.this),
								mType, pageNum + 1, size);
					}
				}
			}
		});

		mTagView.setAdapter(tagadapter);
		mTagView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Clicks are ignored while a request is running, so a filter change never overlaps
				// a page load.
				if (!isLoadingData) {
					((CheckedTextView)view.findViewById(R.id.title)).setChecked(true);
					Tag tag = (Tag) tagadapter.getItem(position);
					mType = tag.getName();
					// The synthetic first tag added in NetListener maps to the empty filter, which
					// lists all messages.
					if("全部".equals(mType)){
						mType="";
					}
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("name", mType);
					MobclickAgent.onEvent(MainActivity.this, "viewTag", map);
					try{
					mListView.setSelection(0);
					}catch (Exception e) {
					}
					// Paging state is reset the same way as in the refresh branch of onClick:
					// empty list, pageNum -1, end flag cleared, then page 0 is requested with the
					// new filter.
					mTennisMessages.clear();
					pageNum = -1;
					mIsToEnd = false;
					mSlideHolder.setAllowInterceptTouch(false);
					isLoadingData = true;
					mSlideHolder.close();
					// Child 0 of the flipper is the loading screen, 1 the list and 2 the error
					// text; NetListener switches away from 0 when the reply or error arrives.
					mViewSwitcher.setDisplayedChild(0);
					NetClient.getTennisMessageList(MainActivity.this,
							new NetListener(),SystemUtil.getDeviceId(MainActivity.this),
							mType, pageNum + 1, size);
				}
			}
		});
		mTagView.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				((CheckedTextView)view.findViewById(R.id.title)).setChecked(true);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		mTagView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		
		// First load: page 0 with no tag filter.
		isLoadingData = true;
		NetClient.getTennisMessageList(MainActivity.this, new NetListener(),SystemUtil.getDeviceId(this),mType, 0, size);
	}

	private SlideHolder mSlideHolder;
	private ImageView mMenuView;
	
	/**
	 * A bitmap missing from the cache shows default_bg until onGetImage redraws the list.
	 */
	private void setImageUrl(ImageView iv, String url) {
		Bitmap bm = mCacheUtil.getBitmap(url);
		if (bm != null) {
			iv.setImageBitmap(bm);
		} else {
			iv.setImageResource(R.drawable.default_bg);
		}
	}

	private class NetListener extends NetListererDefault {

		@Override
		public void onGetTennisMessageList(LinkUrl opCode,
				TennisMessageList response) {
			// The flag is cleared even for a null response, so a failed reply does not block later
			// requests.
			isLoadingData = false;
			if (response != null) {
				Log.i("Tennis", "onGet" + pageNum + ":"
						+ response.getPageNum() + ":"
						+ response.getPageSize() + ":"
						+ response.getTennisMessagesList().size() + ":"
						+ mTennisMessages.size());
				// A reply with the same page number as the one already held marks the end of the
				// list and is not appended, so no duplicate rows appear. Example: with pageNum 2,
				// a reply for page 3 is appended, while a second reply for page 2 sets mIsToEnd.
				if (pageNum == response.getPageNum()) {
					mIsToEnd = true;
				}else{
					mTennisMessages.addAll(response.getTennisMessagesList());
				}
				
				pageNum = response.getPageNum();
				pageSize = response.getPageSize();
				
				// Tags are filled only from the first reply that finds the list empty, with the
				// synthetic all-tags entry (id "0", no icon) placed first; later replies do not
				// change them.
				if(mTags.size()==0){
					mTags.add(Tag.newBuilder().setId("0").setIconUrl("").setName("全部").build());
					mTags.addAll(response.getTagsList());
				}
				
				adapter.notifyDataSetChanged();
				tagadapter.notifyDataSetChanged();
				mTagView.setSelection(0);

			}
			// The list child is shown even when response is null.
			mViewSwitcher.setDisplayedChild(1);
			super.onGetTennisMessageList(opCode, response);
		}

		@Override
		public void onError(LinkUrl opCode, String errorCode, String errorInfo) {
			isLoadingData = false;
			// Child 2 shows the error text with the server's errorInfo.
			mViewSwitcher.setDisplayedChild(2);
			mErrorView.setText("获取数据失败<<" + errorInfo + ">>");
			super.onError(opCode, errorCode, errorInfo);
		}

		@Override
		public void onGetTagList(LinkUrl opCode, TagList response) {
			super.onGetTagList(opCode, response);
		}

	}

	CacheUtil mCacheUtil;

	@Override
	public void onGetImage(String url) {
		// The URL text decides which list to redraw: tag icons contain tag_icon, and anything else
		// is treated as a message image.
		if (url.contains("tag_icon")) {
			tagadapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh:
			// Refresh is ignored while a request is running; otherwise it clears the list and
			// reloads page 0 with the current tag filter.
			if (!isLoadingData) {
				isLoadingData = true;
				mTennisMessages.clear();
				mIsToEnd = false;
				pageNum = -1;
				mViewSwitcher.setDisplayedChild(0);
				NetClient.getTennisMessageList(MainActivity.this,
						new NetListener(),SystemUtil.getDeviceId(this),
						mType, pageNum + 1, size);
			}
			break;
		case R.id.ext_btn:
			mSlideHolder.toggle();
			break;
		default:
			break;
		}

	}
	
	 @Override  
	    public boolean onCreateOptionsMenu(Menu menu) {

	 	        // Item ids 2 and 3 are matched in onOptionsItemSelected, so the two methods must
	 	        // change together.
	 	        menu.add(0, 2, 1, "更新").setIcon(android.R.drawable.ic_menu_upload);
	 	        menu.add(0, 3, 2, "反馈").setIcon(android.R.drawable.ic_menu_send);
	 	        return true;
	 	    }  
	  
	    @Override  
	    public boolean onOptionsItemSelected(MenuItem item) {  
	        switch (item.getItemId()) {  
	        case 2:  
	            UmengUpdateAgent.forceUpdate(MainActivity.this);  
	            break;  
	        
	        case 3:  
	        	agent.startFeedbackActivity();
	            break;  
	        default:  
	            break;  
	        }  
	        return true;  
	    }   

		@Override
		public String getPageName() {
			return "MainActivity";
		}
	    
		
		  @Override  
		    public boolean dispatchKeyEvent(KeyEvent event) {  
		        // A back press within 10000 ms of the previous one closes the activity; otherwise
		        // it only shows a toast. Since lastTime starts at 0, the first press always
		        // toasts. Example: presses at 0 ms and 4000 ms finish; presses at 0 ms and 12000
		        // ms toast twice. Returning true consumes the key, so the default back handling
		        // never runs.
		        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN )  
		        {  
		            long currTime    = System.currentTimeMillis();  
		            if( currTime-lastTime < 10000 )  
		            {  
		                finish();  
		            }  
		            else  
		            {  
		                Toast.makeText(this, "再按一次退出网球邦", Toast.LENGTH_SHORT).show();  
		            }  

		            lastTime = currTime;  
		            return true;  
		        }  
		        return super.dispatchKeyEvent(event);  
		    }  
	    /**
	     * Time of the last back key-down, updated on every press whether or not it finished the
	     * activity.
	     */
	    long lastTime = 0;
}
