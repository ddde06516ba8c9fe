/*
 * Adapts the framework's IUser calls to ChannelSDK: constructing this class initializes the
 * channel SDK, and login, logout and role events are forwarded to the shared singleton.
 */
package com.zenrotor.huounion.uc;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

public class UserImpl implements IUser
{

    public UserImpl(Activity context)
    {
        // Initialization runs on construction; its result reaches HuoUnionAppFetcher either from
        // initSDK directly or from the init events.
        ChannelSDK.getInstance().initSDK(context);

    }

    @Override
    public boolean isSupportMethod(String method)
    {
        return true;
    }



    @Override
    public void login()
    {
        ChannelSDK.getInstance().login();
    }



    @Override
    public void logout()
    {
        ChannelSDK.getInstance().logout();
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo userInfo)
    {
        ChannelSDK.getInstance().submitRoleEvent(userInfo);
    }

    /**
     * Float button and account center calls do nothing for this channel.
     */
    @Override
    public void showFloatButton() {

    }

    @Override
    public void hideFloatButton() {

    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void switchLogin()
    {
        // Without an activity it returns silently and reports no result.
        Activity context = HuoUnionSDK.getInstance().getContext();
        if(context ==null)
        {
            return;
        }
            try {
                // Calls the SDK's logout directly instead of ChannelSDK.logout, so any exception
                // becomes a -1 logout result; success arrives as event 13.
                ChannelSDK.getInstance().getUCGameSdk().logout(context, null);
            } catch (Exception e) {
                e.printStackTrace();
                HuoUnionUserFetcher.onLogoutFinished(-1);
            }



    }




}
