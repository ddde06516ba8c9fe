package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.util.LogUtils;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): takes the plug-in's init and exit results and logs them. */
public class HuoUnionAppFetcher {
    public static void onResult(int code, String msg) {
        LogUtils.d("onResult code=" + code + " msg=" + msg);
    }

    public static void onExistResult(boolean exit) {
        LogUtils.d("onExistResult " + exit);
    }
}
