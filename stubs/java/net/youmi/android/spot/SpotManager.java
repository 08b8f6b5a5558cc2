// Stand-in for the ad service's full-screen ads, which no registry here serves: each call logs one
// line naming the call and its arguments, and does nothing else.
package net.youmi.android.spot;

import android.content.Context;
import android.util.Log;

public class SpotManager {

    private static final String TAG = "SpotManager";

    public static SpotManager getInstance(Context context) {
        Log.i(TAG, "getInstance " + context);
        return new SpotManager();
    }

    public void loadSpotAds() {
        Log.i(TAG, "loadSpotAds");
    }

    /**
     * Shows nothing, unlike the library, which displays a full-screen ad.
     */
    public void showSpotAds(Context context) {
        Log.i(TAG, "showSpotAds " + context);
    }
}
