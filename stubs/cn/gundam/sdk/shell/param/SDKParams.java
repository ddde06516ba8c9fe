package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/** Stand-in for the channel's game SDK (sign-in and billing, not rebuilt): a call's parameters by name. */
public class SDKParams extends HashMap<String, Object> {
}
