/*
 * Filters android.util.Log calls by a level read once from the log_level property through
 * PropUtil, with a default of 1 that a non-numeric value also leaves in place. Each method logs
 * only when the level is at most its own rank, from v at 1 to e at 5. For example, level 3 keeps
 * i, w and e.
 */
package com.ralrora.mobile.util;

import android.util.Log;

public class LogUtil {
    // 日志等级
    public static int mLogLevel = 1;

    static {
        try {
            mLogLevel = Integer.parseInt(PropUtil.getInstance()
                    .getProperty(CommonConstants.LOG_LEVEL, "1").trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public static void v(String tag, String msg) {
        if (mLogLevel <= 1) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (mLogLevel <= 2) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mLogLevel <= 3) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (mLogLevel <= 4) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (mLogLevel <= 5) {
            Log.e(tag, msg);
        }
    }

}
