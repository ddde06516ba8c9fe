package com.zenrotor.huounion.sdk.util;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): the plug-in's settings by name. */
public class SDKParams {
    private final Map<String, String> values = new HashMap<>();

    public SDKParams put(String name, String value) {
        values.put(name, value);
        return this;
    }

    public Integer getInt(String name) {
        String value = values.get(name);
        return value == null ? null : Integer.valueOf(value);
    }
}
