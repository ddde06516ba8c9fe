package com.zenrotor.huounion.sdk.user;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): a plug-in's account calls. */
public interface IUser {
    boolean isSupportMethod(String method);

    void login();

    void logout();

    void submitRoleEvent(HuoUnionUserInfo userInfo);

    void showFloatButton();

    void hideFloatButton();

    void showAccountCenter();

    void switchLogin();
}
