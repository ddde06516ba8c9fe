/*
 * Walks once through the host's part, from init, login, role, pay and account switch to back press
 * and destroy, printing what the host's fetchers receive. Each step prints a marker, makes its
 * call and then idles the main looper. The stub answers on that looper, so idling is what puts
 * each step's output under its own marker.
 */
package com.zenrotor.huounion.uc;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The start: does the host's part, step by step, and prints what the host's fetchers receive. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private static void step(String name) {
        System.out.println("== " + name);
    }

    @Test
    public void run() {
        // Echoes every Robolectric log line to standard output, which is where the fetcher stubs
        // write their results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A positive app id lets the stub's init succeed. With a zero id the later calls would
        // fail as uninitialised.
        HuoUnionSDK.getInstance().init(activity, new SDKParams().put("app_id", "7"), false);

        step("init");
        UserImpl user = new UserImpl(activity);
        PayImpl pay = new PayImpl(activity);
        ShadowLooper.idleMainLooper();

        step("login");
        user.login();
        ShadowLooper.idleMainLooper();

        step("submit role");
        user.submitRoleEvent(new HuoUnionUserInfo("1", "r1", "Hero", "12", "s1", "Server 1"));
        ShadowLooper.idleMainLooper();

        // The stub is unpaid unless a test sets it paid, so this step prints a failed pay result.
        step("pay");
        pay.pay(new PayInfoWrapper("order-1", "{\"callbackInfo\":\"cb\",\"notifyUrl\":\"http://localhost/notify\","
                + "\"amount\":\"6.00\",\"accountId\":\"a1\",\"signType\":\"MD5\",\"sign\":\"s\"}"), null);
        ShadowLooper.idleMainLooper();

        // Switching accounts logs the current session out, as ChannelJobsTest's switchLoginLogsOut
        // checks.
        step("switch account");
        user.switchLogin();
        ShadowLooper.idleMainLooper();

        step("back press");
        HuoUnionSDK.getInstance().onBackPressed();
        ShadowLooper.idleMainLooper();

        step("destroy");
        // Destroying releases the plug-in's receiver, so later stub events would reach no one.
        HuoUnionSDK.getInstance().onDestroy();
        ShadowLooper.idleMainLooper();
    }
}
