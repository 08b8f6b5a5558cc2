// Stand-in for the ad service's manager, which no registry here serves: each call logs one line
// naming the call and its arguments, and does nothing else.
package net.youmi.android;

import android.content.Context;
import android.util.Log;

public class AdManager {

    private static final String TAG = "AdManager";

    public static AdManager getInstance(Context context) {
        Log.i(TAG, "getInstance " + context);
        return new AdManager();
    }

    public void init(String appId, String appSecret, boolean testMode) {
        Log.i(TAG, "init " + appId + " " + appSecret + " " + testMode);
    }
}
