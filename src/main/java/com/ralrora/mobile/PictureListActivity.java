/*
 * Shows one image from the shared selected message full-screen and lets the user step through
 * every image item of that message with previous and next buttons that wrap around. onCreate needs
 * both DataUtils.selectTennisMessage and a parsable "current" extra, and finishes at once if
 * either is missing. Bitmaps come from CacheUtil, which gets this activity as its listener;
 * onGetImage redraws only when the reported url matches the current item. The page label shows the
 * 1-based position of the current item within mImageList.
 */
package com.ralrora.mobile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.ItemType;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage.MessageItem;
import com.ralrora.mobile.util.CacheUtil;
import com.ralrora.mobile.util.CacheUtil.ImageGetterListener;
import com.ralrora.mobile.view.TouchImageView;

import java.util.ArrayList;
import java.util.List;

import net.youmi.android.spot.SpotManager;

public class PictureListActivity extends BaseActivity implements ImageGetterListener {
    
    private TennisMessage mTennisMessage;
    private MessageItem mCurrentItem;
    TouchImageView img;
    TextView mLastView;
    TextView mNextView;
    TextView mPageView;
    
    /**
     * Only the IMAGE-type items of the message, in message order; all navigation and the page
     * label index into this list.
     */
    ArrayList<MessageItem> mImageList = new ArrayList<MessageItem>();
    
    CacheUtil mCacheUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are loaded before the layout is built and shown only at the end of the successful
        // branch.
        SpotManager.getInstance(this).loadSpotAds();
        
        setContentView(R.layout.activity_picture);
        if(DataUtils.selectTennisMessage!=null){
            mTennisMessage = DataUtils.selectTennisMessage;
            byte[] content = getIntent().getByteArrayExtra("current");
            try {
                // The "current" extra holds a MessageItem's protobuf bytes. It is parsed back
                // here so its content can be matched against the message's items below.
                mCurrentItem = content == null ? null : MessageItem.parseFrom(content);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            // A missing or unreadable item leaves nothing to show, as with no message.
            if (mCurrentItem == null) {
                finish();
                return;
            }
            
            TextView tvTitle = (TextView) findViewById(R.id.title);
            tvTitle.setText(mTennisMessage.getName());
            List<MessageItem> items = mTennisMessage.getMessageItemsList();
            
            mCacheUtil = new CacheUtil(this, this);
            // The first bitmap is requested with the parsed item's content, before the loop below
            // swaps in the matching list item.
            Bitmap bm = mCacheUtil.getBitmap(mCurrentItem.getContent());
            img = (TouchImageView) findViewById(R.id.touchimage);
            img.setBitmap(bm);
            
            // Swapping mCurrentItem for the list's own instance lets the indexOf calls below find
            // it. If several images share the same content, the last one wins.
            for (MessageItem item : items) {
                if(item.getType()==ItemType.IMAGE){
                    if(item.getContent().equals(mCurrentItem.getContent())){
                        mCurrentItem = item;
                    }
                    mImageList.add(item);
                }
            }
            mLastView = (TextView) findViewById(R.id.last);
            mLastView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Adding size before the modulo keeps the operand non-negative. With three
                    // images at index 0, (0 + 3 - 1) % 3 = 2, so "last" wraps to the final image.
                    mCurrentItem = mImageList.get((mImageList.indexOf(mCurrentItem) + mImageList.size() -1)%mImageList.size());
                    Bitmap bm = mCacheUtil.getBitmap(mCurrentItem.getContent());
                    img.setBitmap(bm);
                    mPageView.setText((mImageList.indexOf(mCurrentItem) + 1) + " / " + mImageList.size());
                }
            });
            mPageView = (TextView) findViewById(R.id.page);
            // With the current item at index 1 of five images, this reads "2 / 5".
            mPageView.setText((mImageList.indexOf(mCurrentItem)+1) + " / " + mImageList.size());
            mNextView = (TextView) findViewById(R.id.next);
            mNextView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // With three images at index 2, (2 + 1) % 3 = 0, so "next" wraps to the first
                    // image.
                    mCurrentItem = mImageList.get((mImageList.indexOf(mCurrentItem) + 1)%mImageList.size());
                    Bitmap bm = mCacheUtil.getBitmap(mCurrentItem.getContent());
                    img.setBitmap(bm);
                    mPageView.setText((mImageList.indexOf(mCurrentItem) + 1) + " / " + mImageList.size());
                }
            });
            
            // With no images the modulo in both handlers would divide by zero, and with one image
            // they would only reload it, so both buttons are hidden.
            if(mImageList.size()<=1){
                mLastView.setVisibility(View.INVISIBLE);
                mNextView.setVisibility(View.INVISIBLE);
            }
            findViewById(R.id.refresh).setVisibility(View.GONE);
            findViewById(R.id.ext_btn).setVisibility(View.GONE);

            SpotManager.getInstance(this).showSpotAds(this);
            
        } else finish();
    }

    @Override
    public void onGetImage(String url) {
        // Other images may finish loading too; only the one now on screen is redrawn.
        if(url.equals(mCurrentItem.getContent())){
            Bitmap bm = mCacheUtil.getBitmap(mCurrentItem.getContent());
            img.setBitmap(bm);
        }
    }

    @Override
    public String getPageName() {
        return "PictureListActivity";
    }
}
