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
	 * Starts as STOP; only stored here, never read from the player.
	 */
	private int playStatus=3;


	public  final static  int PLAYING=1;//播放状态
	public  final  static int PAUSE=2;//暂停状态
	public  final static  int STOP=3; //停止状态


	public ResizeVideoView(Context paramContext)
	{
		super(paramContext);
	}

	public ResizeVideoView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public ResizeVideoView(Context paramContext, AttributeSet paramAttributeSet,
	                       int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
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
		ViewGroup.LayoutParams localLayoutParams = getLayoutParams();
		localLayoutParams.height = height;
		localLayoutParams.width = width;
		setLayoutParams(localLayoutParams);
		measure(this.mWidthMeasureSpec, this.mHeightMeasureSpec);
	}
	public int getPlayStatus()
	{return  this.playStatus ;}
	public void setPlayStatus(int status){this.playStatus=status;}
}
