package com.ralrora.mobile.task;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tries the request up to mConnCount times. After success or after the last failure, it schedules
 * reOpertor() on a Timer.
 */
public abstract class RetryNetTask implements Runnable{
	
	private Context mContext;
	/**
	 * 30 * 60 * 1000 = 1,800,000 ms (30 minutes).
	 */
	private static final long DEFAULT_TIME_FAIL = 30 * 60 * 1000;
	/**
	 * 12 * 60 * 60 * 1000 = 43,200,000 ms (12 hours).
	 */
	private static final long DEFAULT_TIME_SUCCESS = 12 * 60 * 60 * 1000;
	private static final int DEFAULT_CONN_COUNT = 20;
	private String title = "连接日志";
	
	//响应信息
	private String resultMessage = "";
	/**
	 * 259,200,000 ms is 72 hours. Both constructors overwrite these two values.
	 */
	protected long mRetryTimeFail = 259200000L;
	protected long mRetryTimeSuss = 259200000L;
	protected int mConnCount = 1;
	protected int mCount = 0;
	/**
	 * Pause between attempts: 25,000 ms (25 seconds).
	 */
	protected int mRetryFailInCount = 25000;
	private boolean mIsSus = false;

	public RetryNetTask(Context context, long retryTimeFail, long retryTimeSuss, int connCount) {
		mContext = context;
		mRetryTimeFail = retryTimeFail;
		mRetryTimeSuss = retryTimeSuss;
		mConnCount = connCount;
	}

	public RetryNetTask(Context context) {
		this(context, DEFAULT_TIME_FAIL, DEFAULT_TIME_SUCCESS, DEFAULT_CONN_COUNT);
	}

  public abstract boolean onFinish(Object request);

  public abstract Object[] initRequest();

  public abstract void reOpertor();

  public abstract String getHost();

	/**
	 * The task that the next schedule uses. java.util.Timer throws IllegalStateException if the
	 * same TimerTask is scheduled a second time, so run() replaces it once it is scheduled.
	 */
	private TimerTask mTask = new TimerTask() {
		
		@Override
		public void run() {
      reOpertor();
		}
	};

	@Override
	public void run() {
		while (mConnCount > mCount) {
			if (mCount > 0) {
				try {
                    Thread.sleep(mRetryFailInCount);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			mCount++;
			Object[] request = initRequest();
			try {
				mIsSus = onFinish(request);
				if (mIsSus) {
					Timer timer = new Timer();
					timer.schedule(mTask, mRetryTimeSuss);
					break;
				} else {
					continue;
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultMessage = "响应码是:无响应码:" + getHost();
			}
		}

		if (!mIsSus) {
			Timer timer = new Timer();
			timer.schedule(mTask, mRetryTimeFail);
		}

		// Reset so that a later run() starts counting attempts from zero again, with a task that
		// is not scheduled yet.
		mCount = 0;
		mTask = new TimerTask() {

			@Override
			public void run() {
				reOpertor();
			}
		};
	}
}
