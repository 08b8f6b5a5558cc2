// Stand-in for the feedback service's agent, which no registry here serves: each call logs one
// line naming the call and its arguments, and does nothing else.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {

    private static final String TAG = "FeedbackAgent";

    public FeedbackAgent(Context context) {
        Log.i(TAG, "FeedbackAgent " + context);
    }

    public void sync() {
        Log.i(TAG, "sync");
    }

    /**
     * Opens no screen, unlike the library's feedback activity.
     */
    public void startFeedbackActivity() {
        Log.i(TAG, "startFeedbackActivity");
    }
}
