package com.zenrotor.huounion.sdk.user;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): the game's role data. */
public class HuoUnionUserInfo {
    private final String event;
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String serverId;
    private final String serverName;

    public HuoUnionUserInfo(String event, String roleId, String roleName, String roleLevel,
                            String serverId, String serverName) {
        this.event = event;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getEvent() {
        return event;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
