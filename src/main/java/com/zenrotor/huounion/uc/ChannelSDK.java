/*
 * Connects the HuoUnion framework to UCGameSdk. initSDK() sends init parameters and registers
 * eventReceiver, whose @Subscribe handlers turn the SDK's numbered events into results on
 * HuoUnionAppFetcher, HuoUnionUserFetcher and HuoUnionPayFetcher. login(), logout(), pay() and
 * submitRoleEvent() start SDK calls: exceptions thrown during the call are reported at once as -1,
 * while outcomes delivered as events arrive later through the receiver. pay() stores the order id
 * in the static orderId, and the pay handlers report that value back. The single instance comes
 * from SingletonHolder, and onDestroy() unregisters the receiver.
 */
package com.zenrotor.huounion.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.uc.gamesdk.UCGameSdk;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PhoneUtil;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.json.JSONObject;

public class ChannelSDK implements IActivityListener
{


    /**
     * Filled from "app_id" in initSDK; it stays 0 when the framework has no SDKParams.
     */
    private int gameId;
    private Handler handler;
    private boolean myLogin = false;
    /**
     * Static, so the most recent pay() or setOrderId() overwrites it; events 7 and 8 report this
     * value rather than the id carried in the event.
     */
    private static String orderId;


    private SDKEventReceiver eventReceiver = new SDKEventReceiver()
    {

        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo)
        {
            // Any non-null OrderInfo counts as success for the stored orderId; a null one reports
            // failure with code -1.
            if (orderInfo != null)
            {
                LogUtils.e("sdk_uc onPayUserExit:" + orderInfo.toString());
                HuoUnionPayFetcher.onChannelPaySuccess(orderId);
                return;
            }

            HuoUnionPayFetcher.onChannelPayResult(-1, "");

        }


        /**
         * 创建订单成功
         */
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo)
        {
            if (orderInfo != null)
            {
                LogUtils.e("sdk_uc 订单创建成功:" + orderInfo.getOrderId());
                HuoUnionPayFetcher.onChannelPaySuccess(orderId);
                return;
            }

            HuoUnionPayFetcher.onChannelPayResult(-1, "");

        }


        @Subscribe(event = 1)
        private void onInitSucc()
        {
            // Logs whether the init callback arrived on the main thread.
            LogUtils.e("" + (Looper.myLooper() == Looper.getMainLooper()));
            HuoUnionAppFetcher.onResult(1, "");

        }


        @Subscribe(event = 2)
        private void onInitFailed(String data)
        {
            LogUtils.e("" + data);
            HuoUnionAppFetcher.onResult(-1, "");

        }

        @Subscribe(event = 4)
        private void onLoginSucc(String data)
        {
            LogUtils.d("sdk_uc onLoginSucc, sid" + data);

            // The event's string, logged as the sid, becomes the token the framework receives in
            // accountSuccess.
            Mem mem = new Mem();
            mem.setSdkToken(data);

            HuoUnionUserFetcher.accountSuccess(mem);

        }


        @Subscribe(event = 5)
        private void onLoginFailed(String data)
        {
            LogUtils.e(data + "");

            HuoUnionUserFetcher.accountResult(-1, "", false);

        }


        @Subscribe(event = 13)
        private void onLogoutSucc()
        {
            LogUtils.e("");
            // Logout results use 0 for success and -1 for failure.
            HuoUnionUserFetcher.onLogoutFinished(0);
        }

        @Subscribe(event = 14)
        private void onLogoutFailed()
        {
            LogUtils.e("");
            HuoUnionUserFetcher.onLogoutFinished(-1);
        }


        // 退出回调
        @Subscribe(event = 15)
        private void onExitSucc(String data)
        {
            LogUtils.d("");
            // Only a confirmed exit is forwarded; a cancelled exit (event 16) is just logged, so
            // the framework hears nothing in that case.
            HuoUnionAppFetcher.onExistResult(true);
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String data)
        {
            LogUtils.d("" + data);
        }


    };


    /**
     * The holder class is initialized on the first getInstance() call, which creates the instance
     * lazily without locking.
     */
    public static class SingletonHolder
    {
        public static ChannelSDK instance = new ChannelSDK();
    }

    public static ChannelSDK getInstance()
    {
        return SingletonHolder.instance;
    }


    public static void setOrderId(String orderId)
    {
        ChannelSDK.orderId = orderId;
    }


    public Activity getContext()
    {
        return HuoUnionSDK.getInstance().getContext();

    }


    public UCGameSdk getUCGameSdk(){
        // Fetches the SDK's default instance on every call; nothing is cached here.
        return UCGameSdk.defaultSdk();
    }


    public void initSDK(final Activity context)
    {
        // Registered before the network check so that lifecycle calls such as onBackPressed and
        // onDestroy reach this object even when init fails early.
        HuoUnionSDK.getInstance().setActivityListener(this);
        if (!PhoneUtil.isNetworkAvailable())
        {
            // Without a network the failure is reported and the method returns before initSdk runs
            // and before the receiver is registered.
            LogUtils.e("");
            HuoUnionAppFetcher.onResult(-1, "");
            return;
        }

        SDKParams params = HuoUnionSDK.getInstance().getSDKParams();
        if (params != null)
        {
            gameId = params.getInt("app_id");
        }


        boolean landScape = isLandScape();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.setGameId(gameId);
        paramInfo.setOrientation(landScape ? UCOrientation.LANDSCAPE : UCOrientation.PORTRAIT);

        cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();
        sdkParams.put("gameParams", paramInfo);
        sdkParams.put("game_had_request_permission", false);

        try
        {

            // Passes the framework's activity from getContext() rather than the context parameter.
            getUCGameSdk().initSdk(getContext(), sdkParams);
        }
        catch (AliLackActivityException aliLackActivityException)
        {
            // Failure is reported here, but execution continues below, so the handler is still
            // created and the receiver still registered.
            LogUtils.e("sdk_uc AliLackActivityException e" + aliLackActivityException.getMessage());
            HuoUnionAppFetcher.onResult(-1, "");
            aliLackActivityException.printStackTrace();
        }

        handler = new Handler(HuoUnionSDK.getInstance().getContext().getMainLooper());
        getUCGameSdk().registerSDKEventReceiver(eventReceiver);


    }


    /**
     * 是否横屏
     */
    boolean isLandScape()
    {
        boolean isLandScape = HuoUnionSDK.getInstance().isLandScape();
        LogUtils.e("sdk_uc cp传入:是否横屏isLandScape:" + isLandScape);
        try
        {
            int landScape = -1;
            SDKParams sdkParams = HuoUnionSDK.getInstance().getSDKParams();
            if (sdkParams != null)
            {
                // getInt returns a boxed value here, so a missing entry is null and is skipped.
                if (null != sdkParams.getInt(""))
                {
                    landScape = sdkParams.getInt("");
                    LogUtils.e("" + landScape);
                }
            }
            if (landScape != -1)
            {
                isLandScape = landScape == 1;
            }

        }
        catch (Exception e)
        {
            LogUtils.e("");
        }
        return isLandScape;
    }


    public boolean isMyLogin()
    {
        return myLogin;
    }


    public void login()
    {
        try
        {
            LogUtils.d("");
            // The result arrives through events 4 and 5; only an exception thrown during the call
            // is reported here.
            getUCGameSdk().login(getContext(), null);
        }
        catch (Exception e)
        {

            e.printStackTrace();
            LogUtils.e(e.getMessage() + "");

            HuoUnionUserFetcher.accountResult(-1, "", false);

        }


    }


    public void logout()
    {

        Activity activity = HuoUnionSDK.getInstance().getContext();
        try
        {
            // Only these two exception types are caught; any other propagates to the caller.
            // Success arrives as event 13.
            getUCGameSdk().logout(activity, null);
        }
        catch (AliLackActivityException | AliNotInitException e)
        {
            LogUtils.e("sdk_uc logout e:" + e.getMessage());
            e.printStackTrace();
            HuoUnionUserFetcher.onLogoutFinished(-1);
        }

    }

    /**
     * Empty lifecycle hooks; the framework calls them because initSDK registered this object as
     * its activity listener.
     */
    @Override
    public void onNewIntent(Intent intent)
    {


    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onRestart()
    {

    }

    @Override
    public void onResume()
    {

    }


    @Override
    public void onPause()
    {

    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

    }

    @Override
    public boolean onBackPressed()
    {
        try
        {
            getUCGameSdk().exit(getContext(), null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Setting the field to null makes a second onDestroy a no-op.
        if (eventReceiver != null)
        {
            getUCGameSdk().unregisterSDKEventReceiver(eventReceiver);
            eventReceiver = null;
        }
    }

    /**
     * webCpInfo must be a JSON object; a parse failure falls to the outer catch and reports -1.
     * optString supplies "" for any missing field.
     */
    public void pay(PayInfoWrapper data, String webCpInfo, UserToken userToken)
    {
        try
        {
            LogUtils.d("sdk_uc支付 pay");
            JSONObject jsonObject = new JSONObject(webCpInfo);

            // Stored before the SDK call so that the pay events report this order.
            orderId = data.orderInfo.getOrderId();

            cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();
            sdkParams.put("callbackInfo", jsonObject.optString("callbackInfo"));
            sdkParams.put("notifyUrl", jsonObject.optString("notifyUrl"));
            sdkParams.put("amount", jsonObject.optString("amount"));
            sdkParams.put("", jsonObject.optString(""));
            sdkParams.put("accountId", jsonObject.optString("accountId"));
            sdkParams.put("signType", jsonObject.optString("signType"));
            sdkParams.put("sign", jsonObject.optString("sign"));
            try
            {

                getUCGameSdk().pay(getContext(), sdkParams);

            }
            catch (IllegalArgumentException e)
            {
                LogUtils.e("sdk_uc支付 IllegalArgumentException e:" + e.getMessage());
                e.printStackTrace();
                HuoUnionPayFetcher.onChannelPayResult(-1, "");
            }
            catch (AliNotInitException e)
            {
                LogUtils.e("sdk_uc支付 AliNotInitException e:" + e.getMessage());
                e.printStackTrace();
                HuoUnionPayFetcher.onChannelPayResult(-1, "");
            }
            catch (AliLackActivityException e)
            {
                LogUtils.e("sdk_uc支付 AliLackActivityException e:" + e.getMessage());
                e.printStackTrace();
                HuoUnionPayFetcher.onChannelPayResult(-1, "");
            }

        }
        catch (Exception e)
        {
            LogUtils.e("sdk_uc支付 AliLackActivityException e:" + e.getMessage());
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, "");
        }
    }

    /**
     * Events "4" and "6" are ignored. A null event throws NullPointerException from the string
     * switch.
     */
    public void submitRoleEvent(HuoUnionUserInfo userInfo)
    {

        String event = userInfo.getEvent();
        switch (event)
        {
            case "4":
            case "6":
                return;

        }


        cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();
        sdkParams.put("roleId", userInfo.getRoleId());
        sdkParams.put("roleName", userInfo.getRoleName());
        // The level goes through a string and is parsed as a long; a non-numeric level throws
        // NumberFormatException here, outside the try, so it reaches the caller.
        sdkParams.put("roleLevel", Long.parseLong(userInfo.getRoleLevel() + ""));
        // The creation time sent is the current time at each submit, not a stored value.
        sdkParams.put("roleCTime", System.currentTimeMillis());
        sdkParams.put("zoneId", userInfo.getServerId());
        sdkParams.put("zoneName", userInfo.getServerName());

        try
        {
            getUCGameSdk().submitRoleData(HuoUnionSDK.getInstance().getContext(), sdkParams);
        }
        catch (Exception e)
        {
            // Only failure is reported; this method never reports success.
            HuoUnionUserFetcher.onSubmitRoleEventResult(-1, "");
            LogUtils.e("sdk_uc submitRoleEvent e:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
