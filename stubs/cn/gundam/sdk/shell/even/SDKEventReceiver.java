package cn.gundam.sdk.shell.even;

/** Stand-in for the channel's game SDK (sign-in and billing, not rebuilt): what receives its events. */
public class SDKEventReceiver {
}
