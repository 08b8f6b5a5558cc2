// Stand-in for the update service's agent, which no registry here serves: each call logs one
// line naming the call and its arguments, and does nothing else.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    private static final String TAG = "UmengUpdateAgent";

    /**
     * Never checks for updates, unlike the library's agent.
     */
    public static void update(Context context) {
        Log.i(TAG, "update " + context);
    }

    public static void forceUpdate(Context context) {
        Log.i(TAG, "forceUpdate " + context);
    }
}
