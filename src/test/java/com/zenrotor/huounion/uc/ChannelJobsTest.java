/*
 * Drives the plug-in's UserImpl and PayImpl against the channel SDK stub and the host stubs, then
 * checks what the host receives. The host fetchers log each result under LogUtils.TAG. The stub
 * delivers its answers as posts on the main looper, so every check first drains the looper through
 * logs(). HuoUnionSDK and UCGameSdk are process-wide singletons, so start() and tearDown() reset
 * them between tests.
 */
package com.zenrotor.huounion.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    /**
     * The ext JSON the host hands over with an order. Its amount is positive, and the stub's pay
     * throws on a non-positive or non-numeric amount.
     */
    private static final String PAY_EXT = "{\"callbackInfo\":\"cb\",\"notifyUrl\":\"http://localhost/notify\","
            + "\"amount\":\"6.00\",\"accountId\":\"a1\",\"signType\":\"MD5\",\"sign\":\"s\"}";

    @After
    public void tearDown() {
        // Destroying the plug-in stops it from hearing the stub's events, as
        // destroyUnregistersTheReceiver shows.
        HuoUnionSDK.getInstance().onDestroy();
        // The stub's paid flag lives on the singleton, so it has to be reset or it would carry
        // into later tests.
        UCGameSdk.defaultSdk().setPaid(false);
    }

    /** Starts the plug-in as the host does, with a ChannelSDK of its own. */
    private UserImpl start(String appId) {
        // Tears down any plug-in from an earlier start so it no longer answers events alongside
        // the new one.
        HuoUnionSDK.getInstance().onDestroy();
        // Replaces the ChannelSDK singleton so no state is carried over from a previous start.
        ChannelSDK.SingletonHolder.instance = new ChannelSDK();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app id is given as a string and read back through getInt. With "0" the stub sees a
        // game id that is not above 0 and stays uninitialised.
        HuoUnionSDK.getInstance().init(activity, new SDKParams().put("app_id", appId), false);
        return new UserImpl(activity);
    }

    /** Runs the main looper, then returns what was logged under the tag since the last call. */
    private static String logs(String tag) {
        // The stub posts its events to the main looper, so until the looper is idled none of the
        // callbacks have run.
        ShadowLooper.idleMainLooper();
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        // Clearing the log means the next call returns only lines written after this one.
        ShadowLog.clear();
        return text.toString();
    }

    private static String results() {
        return logs(LogUtils.TAG);
    }

    @Test
    public void initReportsSuccessOnlyWithAGameId() {
        start("7");
        // The trailing space keeps codes such as 10 from matching.
        assertTrue(results().contains("onResult code=1 "));
        start("0");
        String results = results();
        assertTrue(results.contains("onResult code=-1 "));
        assertFalse(results.contains("onResult code=1 "));
    }

    @Test
    public void loginHandsTheSessionIdToTheHost() {
        UserImpl user = start("7");
        // Throws away the init result so that only the login's lines are checked.
        results();
        user.login();
        String first = results();
        // Thirty-six hex digits and dashes is the random UUID the stub makes the session id on
        // each login, handed to the host as sdkToken. A second login draws a new one, so its
        // output differs.
        assertTrue(first.matches("(?s).*accountSuccess sdkToken=[0-9a-f-]{36}\n.*"));
        user.login();
        assertFalse(results().equals(first));

        user = start("0");
        results();
        user.login();
        // With no game id the stub's login throws AliNotInitException, and the host gets code -1.
        assertTrue(results().contains("accountResult code=-1 "));
    }

    @Test
    public void logoutEndsTheSessionOnce() {
        UserImpl user = start("7");
        user.login();
        results();
        user.logout();
        assertTrue(results().contains("onLogoutFinished code=0"));
        user.logout();
        // The stub answers logout with event 13 only while a session exists and then clears it.
        // The second logout gets event 14, which reaches the host as code -1.
        assertTrue(results().contains("onLogoutFinished code=-1"));
    }

    @Test
    public void switchLoginLogsOut() {
        UserImpl user = start("7");
        user.login();
        results();
        user.switchLogin();
        assertTrue(results().contains("onLogoutFinished code=0"));
    }

    @Test
    public void submitRoleEventSkipsEventsFourAndSix() {
        UserImpl user = start("7");
        user.login();
        results();
        user.submitRoleEvent(new HuoUnionUserInfo("1", "r1", "Hero", "12", "s1", "Server 1"));
        // The stub's submitRoleData logs the params it was given under its own tag, which shows
        // which role fields reached it.
        String role = logs("UCGameSdk");
        assertTrue(role.contains("roleName=Hero") && role.contains("roleLevel=12") && role.contains("zoneId=s1"));
        user.submitRoleEvent(new HuoUnionUserInfo("4", "r1", "Hero", "12", "s1", "Server 1"));
        user.submitRoleEvent(new HuoUnionUserInfo("6", "r1", "Hero", "12", "s1", "Server 1"));
        // Events 4 and 6 produce neither a channel call nor a result for the host.
        assertEquals("", logs("UCGameSdk"));
        assertEquals("", results());
        user.submitRoleEvent(new HuoUnionUserInfo("1", "r1", "", "12", "s1", "Server 1"));
        // An empty role name makes the stub throw IllegalArgumentException, which reaches the host
        // as code -1.
        assertTrue(results().contains("onSubmitRoleEventResult code=-1 "));
    }

    @Test
    public void payReportsTheHostOrderOnlyWhenPaid() {
        start("7");
        PayImpl pay = new PayImpl(HuoUnionSDK.getInstance().getContext());
        results();
        pay.pay(new PayInfoWrapper("order-1", PAY_EXT), null);
        // The stub is unpaid by default and answers with event 8, so the host gets a failure and
        // no order.
        assertTrue(results().contains("onChannelPayResult code=-1 "));

        UCGameSdk.defaultSdk().setPaid(true);
        pay.pay(new PayInfoWrapper("order-2", PAY_EXT), null);
        assertTrue(results().contains("onChannelPaySuccess orderId=order-2"));
        // Ext that is not JSON must fail even while the stub answers paid.
        pay.pay(new PayInfoWrapper("order-3", "not json"), null);
        String results = results();
        assertTrue(results.contains("onChannelPayResult code=-1 "));
        assertFalse(results.contains("onChannelPaySuccess"));
    }

    @Test
    public void backPressExits() {
        start("7");
        results();
        assertTrue(HuoUnionSDK.getInstance().onBackPressed());
        // onBackPressed returns true at once. The exit result comes only after the stub's event 15
        // has been delivered on the looper.
        assertTrue(results().contains("onExistResult true"));
    }

    @Test
    public void destroyUnregistersTheReceiver() {
        UserImpl user = start("7");
        user.login();
        results();
        HuoUnionSDK.getInstance().onDestroy();
        // After onDestroy the stub still sends the logout event, but no receiver is registered, so
        // nothing reaches the host.
        user.logout();
        assertEquals("", results());
    }
}
