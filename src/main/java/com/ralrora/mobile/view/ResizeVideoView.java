/*
 * Fixes a VideoView's size on request: once setVideoScale sets a nonzero width, measuring ignores
 * the parent's specs and reports that width and height. It also holds a play status value that
 * callers set and read themselves.
 */
package com.ralrora.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.VideoView;

public class ResizeVideoView extends VideoView{
	private int mHeightMeasureSpec;
	private int mVideoHeight;
	private int mVideoWidth;
	private int mWidthMeasureSpec;
	/**
	 * Starts as STOP and changes only through setPlayStatus, not through playback.
	 */
	private int playStatus=STOP;


	public  final static  int PLAYING=1;//播放状态
	public  final  static int PAUSE=2;//暂停状态
	public  final static  int STOP=3; //停止状态


	public ResizeVideoView(Context context)
	{
		super(context);
	}

	public ResizeVideoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ResizeVideoView(Context context, AttributeSet attrs,
	                       int defStyle)
	{
		super(context, attrs, defStyle);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// A zero width means no fixed size is set, so the specs are saved for setVideoScale to
		// measure with again.
		if (this.mVideoWidth == 0)
		{
			this.mWidthMeasureSpec = widthMeasureSpec;
			this.mHeightMeasureSpec = heightMeasureSpec;
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		else
		{
			setMeasuredDimension(this.mVideoWidth, this.mVideoHeight);
		}
	}

	public void setVideoScale(int width, int height)
	{
		this.mVideoHeight = height;
		this.mVideoWidth = width;
		// Layout params must already exist here, as when the view has been added to a parent.
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
		setLayoutParams(layoutParams);
		// Re-measures with the last specs that onMeasure saved, which now yield the fixed size.
		measure(this.mWidthMeasureSpec, this.mHeightMeasureSpec);
	}
	public int getPlayStatus()
	{return  this.playStatus ;}
	public void setPlayStatus(int status){this.playStatus=status;}
}
