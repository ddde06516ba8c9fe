/*
 * Passes framework payment requests to ChannelSDK.pay, using the order's ext string as the JSON
 * that supplies the channel's pay fields.
 */
package com.zenrotor.huounion.uc;

import android.app.Activity;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

public class PayImpl implements IPay
{



    public PayImpl(Activity context)
    {     }

    @Override
    public boolean isSupportMethod(String method)
    {
        // Claims support for every method name.
        return true;
    }





    @Override
    public void pay(PayInfoWrapper data, UserToken userToken)
    {

        String webCpInfo = data.orderInfo.getExt();
        ChannelSDK.getInstance().pay(data, webCpInfo, userToken);



    }


}
