package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.util.LogUtils;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): takes the plug-in's pay results and logs them. */
public class HuoUnionPayFetcher {
    public static void onChannelPaySuccess(String orderId) {
        LogUtils.d("onChannelPaySuccess orderId=" + orderId);
    }

    public static void onChannelPayResult(int code, String msg) {
        LogUtils.d("onChannelPayResult code=" + code + " msg=" + msg);
    }
}
