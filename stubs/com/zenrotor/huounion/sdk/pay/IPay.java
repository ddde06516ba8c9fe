package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): a plug-in's pay. */
public interface IPay {
    boolean isSupportMethod(String method);

    void pay(PayInfoWrapper data, UserToken userToken);
}
