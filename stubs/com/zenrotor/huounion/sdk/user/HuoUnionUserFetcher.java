package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.util.LogUtils;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): takes the plug-in's account results and logs them. */
public class HuoUnionUserFetcher {
    public static void accountSuccess(Mem mem) {
        LogUtils.d("accountSuccess sdkToken=" + mem.getSdkToken());
    }

    public static void accountResult(int code, String msg, boolean logout) {
        LogUtils.d("accountResult code=" + code + " msg=" + msg);
    }

    public static void onLogoutFinished(int code) {
        LogUtils.d("onLogoutFinished code=" + code);
    }

    public static void onSubmitRoleEventResult(int code, String msg) {
        LogUtils.d("onSubmitRoleEventResult code=" + code + " msg=" + msg);
    }
}
