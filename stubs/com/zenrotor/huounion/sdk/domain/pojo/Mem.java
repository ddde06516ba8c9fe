package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): the logged-in member. */
public class Mem {
    private String sdkToken;

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }
}
