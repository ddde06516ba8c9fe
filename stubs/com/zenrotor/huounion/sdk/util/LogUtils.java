package com.zenrotor.huounion.sdk.util;

import android.util.Log;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): its log. */
public class LogUtils {
    public static final String TAG = "HuoUnion";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
