package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): the host's user token, which this plug-in only passes along. */
public class UserToken {
}
