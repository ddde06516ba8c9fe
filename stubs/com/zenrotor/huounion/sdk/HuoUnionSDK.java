package com.zenrotor.huounion.sdk;

import android.app.Activity;

import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.util.SDKParams;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): holds the game's Activity and settings and hands the Activity's back press and destroy on to the plug-in's listener. */
public class HuoUnionSDK {
    private static final HuoUnionSDK INSTANCE = new HuoUnionSDK();
    private Activity context;
    private SDKParams params;
    private boolean landScape;
    private IActivityListener listener;

    public static HuoUnionSDK getInstance() {
        return INSTANCE;
    }

    /** The host's side: the game's Activity, the plug-in's settings and whether the game is in landscape. */
    public void init(Activity context, SDKParams params, boolean landScape) {
        this.context = context;
        this.params = params;
        this.landScape = landScape;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return params;
    }

    public boolean isLandScape() {
        return landScape;
    }

    public void setActivityListener(IActivityListener listener) {
        this.listener = listener;
    }

    public boolean onBackPressed() {
        return listener != null && listener.onBackPressed();
    }

    public void onDestroy() {
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
